/*
 * On Android 8 and later, the low-importance channel, named after its own id, is created the first
 * time it is missing. The progress is then set on the caller's builder; nothing here shows the
 * notification.
 */
package app.misc

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/** Posts the copy-queue notification (channel "normalChannel", id 897) with a progress value. */
object NotificationHelper {
    const val CHANNEL_ID = "normalChannel"
    const val NOTIFICATION_ID = 897

    @JvmStatic
    fun updateProgress(context: Context, builder: NotificationCompat.Builder, percent: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW)
            )
        }
        // Progress runs out of 100; for example, 45 shows 45%. A value of 0 or below shows an
        // indeterminate bar.
        builder.setProgress(100, percent, percent <= 0)
    }
}
