package com.welnoren.file.explorer.manager.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.welnoren.file.explorer.manager.FromHome;
import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.welnoren.file.explorer.manager.base.model.NotificationConstant;
import com.welnoren.file.explorer.manager.feature.home.SplashActivity;
import com.welnoren.file.explorer.manager.feature.install_uninstall.DialogNotifyActivity;
import com.welnoren.file.explorer.manager.feature.install_uninstall.ScanAppInstallActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<ServiceManager> controller;

    @After
    public void stopService() {
        // the service publishes itself in a static field; destroying it clears that for the next test
        if (controller != null) controller.destroy();
    }

    private ServiceManager startService() throws InterruptedException {
        // a new process has no service yet: one an earlier test created (and left) is forgotten
        org.robolectric.util.ReflectionHelpers.setStaticField(ServiceManager.class, "instance", null);
        controller = Robolectric.buildService(ServiceManager.class).create().startCommand(0, 1);
        // the reminder alarms are set from a coroutine that looks up the install day on IO
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return controller.get();
    }

    /** The alarm of that reminder name, as set through the given context's AlarmManager. */
    private static ShadowAlarmManager.ScheduledAlarm alarmFor(Context context, String extra) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getBooleanExtra(extra, false)) return alarm;
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured as drawn
    public void serviceNotificationOpensTheCleanerAndItsAlarmShowsTheBoostReminder() throws Exception {
        ServiceManager service = startService();
        assertEquals(1000, shadowOf(service).getLastForegroundNotificationId());
        // the notification as the shade shows it: one compact row, each strip with its word
        Activity shade = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(shade);
        shade.setContentView(frame);
        View row = shadowOf(service).getLastForegroundNotification().contentView.apply(shade, frame);
        frame.addView(row, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("height " + row.getHeight(), row.getHeight() <= 64 * app.getResources().getDisplayMetrics().density);
        assertTrue(FromHome.INSTANCE.texts(row).containsAll(Arrays.asList(app.getString(R.string.clean_up_now),
                app.getString(R.string.txt_boost), app.getString(R.string.txt_cpu_cooler), app.getString(R.string.txt_power_saving))));

        // its "clean" strip, with no main screen open: splash opens the junk cleaner
        FromHome.INSTANCE.tap(row, app.getString(R.string.clean_up_now));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        Bundle bundle = started.getBundleExtra("KEY_OPEN_SCREEN_BUNDLE");
        assertEquals(FUNCTION.JUNK_FILE, bundle.getParcelable("KEY_OPEN_SCREEN_FROM_NOTI"));

        // the phone-boost reminder alarm fires: reminder notification and its dialog. (The service
        // sets it through its own context, whose AlarmManager Robolectric keeps apart from the app's.)
        // no screen of the app is open meanwhile: its process is in the background
        putProcessInBackground();
        ShadowAlarmManager.ScheduledAlarm boost = alarmFor(service, "alarm phone boost");
        assertNotNull(boost);
        shadowOf(service.getSystemService(AlarmManager.class)).fireAlarm(boost);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(nm).getNotification(10004));
        // it tells how much memory is in use (the figure its message is formatted with)
        View reminder = shadowOf(nm).getNotification(10004).contentView.apply(shade, frame);
        String message = ((TextView) reminder.findViewById(R.id.notificationSmall_des)).getText().toString();
        assertTrue(message, message.matches("[\\d.,]+% .+"));
        assertEquals(DialogNotifyActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // and the receiver sets it again for the next period (through the context it was handed)
        assertTrue(alarmFor(service, "alarm phone boost") != null || alarmFor(app, "alarm phone boost") != null);
    }

    @Test
    public void installedAppShowsTheInstallPopup() throws Exception {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.example.game";
        info.name = "Game";
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = info.packageName;
        packageInfo.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        startService();
        shadowOf(app).clearNextStartedActivities();
        // no screen of the app is open: its process is in the background
        putProcessInBackground();

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(nm).getNotification(NotificationConstant.NOTIFY_INSTALL.getId()));
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanAppInstallActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("com.example.game", popup.getStringExtra("PKG_RECERVER_DATA"));
    }

    @Test
    public void lowBatteryShowsTheBatteryReminder() throws Exception {
        startService();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 12);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        app.sendBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(nm).getNotification(100010));
        assertEquals(12, ServiceManager.Companion.getService().getBatteryStatusRvr().getBatteryInfo().getLevel());
    }

    private void putProcessInBackground() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), new String[]{app.getPackageName()});
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(java.util.Collections.singletonList(process));
    }
}
