/*
 * Shows a dialog-styled reminder that prompts the user to clean junk files and sends them to
 * SplashActivity with JUNK_FILE as the screen to open. onCreate inflates the layout, wires the
 * three click handlers through setupClickListeners, then runs initView. initView cancels two
 * notifications, builds splashIntent, logs a show event and fills the title with the number of
 * days since the last recorded clean. splashIntent is set only in initView, so the handlers that
 * start it rely on initView having run. Views are looked up through a per-instance cache keyed by
 * view id.
 */
package com.welnoren.file.explorer.manager.feature.install_uninstall;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.misc.AnalyticsLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.misc.NotificationUtil;
import kotlin.Pair;

import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.welnoren.file.explorer.manager.feature.home.SplashActivity;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reminder dialog asking the user to clean junk files.
 */
public final class NotifyCleanHourDayAB extends ActivityDialogBase {


    public static final Companion companion = new Companion(null);
    /**
     * Built in initView and carries the JUNK_FILE bundle; both launch handlers start this same
     * intent.
     */
    public Intent splashIntent;

    /**
     * Always set to JUNK_FILE in initView and then placed into the splash bundle.
     */
    public FUNCTION function;

    public NotifyCleanHourDayAB() {
        this.cachedViews = new LinkedHashMap();
    }

    /**
     * Per-instance view cache filled by _$_findCachedViewById; the constructor creates it empty.
     */
    public Map<Integer, View> cachedViews;

    /**
     * Handler for the action button: logs a click reminder event that includes the hour-screen
     * position, then starts splashIntent.
     */
    public static final void onCleanClick(NotifyCleanHourDayAB notifyCleanHourDayAB, View view) {
        AnalyticsLogger.INSTANCE.trackAllEvents(notifyCleanHourDayAB, TrackingEventName.REMINDER, new Pair("remind_type", "dialog"), new Pair("remind_position", TrackingEventName.NOTIFY_SCREEN_HOUR.getValue()), new Pair("remind_function", FUNCTION.JUNK_FILE.name()), new Pair("action_type", "action"), new Pair("action_name", "click"));
        notifyCleanHourDayAB.startActivity(notifyCleanHourDayAB.splashIntent);
    }

    /**
     * Handler for taps on the whole reminder layout; it behaves like onCleanClick except that the
     * logged event has no remind_position pair.
     */
    public static final void onLayoutClick(NotifyCleanHourDayAB notifyCleanHourDayAB, View view) {
        AnalyticsLogger.INSTANCE.trackAllEvents(notifyCleanHourDayAB, TrackingEventName.REMINDER, new Pair("remind_type", "dialog"), new Pair("remind_function", FUNCTION.JUNK_FILE.name()), new Pair("action_type", "action"), new Pair("action_name", "click"));
        notifyCleanHourDayAB.startActivity(notifyCleanHourDayAB.splashIntent);
    }

    /**
     * Close handler logs a close action and finishes the activity without starting anything.
     */
    public static final void onCloseClick(NotifyCleanHourDayAB notifyCleanHourDayAB, View view) {
        AnalyticsLogger.INSTANCE.trackAllEvents(notifyCleanHourDayAB, TrackingEventName.REMINDER, new Pair("remind_type", "dialog"), new Pair("remind_position", TrackingEventName.NOTIFY_SCREEN_HOUR.getValue()), new Pair("remind_function", FUNCTION.JUNK_FILE.name()), new Pair("action_type", "action"), new Pair("action_name", "close"));
        notifyCleanHourDayAB.finish();
    }

    public final void initView() {
        NotificationUtil.Companion notificationCompanion = NotificationUtil.Companion;
        NotificationUtil notificationUtil = notificationCompanion.getInstance();
        if (notificationUtil != null) {
            // Both ids, 21000 and 22000, are cleared whichever one launched the dialog.
            notificationUtil.cancelNotification(21000);
        }
        NotificationUtil notificationUtil2 = notificationCompanion.getInstance();
        if (notificationUtil2 != null) {
            notificationUtil2.cancelNotification(22000);
        }
        this.splashIntent = new Intent(this, SplashActivity.class);
        Intent intent = this.splashIntent;
        if (intent != null) {
            intent.addFlags(268468224);
        }
        // The launching notification id selects which preference key holds the last-clean time; a
        // missing extra defaults to 21000, so the hour key is read.
        int intExtra = getIntent().getIntExtra("KEY_NOTIFICATION_ID", 21000);
        FUNCTION junkFile = FUNCTION.JUNK_FILE;
        this.function = junkFile;
        AnalyticsLogger.INSTANCE.trackAllEvents(this, TrackingEventName.REMINDER, new Pair("remind_type", "dialog"), new Pair("remind_position", TrackingEventName.NOTIFY_SCREEN_HOUR.getValue()), new Pair("remind_function", junkFile.name()), new Pair("action_type", "start"), new Pair("action_name", "show"));
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_OPEN_SCREEN_FROM_NOTI", this.function);
        Intent intent2 = this.splashIntent;
        if (intent2 != null) {
            intent2.putExtra("KEY_OPEN_SCREEN_BUNDLE", bundle);
        }
        long lastCleanTime = intExtra == 21000 ? CommonSharedPreferences.Companion.getInstance().getLong("KEY_LAST_TIME_CLEAN_APP_SHOW_TIME_FOR_HOUR", 0L) : CommonSharedPreferences.Companion.getInstance().getLong("KEY_LAST_TIME_CLEAN_APP_FOR_DAY", 0L);
        long elapsed = System.currentTimeMillis() - lastCleanTime;
        long millisPerDay = 86400000;
        // Integer division floors to whole days: an elapsed 3.5 days (302400000 ms) gives 3, and
        // anything under one day gives 0.
        long days = elapsed / millisPerDay;
        // A clean less than a day ago is shown as 1 day, so the text does not read 0 days.
        if (days == 0) {
            days++;
        }
        // no clean time stored yet
        if (lastCleanTime == 0) {
            days = 1;
        }
        // A count of exactly 1 picks the singular string; any other count picks the plural one.
        int dayTextRes = days == 1 ? R.string.text_single_day : R.string.text_more_day;
        String dayText = String.format(getStringRes(dayTextRes), Arrays.copyOf(new Object[]{Long.valueOf(days)}, 1));
        // Wraps the formatted count in bold colored HTML, which fromHtml below turns into styled
        // spans.
        String highlightedDays = "<font color='#FF4C34'><b>" + dayText + "</b></font >";
        String stringRes = getStringRes(R.string.hour_day_remind_message2);
        String message = String.format(stringRes, Arrays.copyOf(new Object[]{highlightedDays}, 1));
        // The overload that takes flags exists only from API 24 (N); older devices use the
        // single-argument form.
        Spanned fromHtml = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(message, 63) : Html.fromHtml(message);
        // The title is looked up through the cache, and setting the text is skipped if the view is
        // absent.
        TextView textView = (TextView) _$_findCachedViewById(com.welnoren.file.explorer.manager.R.id.hourDayNotifyDialog_tvTitle);
        if (textView != null) {
            textView.setText(fromHtml);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_notification_dialog_hour_day);
        // Listeners are wired right after setContentView because the view lookups need the
        // inflated layout.
        setupClickListeners();
        try {
            // keeps the checked exception catchable for the compiler
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            initView();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void setupClickListeners() {
        TextView textView = (TextView) _$_findCachedViewById(com.welnoren.file.explorer.manager.R.id.hourDayNotifyDialog_action);
        if (textView != null) {
            textView.setOnClickListener(view -> onCleanClick(this,view));
        }
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(com.welnoren.file.explorer.manager.R.id.hourDayNotifyDialog_layoutRemind);
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(view -> onLayoutClick(this,view));
        }
        ImageView imageView = (ImageView) _$_findCachedViewById(com.welnoren.file.explorer.manager.R.id.hourDayNotifyDialog_close);
        if (imageView != null) {
            imageView.setOnClickListener(view -> onCloseClick(this,view));
        }
    }

    /**
     * Returns a cached view for the id, or finds it in the content view and caches it for later
     * calls.
     */
    public View _$_findCachedViewById(int i) {
        View view = this.cachedViews.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        if (findViewById == null) {
            // A missing view is not cached, so the next call searches for it again.
            return null;
        }
        this.cachedViews.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
