/*
 * Builds and posts a reminder notification about a recently downloaded file or a new screenshot.
 * Each show method logs a receive event, then reads the file's size, name and modification time on
 * an IO coroutine. It formats them into an HTML message with a shortened name and a relative time,
 * and hands the result to showCleanNotification. Every notification shares the
 * NOTIFY_REMIND_RECENT id as its request code, channel id and notification id, so a newer reminder
 * replaces the previous one.
 */
package app.misc

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.welnoren.file.explorer.manager.base.model.FUNCTION
import com.welnoren.file.explorer.manager.base.model.NotificationConstant
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReminderNotifier {
  companion object

  /**
   * Keeps the head and tail of a long name around an ellipsis; each side keeps maxLength / 2 - 2
   * characters. A 60-character name with maxLength 50 keeps 23 + "..." + 23, which is 49
   * characters. Null, short or fitting names come back unchanged.
   */
  private fun getTruncatedName(name: String?, maxLength: Int): String? {
    return if (name == null || name.length <= maxLength || name.length < 3) {
      name
    } else name.substring(0, maxLength / 2 - 2) + "..." + name.substring(name.length - (maxLength / 2 - 2), name.length)
  }

  /**
   * Format the time to a relative string.
   */
  fun getTimeStr(context: Context?, modified: Long): String? {
    // Values below this are not treated as millisecond timestamps
    if (modified < 1000000000000L) {
      // Without a context, the English fallbacks below are used instead of string resources.
      return context?.getString(R.string.text_format_time_now) ?: "just now"
    }
    val now = System.currentTimeMillis()
    // A time later than now returns null, which the callers place between bold tags as it is.
    if (now >= modified && modified > 0) {
      val timeAgoStr: String
      val gapTime = now - modified
      if (gapTime < 60000L) {
        timeAgoStr = context?.getString(R.string.text_format_time_now) ?: "just now"
      } else if (gapTime < 120000L) {
        timeAgoStr = context?.getString(R.string.text_format_time_a_minute_ago) ?: "a minute ago"
      } else if (gapTime < 3000000L) {
        val z: String = context?.getString(R.string.text_format_time_more_minute_ago) ?: " minutes ago"
        // A gap of 150000 ms falls here and gives 150000 / 60000 = 2, so the result is "2"
        // followed by the minutes suffix.
        timeAgoStr = "${gapTime / 60000L}" + z
      } else if (gapTime < 5400000L) {
        timeAgoStr = context?.getString(R.string.text_format_time_an_hour_ago) ?: "an hour ago"
      } else if (gapTime < 86400000L) {
        val z: String = context?.getString(R.string.text_format_time_hours_ago) ?: " hours ago"
        // A gap of 7200000 ms gives 7200000 / 3600000 = 2 hours; anything from 90 minutes up to a
        // day uses this count.
        timeAgoStr = "${gapTime / 3600000L}" + z
      } else if (gapTime < 172800000L) {
        timeAgoStr = context?.getString(R.string.text_format_time_yesterday) ?: "yesterday"
      } else {
        val z: String = context?.getString(R.string.text_format_time_days_ago) ?: " days ago"
        // Gaps of two days or more are counted in whole days, so 200000000 ms gives 2.
        timeAgoStr = "${gapTime / 86400000L}" + z
      }
      return timeAgoStr
    }
    return null
  }

  fun showDownloadNotification(context: Context, filePath: String) {
    AnalyticsLogger.trackAllEvents(
      context, TrackingEventName.NOTIFY_FILE, Pair("action_name", "download_file"),
      Pair("status_result", "receive_alarm")
    )
    // The file is read off the calling thread, and the work is not tied to any lifecycle scope.
    GlobalScope.launch(Dispatchers.IO) {
      var message: Spanned? = null
      val file = File(filePath)
      try {
        // A missing file reports length 0, so message stays null for both missing and empty files.
        if (file.length() > 0) {
          val callbackData: String = "<b>" + getTruncatedName(file.name, 50) + "</b>"
          val lastModified: String = "<b>" + getTimeStr(context, file.lastModified()) + "</b>"
          val formatText = String.format(
            context.getString(R.string.text_title_notify_remind_download),
            callbackData, lastModified
          )
          message = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(formatText, Html.FROM_HTML_MODE_COMPACT)
          } else {
            Html.fromHtml(formatText)
          }
        }
      } catch (e: Exception) {
      }
      AnalyticsLogger.trackAllEvents(
        context, TrackingEventName.NOTIFY_FILE, Pair("status_result", "show"),
        Pair("action_name", "download_file")
      )
      // Unlike the screenshot path, this posts even without a message and then shows empty text.
      showCleanNotification(context, message ?: "")
    }
  }

  fun showScreenshotNotification(context: Context, filePath: String) {
    AnalyticsLogger.trackAllEvents(
      context, TrackingEventName.NOTIFY_FILE, Pair("action_name", "screenshot"),
      Pair("status_result", "receive_alarm")
    )
    GlobalScope.launch(Dispatchers.IO) {
      var message: Spanned? = null
      val item = File(filePath)
      try {
        if (item.length() > 0) {
          val callbackData: String = "<b>" + getTruncatedName(item.name, 50) + "</b>"
          val lastModified: String = "<b>" + getTimeStr(context, item.lastModified()) + "</b>"
          val formatText = String.format(context.getString(R.string.text_title_notify_screen_shot), callbackData, lastModified)
          message = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(formatText, Html.FROM_HTML_MODE_COMPACT)
          } else {
            Html.fromHtml(formatText)
          }
        }
      } catch (e: Exception) {
      }
      // Posts only when the message was built and the path is non-blank; otherwise neither the
      // show event nor the notification happens.
      if (message != null && !message.isBlank() && !filePath.isBlank()) {
        AnalyticsLogger.trackAllEvents(
          context, TrackingEventName.NOTIFY_FILE, Pair("status_result", "show"),
          Pair("action_name", "screenshot")
        )
        showCleanNotification(context, message)
      }
    }
  }

  fun showCleanNotification(context: Context, messageBody: CharSequence) {
    val intent = Intent("Ex_action_click_notification")
    intent.putExtra("Ex_EXTRA_BUTTON_NAME_CLICKED", FUNCTION.JUNK_FILE.name)
    // FLAG_IMMUTABLE exists only from API 23, so older releases use the update flag alone.
    val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    } else {
      PendingIntent.FLAG_UPDATE_CURRENT
    }

    // With the fixed request code and FLAG_UPDATE_CURRENT, any existing pending intent is reused
    // and its JUNK_FILE extra is refreshed.
    val contentIntent = PendingIntent.getBroadcast(context, NotificationConstant.NOTIFY_REMIND_RECENT.id, intent, flag)
    val notificationLayout = RemoteViews(context.packageName, R.layout.layout_notification_detector)
    val channelId = NotificationConstant.NOTIFY_REMIND_RECENT.id.toString()
    notificationLayout.setTextViewText(R.id.notificationSmall_action, context.getString(R.string.txt_clean))
    notificationLayout.setTextViewText(R.id.notificationSmall_des2, messageBody)
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Clears the earlier reminder under the same id before the new one is built and posted.
    notificationManager.cancel(NotificationConstant.NOTIFY_REMIND_RECENT.id)
    val notifyBuilder = NotificationCompat
      .Builder(context, channelId)
      .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
      .setPriority(NotificationCompat.PRIORITY_HIGH)
      .setCustomContentView(notificationLayout)
      .setSmallIcon(R.drawable.notify_icon)
      .setCustomHeadsUpContentView(notificationLayout)
      .setContentIntent(contentIntent)
      .setAutoCancel(true)
      .setWhen(System.currentTimeMillis())
      .setFullScreenIntent(
        UtilsApp.getBroadcastIntent(context, 898989, Intent("RemindRecentAlarmReceiver")),
        false
      )

    // Channels exist only from API 26; creating one again with the same id leaves its importance
    // unchanged if the user has modified it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val mChannel = NotificationChannel(
        channelId, NotificationConstant.NOTIFY_REMIND_RECENT.name, NotificationManager
          .IMPORTANCE_HIGH
      )
      mChannel.setShowBadge(true)

      mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
      mChannel.description = "NOTIFY_REMIND_RECENT"
      notificationManager.createNotificationChannel(mChannel)
    }
    // Uses the same id that was cancelled above, so at most one such reminder is shown at a time.
    notificationManager.notify(NotificationConstant.NOTIFY_REMIND_RECENT.id, notifyBuilder.build())
  }
}
