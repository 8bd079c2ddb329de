package app.misc

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.service.AlarmRvr

/**
 * One-shot reminder alarms. The alarm name travels as a true boolean extra to AlarmRvr, which
 * shows that reminder and sets the next one; each name has its own PendingIntent.
 */
object AlarmUtils {
    @JvmStatic
    fun setAlarm(context: Context?, name: String, delay: Long) {
        if (context == null) return
        val intent = Intent(context, AlarmRvr::class.java)
        intent.action = AlarmRvr.ACTION_ALARM
        intent.putExtra(name, true)
        val pendingIntent = UtilsApp.getBroadcastIntent(context, name.hashCode(), intent)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + delay, pendingIntent)
    }
}
