package com.welnoren.file.explorer.manager.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences

/**
 * The 15-minute alarm of ServiceManager.scheduleRepeatingAlarm: arms the warning badge of the
 * service notification, rebuilds it, and lets the service check its clean reminders.
 */
class AlarmWarning : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val service = ServiceManager.getInstance() ?: return
        CommonSharedPreferences.getInstance().setWarningNotifyDefault(true)
        service.updateNotification()
        service.checkRemindNotify(intent.action ?: "")
    }
}
