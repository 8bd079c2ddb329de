/*
 * Builds and posts the app's reminder notifications: install and uninstall alerts, small reminders
 * chosen by notification ID, and an hourly-limited clean reminder. Each show method follows the
 * same path. It cancels the app's current notifications and fills a RemoteViews layout. It then
 * fills a click Intent whose Ex_EXTRA_BUTTON_NAME_CLICKED extra names a FUNCTION, and wraps that
 * Intent in broadcasts through UtilsApp.getBroadcastIntent. On Android O and later it creates a
 * channel whose ID is the notification ID, then posts through NotificationCompat. Shared
 * preferences supply stored values and decide whether the full-screen intent carries the click or
 * a default broadcast.
 */
package app.misc

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.text.Html
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.FUNCTION
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.service.ServiceManager
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R

import java.text.DecimalFormat
import java.util.Locale

class NotificationUtil {


    /**
     * Clears every notification this app has posted through the given manager. A null manager does
     * nothing, and any exception is swallowed without logging, so the show methods can call it
     * first without guarding.
     */
    fun cancelAll(noti: NotificationManager?) {
        try {
            if (noti != null) noti.cancelAll()
        } catch (ex: Exception) {
        }
    }

    /**
     * Gets the NotificationManager from the MyApp singleton instead of a caller's context, so it
     * can be called without one. Any failure is logged with its stack trace and not rethrown.
     */
    fun cancelNotification(ID: Int) {
        try {
            val notificationManager =
                MyApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(ID)
        } catch (ex: Exception) {
            LoggerUtil.e("cancelNotificationClean, " + ex.stackTraceToString())
        }
    }

    /**
     * The pattern keeps at most one fractional digit and drops a trailing zero, so 42.0 formats as
     * "42" and 42.37 as "42.4". The decimal separator follows the default locale.
     */
    val decimalFormat = DecimalFormat("#.#")

    fun formatNumber(number: Double): String {
        return decimalFormat.format(number)
    }

    /**
     * This is the full-screen target when the auto-open switch is off. It is a broadcast with
     * action "NotificationUtil" and the same fixed integer on every call, where the other builders
     * pass a notification ID in that position.
     */
    fun getDefaultPendingIntent(context: Context): PendingIntent {
        return UtilsApp.getBroadcastIntent(
            context,
            898989,
            Intent("NotificationUtil")
        )
    }

    /**
     * The notification ID goes both into the NOTIFY_ID_ACTION_DISMISS extra and into the integer
     * argument of getBroadcastIntent. The install/uninstall path uses the result as its delete
     * intent.
     */
    fun createDismissIntent(notifyId: Int, context: Context): PendingIntent {
        val intent = Intent("NOTIFY_ACTION_DISMISS")
        intent.putExtra("NOTIFY_ID_ACTION_DISMISS", notifyId)
        return UtilsApp.getBroadcastIntent(context, notifyId, intent)
    }

    /**
     * Sets the action on the caller's Intent object itself, not on a copy. Extras already on it,
     * such as the button name, package data or full-screen flag, travel with the click broadcast.
     */
    private fun createClickIntent(context: Context, notificationId: Int, i: Intent): PendingIntent {
        i.action = "Ex_action_click_notification"
        return UtilsApp.getBroadcastIntent(context, notificationId, i)
    }

    /**
     * Builds a fresh click Intent whose only extra is the FUNCTION name. Unlike the install path,
     * it carries no PKG_RECERVER_DATA.
     */
    fun createFunctionClickIntent(context: Context, notificationId: Int, function: FUNCTION): PendingIntent {
        val i = Intent("Ex_action_click_notification")
        i.putExtra("Ex_EXTRA_BUTTON_NAME_CLICKED", function.name)
        return UtilsApp.getBroadcastIntent(context, notificationId, i)
    }

    /**
     * Starts from the raw text, so the unparsed markup string is returned if parsing throws. API
     * 24 (N) and later use compact mode, and older releases use the one-argument overload.
     */
    fun fromHtml(text: String): CharSequence {
        var html = text as CharSequence
        try {
            html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(text)
            }
        } catch (e: java.lang.Exception) {
        }
        return html
    }

    /**
     * Returns an empty string when context is null (the !! throws and is caught) or the resource
     * lookup fails. A String.format call on that empty template then yields an empty string
     * instead of crashing.
     */
    private fun getStringSafe(resId: Int, context: Context?): String {
        try {
            return context!!.resources.getString(resId)
        } catch (e: java.lang.Exception) {
        }
        return ""
    }

    /**
     * Posts the install or uninstall reminder for pkg_data. An ID of 10009 selects the uninstall
     * branch, and any other value selects the install branch. Both branches assign contentView and
     * the click Intent i, which the shared tail turns into the tap and full-screen PendingIntents.
     * Any exception in the whole sequence is logged with the ID, and the notification is not
     * posted.
     */
    fun showInstallUninstallNotification(
        context: Context,
        pkg_data: String?,
        notificationID: Int
    ) {
        try {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Runs before anything is built, so this reminder replaces whatever the app had
            // showing.
            cancelAll(notificationManager)
            val contentView: RemoteViews
            val i: Intent
            if (notificationID != 10009) {
                AnalyticsLogger.trackAllEvents(
                    context,
                    TrackingEventName.REMINDER,
                    "remind_type" to "notify",
                    "remind_position" to TrackingEventName.FT_INSTALL.value,
                    "remind_function" to FUNCTION.JUNK_FILE.name,
                    "action_name" to "show"
                )
                // app installed
                var text: String
                try {
                    val packageManager = context.packageManager
                    var appInfo: ApplicationInfo? = null
                    // getApplicationInfo throws for a package that is not installed. That jumps to
                    // the catch, which swaps the named message for the generic conduct_cleanup
                    // text.
                    appInfo = packageManager?.getApplicationInfo(pkg_data.toString(), 0)
                    val packageManager2 = context.packageManager
                    // The app label is wrapped in a bold, coloured font tag and substituted into
                    // text_scan_permissions. The parse below turns that markup into styled text
                    // for the layout.
                    text = String.format(
                        context.getString(R.string.text_scan_permissions),
                        "<font color='#FF623D'><b>"
                                + (if (appInfo != null) appInfo.loadLabel(packageManager2) else null) +
                                "</b></font >"
                    )
                } catch (e: java.lang.Exception) {
                    text = context.getString(R.string.conduct_cleanup)
                }
                val html: CharSequence
                // This uses the same API-level split as fromHtml but without its catch. A throw
                // here falls to the outer handler, and nothing is posted.
                html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    Html.fromHtml(text)
                }
                contentView =
                    RemoteViews(context.packageName, R.layout.activiti_notify_app_install)
                val receiveIntent = Intent("NOTIFY_ACTION_RECEIVER")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The install click names INSTALL_APK and carries the package under
                // PKG_RECERVER_DATA. The tail builds both click targets from this i.
                i = Intent("Ex_action_click_notification")
                i.putExtra("PKG_RECERVER_DATA", pkg_data)
                i.putExtra("Ex_EXTRA_BUTTON_NAME_CLICKED", FUNCTION.INSTALL_APK.name)
                contentView.setTextViewText(R.id.appInstallNotify_tv_detekt, html)
                val dismissIntent = createDismissIntent(notificationID, context)
            } else {
                // app uninstalled
                contentView =
                    RemoteViews(context.packageName, R.layout.activiti_notify_app_uninstall)
                AnalyticsLogger.trackAllEvents(
                    context,
                    TrackingEventName.REMINDER,
                    "remind_type" to "notify",
                    "remind_position" to TrackingEventName.FT_UNINSTALL.value,
                    "remind_function" to FUNCTION.JUNK_FILE.name,
                    "action_name" to "show"
                )
                val receiveIntent = Intent("NOTIFY_ACTION_RECEIVER")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                i = Intent("Ex_action_click_notification")
                i.putExtra("PKG_RECERVER_DATA", pkg_data)
                i.putExtra("Ex_EXTRA_BUTTON_NAME_CLICKED", FUNCTION.UNINSTALL_APK.name)
                var content = ""
                try {
                    // The package string sits in bold between two resource halves. If this throws,
                    // the catch falls back to dectect_apk_uninstall, and a throw from that lookup
                    // reaches the outer handler.
                    content =
                        context.getString(R.string.remove_app_uninstall_first) + " <b>" + pkg_data + "</b> " + context.getString(
                            R.string.remove_app_uninstall_second
                        )
                } catch (me: Exception) {
                    content = context.getString(R.string.dectect_apk_uninstall)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentView.setTextViewText(
                        R.id.appUninstallNotify_tv_content, Html.fromHtml(
                            content,
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    )
                } else {
                    contentView.setTextViewText(
                        R.id.appUninstallNotify_tv_content,
                        Html.fromHtml(content)
                    )
                }
                val dismissIntent = createDismissIntent(notificationID, context)
            }
            // The tap intent passes the notification ID as its integer argument. The full-screen
            // variant below passes ID + 10000 instead, so 10009 gives 20009, while its action
            // matches this one.
            val clickIntent = createClickIntent(context, notificationID, i)
            // The channel ID is the notification ID as a string, so each reminder ID gets its own
            // high-importance channel. Re-creating an existing channel does not raise an
            // importance the user has lowered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = context.getString(R.string.app_name)
                notificationManager
                    .createNotificationChannel(NotificationChannel("" + notificationID, name, NotificationManager.IMPORTANCE_HIGH))
            }
            // This copies i, so the NOTIFY_FULL_INTENT=true extra marks only the full-screen
            // variant and leaves the tap intent unchanged.
            val fullIntent = Intent(i)
            fullIntent.putExtra("NOTIFY_FULL_INTENT", true)
            val clickIntentFullscreen =
                createClickIntent(context, notificationID + 10000, fullIntent)
            // The same layout serves the collapsed and heads-up views, and auto-cancel removes the
            // notification when tapped. The delete intent sends the dismiss broadcast with this
            // ID. With the auto-open switch on, the full-screen target is the marked click intent;
            // with it off, it is the shared default broadcast.
            val notification =
                NotificationCompat.Builder(context, "" + notificationID)
                    .setCustomContentView(contentView)
                    .setCustomHeadsUpContentView(contentView)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(clickIntent)
                    .setSmallIcon(R.drawable.notify_icon)
                    .setAutoCancel(true)
                    .setDeleteIntent(createDismissIntent(notificationID, context))
                    .setFullScreenIntent(
                        if (CommonSharedPreferences.getInstance().isSwitchAutoOpenApp()) clickIntentFullscreen else getDefaultPendingIntent(
                            context
                        ),
                        true
                    )
                    .build()
            // Posting with an ID that is already showing replaces that notification in place.
            notificationManager.notify(notificationID, notification)
        } catch (ex: Exception) {
            LoggerUtil.e("showNotificationInstallUninstallApk,notificationID=$notificationID, " + ex.stackTraceToString())
        }
    }

    /**
     * Maps a FUNCTION name to an analytics label by exact comparison with enum names, and only
     * logs. A name outside the eight matched here leaves nothing logged.
     */
    fun openFunction(context: Context, function: String) {
        if (function == FUNCTION.HOME.name) {
            AnalyticsLogger.logNotifyDefault(context, "home")
        } else if (function == FUNCTION.JUNK_FILE.name) {
            AnalyticsLogger.logNotifyDefault(context, "clean")
        } else if (function == FUNCTION.PHONE_BOOST.name) {
            AnalyticsLogger.logNotifyDefault(context, "booster")
        } else if (function == FUNCTION.CPU_COOLER.name) {
            AnalyticsLogger.logNotifyDefault(context, "cool_down")
        } else if (function == FUNCTION.POWER_SAVING.name) {
            AnalyticsLogger.logNotifyDefault(context, "battery")
        } else if (function == FUNCTION.ANALYZE.name) {
            AnalyticsLogger.logNotifyDefault(context, "analyze")
        } else if (function == FUNCTION.INSTALL_APK.name) {
            AnalyticsLogger.logNotifyDefault(context, "install_apk")
        } else if (function == FUNCTION.UNINSTALL_APK.name) {
            AnalyticsLogger.logNotifyDefault(context, "uninstall_apk")
        }
    }

    /**
     * Posts the compact reminder for one of six IDs: 10007 junk, 10004 boost, 10005 CPU, 10006
     * power saving, 100010 low battery and 100011 charging. Each branch logs a show event and
     * fills the description, button text, button background and icon. It also names the FUNCTION
     * the click should open. Any other ID skips the when, leaving the layout unfilled and the
     * Intent without a button extra. There is no try/catch, so exceptions reach the caller.
     */
    fun showSmallNotification(mContext: Context, notificationId: Int) {
        val notificationManager =
            mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        cancelAll(notificationManager)
        val i = Intent("Ex_action_click_notification")
        i.action = "Ex_action_click_notification"

        val contentView = RemoteViews(mContext.packageName, R.layout.layout_notification_small)
        when (notificationId) {
            10007 -> {
                AnalyticsLogger.trackAllEvents(
                    mContext,
                    TrackingEventName.REMINDER,
                    "action_type" to "start",
                    "remind_type" to "notify",
                    "remind_position" to "notify_off_30p",
                    "remind_function" to FUNCTION.JUNK_FILE.name,
                    "action_name" to "show"
                )
                val pref = CommonSharedPreferences.getInstance()
                // A fixed fallback size is used both when the key is absent and when it holds
                // zero, so the message never shows a zero size.
                var sizeJunkFile =
                    pref.getLong("key junk file", 1324087820L)
                if (sizeJunkFile == 0L) sizeJunkFile = 1324087820L
                // The formatted size is inserted inside a coloured font tag into the
                // junk_has_been_found2 template. fromHtml then turns that tag into styling.
                val text = String.format(
                    getStringSafe(R.string.junk_has_been_found2, mContext),
                    "<font color='#F30808'>" + UtilsApp.formatSize(sizeJunkFile) + "</font >"
                )
                contentView.setTextViewText(R.id.notificationSmall_des, fromHtml("$text "))
                contentView.setTextViewText(
                    R.id.notificationSmall_action, mContext.getString(
                        R.string.txt_clean
                    ).uppercase(Locale.ROOT)
                )
                i.putExtra("Ex_EXTRA_BUTTON_NAME_CLICKED", FUNCTION.JUNK_FILE.name)
                contentView.setInt(
                    R.id.notificationSmall_action,
                    "setBackgroundResource",
                    R.drawable.btn_gradient_18_orange
                )
                contentView.setImageViewResource(
                    R.id.notificationSmall_imvIconApp,
                    R.drawable.ic_category_cleaner
                )
            }

            10004 -> {
                AnalyticsLogger.trackAllEvents(
                    mContext,
                    TrackingEventName.REMINDER,
                    "action_type" to "start",
                    "remind_type" to "notify",
                    "remind_position" to TrackingEventName.NOTIFY_OFF_30P.value,
                    "remind_function" to FUNCTION.PHONE_BOOST.name,
                    "action_name" to "show"
                )
                contentView.setTextViewText(
                    R.id.notificationSmall_action,
                    mContext.getString(R.string.boost).uppercase(Locale.ROOT)
                )
                val manager = ServiceManager.getInstance()
                contentView.setTextViewText(
                    R.id.notificationSmall_des,
                    fromHtml(
                        String.format(
                            getStringSafe(R.string.txt_notify_boost, mContext),
                            "<font color='#FF4C34'>" + (manager?.getBoostPercent() ?.let { formatNumber(it.toDouble()) }) + "%" + "</font >"
                        )
                    )
                )
                contentView.setImageViewResource(
                    R.id.notificationSmall_imvIconApp,
                    R.drawable.ic_cleaner_phone_boost
                )
                contentView.setInt(
                    R.id.notificationSmall_action,
                    "setBackgroundResource",
                    R.drawable.btn_gradient_18_blue
                )
                i.putExtra("Ex_EXTRA_BUTTON_NAME_CLICKED", FUNCTION.PHONE_BOOST.name)
            }

            10005 -> {
                AnalyticsLogger.trackAllEvents(
                    mContext,
                    TrackingEventName.REMINDER,
                    "action_type" to "start",
                    "remind_type" to "notify",
                    "remind_position" to TrackingEventName.NOTIFY_OFF_30P.value,
                    "remind_function" to FUNCTION.CPU_COOLER.name,
                    "action_name" to "show"
                )
                val manager = ServiceManager.getInstance()
                // The temperature is concatenated exactly as returned, so 45 appears as "45°C"
                // inside the coloured tag.
                val cpu = manager?.getCpuTemperature()
                contentView.setTextViewText(
                    R.id.notificationSmall_des,
                    fromHtml(
                        String.format(
                            getStringSafe(R.string.txt_notify_cpu2, mContext),
                            "<font color='#F30808'>" + cpu + "°C" + "</font >"
                        )
                    )
                )
                contentView.setTextViewText(
                    R.id.notificationSmall_action,
                    getStringSafe(R.string.cool_down, mContext).uppercase(Locale.ROOT)
                )
                contentView.setInt(
                    R.id.notificationSmall_action,
                    "setBackgroundResource",
                    R.drawable.btn_gradient_18_blue2
                )
                contentView.setImageViewResource(
                    R.id.notificationSmall_imvIconApp,
                    R.drawable.ic_cleaner_cpu_cooler
                )
                i.putExtra("Ex_EXTRA_BUTTON_NAME_CLICKED", FUNCTION.CPU_COOLER.name)
            }

            10006 -> {
                AnalyticsLogger.trackAllEvents(
                    mContext,
                    TrackingEventName.REMINDER,
                    "action_type" to "start",
                    "remind_type" to "notify",
                    "remind_position" to "notify_off_30p",
                    "remind_function" to FUNCTION.POWER_SAVING.name,
                    "action_name" to "show"
                )
                // This branch uses plain resource text with no markup, so it skips fromHtml.
                contentView.setTextViewText(
                    R.id.notificationSmall_des,
                    getStringSafe(R.string.txt_notify_pin, mContext)
                )
                contentView.setTextViewText(
                    R.id.notificationSmall_action,
                    getStringSafe(R.string.txt_optimize, mContext).uppercase(Locale.ROOT)
                )
                contentView.setInt(
                    R.id.notificationSmall_action,
                    "setBackgroundResource",
                    R.drawable.btn_gradient_18_green
                )
                contentView.setImageViewResource(
                    R.id.notificationSmall_imvIconApp,
                    R.drawable.ic_cleaner_power_saving
                )
                i.putExtra("Ex_EXTRA_BUTTON_NAME_CLICKED", FUNCTION.POWER_SAVING.name)
            }

            100010 -> {
                AnalyticsLogger.trackAllEvents(
                    mContext,
                    TrackingEventName.REMINDER,
                    "action_type" to "start",
                    "remind_type" to "notify",
                    "remind_position" to TrackingEventName.NOTIFY_OFF_30P.value,
                    "remind_function" to FUNCTION.LOWER_BATTERY.name,
                    "action_name" to "show"
                )
                // Unlike the other branches, this button text is not upper-cased.
                contentView.setTextViewText(
                    R.id.notificationSmall_action,
                    mContext.getString(R.string.txt_optimize)
                )
                val pref = CommonSharedPreferences.getInstance()
                // The value from isNotifiBatteryStatus is printed directly before "% ". A <br>
                // then puts the low-battery advice on its own line.
                val status = pref.isNotifiBatteryStatus()
                contentView.setTextViewText(
                    R.id.notificationSmall_des,
                    fromHtml(
                        ("<font color='#FF4C34'>"
                                + status
                                + "% "
                                + getStringSafe(R.string.phone_lower_pin, mContext)
                                + "</font >"
                                + "<br>"
                                + getStringSafe(R.string.txt_notify_battery_low, mContext))
                    )
                )
                contentView.setInt(
                    R.id.notificationSmall_action,
                    "setBackgroundResource",
                    R.drawable.btn_gradient_18_red
                )
                contentView.setImageViewResource(
                    R.id.notificationSmall_imvIconApp,
                    R.drawable.ic_notify_low_battery
                )
                i.putExtra("Ex_EXTRA_BUTTON_NAME_CLICKED", FUNCTION.POWER_SAVING.name)
            }

            100011 -> {
                AnalyticsLogger.trackAllEvents(
                    mContext,
                    TrackingEventName.REMINDER,
                    "action_type" to "start",
                    "remind_type" to "notify",
                    "remind_position" to TrackingEventName.NOTIFY_OFF_30P.value,
                    "remind_function" to FUNCTION.SMART_CHARGERING.name,
                    "action_name" to "show"
                )
                contentView.setImageViewResource(
                    R.id.notificationSmall_imvIconApp,
                    R.drawable.ic_notify_charing
                )
                contentView.setTextViewText(
                    R.id.notificationSmall_action,
                    mContext.getString(R.string.fast_charge).uppercase(Locale.ROOT)
                )
                // The two strings are joined with a newline as plain text, without fromHtml.
                contentView.setTextViewText(
                    R.id.notificationSmall_des,
                    (getStringSafe(R.string.some_app_are_draining, mContext)
                            + "\n" + getStringSafe(R.string.click_to_optimized, mContext))
                )
                contentView.setInt(
                    R.id.notificationSmall_action,
                    "setBackgroundResource",
                    R.drawable.btn_gradient_18_orange
                )
                // Both this branch and the low-battery branch send the click to POWER_SAVING.
                i.putExtra("Ex_EXTRA_BUTTON_NAME_CLICKED", FUNCTION.POWER_SAVING.name)
            }
        }


        // The shared tail follows the install path: channel, full-screen copy and post. It adds
        // public lock-screen visibility and a timestamp, but sets no delete intent.
        val clickIntent = createClickIntent(mContext, notificationId, i)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = mContext.getString(R.string.app_name)
            val notificationChannel = NotificationChannel(
                "" + notificationId,
                name,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.setDescription("Remind Push Notification")
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val fullIntent = Intent(i)
        fullIntent.putExtra("NOTIFY_FULL_INTENT", true)
        val clickIntentFullscreen =
            createClickIntent(mContext, notificationId + 10000, fullIntent)
        val mBuilder = NotificationCompat.Builder(mContext, "" + notificationId)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setCustomContentView(contentView)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(clickIntent)
            .setCustomHeadsUpContentView(contentView)
            .setSmallIcon(R.drawable.notify_icon)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setFullScreenIntent(
                if (CommonSharedPreferences.getInstance()
                        .isSwitchAutoOpenApp()
                ) clickIntentFullscreen else getDefaultPendingIntent(mContext), true
            )


        val notification = mBuilder.build()
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Posts the hour/day clean reminder at most once per hour. Its title says how many days have
     * passed since KEY_LAST_TIME_CLEAN_APP_REMIND. Only IDs 21000 and 22000 set that title, and
     * only 21000 logs an analytics event.
     */
    fun showCleanNotification(mContext: Context, notificationId: Int) {
        val pres = CommonSharedPreferences.getInstance()
        val lastTimeReminder = pres.getLong("KEY_LAST_TIME_NOTIFY_CLEAN_APP", 0)
        // The check compares against KEY_LAST_TIME_NOTIFY_CLEAN_APP, which this method writes when
        // it posts. It returns before cancelling or building anything. The bound is inclusive, so
        // exactly 3,600,000 ms after the last post is still blocked; the default of 0 always
        // passes.
        if (System.currentTimeMillis() - lastTimeReminder <= 1 * 60 * 60 * 1000) {
            return
        }
        val notificationManager =
            mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        cancelAll(notificationManager)
        val i = Intent("Ex_action_click_notification")
        i.putExtra("Ex_EXTRA_BUTTON_NAME_CLICKED", FUNCTION.JUNK_FILE.name)
        val contentView = RemoteViews(mContext.packageName, R.layout.layout_notification_hour_day)

        val timeRemind =
            pres.getLong("KEY_LAST_TIME_CLEAN_APP_REMIND", 0)
        var periodTime = System.currentTimeMillis() - timeRemind
        // Integer division floors to whole days, so 50 hours gives 2. Less than a day gives 0,
        // which is raised to 1. With no stored time, the distance from the epoch would be huge, so
        // 1 is forced instead.
        var numDays = periodTime / 86400000L
        if (numDays == 0L) {
            numDays += 1
        }
        if (timeRemind == 0L) {
            numDays = 1
        }
        // A count of 1 selects the singular resource. The count is formatted into that resource,
        // then wrapped in a bold, coloured tag inside hour_day_remind_message.
        val textMessage = String.format(
            mContext.getString(R.string.hour_day_remind_message),
            "<font color='#FF623D'><b>" + String.format(
                mContext.getString(
                    if (numDays == 1L) R.string.text_single_day else R.string.text_more_day
                ),
                numDays
            ) + "</b></font >"
        )
        val html: CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(textMessage, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(textMessage)
        }

        // Any other ID leaves the title unset, but the notification is still posted.
        when (notificationId) {
            21000 -> {
                AnalyticsLogger.trackAllEvents(
                    mContext,
                    TrackingEventName.REMINDER,
                    "remind_type" to "notify",
                    "remind_position" to TrackingEventName.NOTIFY_SCREEN_HOUR.value,
                    "remind_function" to FUNCTION.JUNK_FILE.name,
                    "action_name" to "show"
                )
                contentView.setTextViewText(R.id.hourDayNotify_tvTitle, html)

                i.putExtra("Ex_EXTRA_BUTTON_NAME_CLICKED", FUNCTION.JUNK_FILE.name)
            }

            22000 -> {
                contentView.setTextViewText(R.id.hourDayNotify_tvTitle, html)

                i.putExtra("Ex_EXTRA_BUTTON_NAME_CLICKED", FUNCTION.JUNK_FILE.name)
            }
        }

        val clickIntent = createClickIntent(mContext, notificationId, i)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = mContext.getString(R.string.app_name)
            val notificationChannel = NotificationChannel(
                "" + notificationId,
                name,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.setDescription("NOTIFICATION_HOUR")
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // save last time notification showed
        pres.putLong("KEY_LAST_TIME_NOTIFY_CLEAN_APP", System.currentTimeMillis())
        // The post time was stored just above, before the notification is built. A throw while
        // building or posting therefore still counts for the one-hour gate.
        val fullIntent = Intent(i)
        fullIntent.putExtra("NOTIFY_FULL_INTENT", true)
        val clickIntentFullscreen =
            createClickIntent(mContext, notificationId + 10000, fullIntent)
        // This is the same builder as in showSmallNotification minus setWhen. Every path sends the
        // click to JUNK_FILE, since that extra is set before the when and repeated inside it.
        val mBuilder =
            NotificationCompat.Builder(mContext, "" + notificationId)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCustomContentView(contentView)
                .setCustomHeadsUpContentView(contentView)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(clickIntent)
                .setSmallIcon(R.drawable.notify_icon)
                .setAutoCancel(true)
                .setFullScreenIntent(
                    if (CommonSharedPreferences.getInstance()
                            .isSwitchAutoOpenApp()
                    ) clickIntentFullscreen else getDefaultPendingIntent(mContext), true
                )

        val notification = mBuilder.build()
        notificationManager.notify(notificationId, notification)
    }

    fun handleNotification(mContext: Context, notificationId: Int) {
    }


    companion object {
        private val cachedInstance: NotificationUtil? = null

        val instance: NotificationUtil
            @Synchronized get() = cachedInstance ?: NotificationUtil()
    }
}
