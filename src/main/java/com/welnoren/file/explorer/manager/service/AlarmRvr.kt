/*
 * Handles two kinds of alarm broadcast. If the repeat extra is set, the receiver only starts
 * ServiceManager when no instance exists. Otherwise it checks each known reminder name among the
 * boolean extras; for every one present it asks the running service to show that reminder, then
 * schedules the next alarm from the stored time for it.
 */
package com.welnoren.file.explorer.manager.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.misc.AlarmUtils
import app.misc.SizeFormatter
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences

/**
 * Receives the alarms of ServiceManager.setRepeatAlarm ("action_repeat_service": start the
 * service again) and of AlarmUtils.setAlarm (a reminder name: show that reminder through the
 * service and set the next one).
 */
class AlarmRvr : BroadcastReceiver() {

    /**
     * unregisterReceiver throws when the receiver is not registered; that exception is ignored
     * here.
     */
    fun unregister(context: Context) {
        try {
            context.unregisterReceiver(this)
        } catch (e: Exception) {
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The repeat alarm returns right after this block, so any reminder extras on the same
        // intent are not handled.
        if (intent.getBooleanExtra("action_repeat_service", false)) {
            if (ServiceManager.getInstance() == null) {
                try {
                    ContextCompat.startForegroundService(
                        context,
                        Intent(context, ServiceManager::class.java)
                    )
                } catch (e: Exception) {
                }
            }
            return
        }
        val prefs = CommonSharedPreferences.getInstance()
        // Each reminder name set to true in the intent is handled, so one intent can trigger
        // several reminders.
        for ((name, notificationId) in REMINDERS) {
            if (!intent.getBooleanExtra(name, false)) continue
            // If the service is not running, no reminder is shown, but the next alarm is still
            // scheduled.
            ServiceManager.getInstance()?.showNotifyDialog(context, notificationId)
            // Junk reminders take their next time from SizeFormatter; the other three take theirs
            // from the stored preference.
            val next = when (name) {
                ALARM_PHONE_BOOST -> prefs.getTimeAlarmPhoneBoost()
                ALARM_CPU_COOLER -> prefs.getTimeAlarmCpuCooler()
                ALARM_BATTERY_SAVE -> prefs.getTimeAlarmBatterySave()
                else -> SizeFormatter.getJunkRemindTime(true)
            }
            // A time of 0 or less schedules nothing, so that reminder stops repeating.
            if (next > 0) AlarmUtils.setAlarm(context, name, next)
        }
    }

    companion object {
        const val ACTION_ALARM = "com.app.action.alarmmanager"
        const val ALARM_PHONE_BOOST = "alarm phone boost"
        const val ALARM_CPU_COOLER = "alarm cpu cooler"
        const val ALARM_BATTERY_SAVE = "alarm battery save"
        const val ALARM_JUNK_FILE = "alarm junk file"

        /** Alarm name to the reminder NotificationUtil.showSmallNotification builds for it. */
        private val REMINDERS = listOf(
            ALARM_PHONE_BOOST to 10004,
            ALARM_CPU_COOLER to 10005,
            ALARM_BATTERY_SAVE to 10006,
            ALARM_JUNK_FILE to 10007
        )
    }
}
