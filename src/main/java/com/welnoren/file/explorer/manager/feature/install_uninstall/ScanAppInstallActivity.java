package com.welnoren.file.explorer.manager.feature.install_uninstall;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.misc.AnalyticsLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ExceptionsKt;
import app.misc.NotificationUtil;

import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.BaseActivity;
import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.welnoren.file.explorer.manager.base.model.NotificationConstant;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.databinding.ActivityAppInstallBinding;
import com.welnoren.file.explorer.manager.feature.home.SplashActivity;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Dialog shown after an app is installed, offering to clean junk files.
 */
public final class ScanAppInstallActivity extends BaseActivity {

    public static final Companion companion = new Companion(null);
    /**
     * Data binding for activity_app_install, set in onCreate; every later view access goes through
     * it and checks it for null.
     */
    public ActivityAppInstallBinding binding;
    /**
     * Package name taken from the launching intent; it is null when the extra is absent.
     */
    public String pkgName;
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    /**
     * Removes the install notification by the NotificationConstant.NOTIFY_INSTALL id; the call is
     * skipped when NotificationUtil has no instance.
     */
    public final void initView() {
        NotificationUtil.Companion notificationCompanion = NotificationUtil.Companion;
        NotificationUtil notificationUtil = notificationCompanion.getInstance();
        if (notificationUtil != null) {
            notificationUtil.cancelNotification(NotificationConstant.NOTIFY_INSTALL.getId());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // DataBindingUtil inflates and sets the content view in one step, so binding is assigned
        // before setupListeners and showScanMessage read it.
        this.binding = (ActivityAppInstallBinding) DataBindingUtil.setContentView(this, R.layout.activity_app_install);
        initView();
        setupListeners();
        try {
            // keeps the checked exception catchable for the compiler
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            showScanMessage();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void setupListeners() {
        TextView textView;
        ImageView imageView;
        ActivityAppInstallBinding activityAppInstallBinding = this.binding;
        if (!(activityAppInstallBinding == null || (textView = activityAppInstallBinding.appInstallTvClean) == null)) {
            textView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // The app-wide current activity picks the route: if it is null, finishing or
                    // destroyed, there is no live screen to hand off to, so the splash is started
                    // fresh.
                    Activity currentActivity = MyApp.Companion.getInstance().getCurrentActivity();
                    AnalyticsLogger.INSTANCE.logNotifySpecial(ScanAppInstallActivity.this, "dialog_install", "clean", "click");
                    if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                        // Any failure to start the splash is swallowed, and the screen still
                        // finishes below.
                        try {
                            Intent intent = new Intent(ScanAppInstallActivity.this, SplashActivity.class);
                            intent.addFlags(335544320);
                            Bundle bundle = new Bundle();
                            // Uses the same bundle keys as the reminder dialog uses for its splash
                            // intent.
                            bundle.putParcelable("KEY_OPEN_SCREEN_FROM_NOTI", FUNCTION.JUNK_FILE);
                            intent.putExtra("KEY_OPEN_SCREEN_BUNDLE", bundle);
                            // Records this dialog as the source screen for the splash.
                            intent.putExtra("KEY_FROM_SCREEN_SPLASH", "dialog_install");
                            ScanAppInstallActivity.this.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                    else {
                        UtilsApp app = UtilsApp.INSTANCE;
                        ScanAppInstallActivity scanAppInstallActivity = ScanAppInstallActivity.this;
                        FUNCTION junkFile = FUNCTION.JUNK_FILE;
                        app.openBrowser(scanAppInstallActivity, "ezfile://" + junkFile.name());
                    }
                    // Runs on both branches, after either launch attempt.
                    ScanAppInstallActivity.this.finish();
                }
            });
        }
        ActivityAppInstallBinding activityAppInstallBinding2 = this.binding;
        if (!(activityAppInstallBinding2 == null || (imageView = activityAppInstallBinding2.appInstallClose) == null)) {
            imageView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // The close button is logged with the action name setting, not close.
                    AnalyticsLogger.INSTANCE.logNotifySpecial(ScanAppInstallActivity.this, "dialog_install", "setting", "click");
                    // finishAndRemoveTask also drops this task from recents, unlike the plain
                    // finish used by the clean path.
                    ScanAppInstallActivity.this.finishAndRemoveTask();
                }
            });
        }
    }

    /**
     * Reads the package and source extras, logs the show event, then formats the installed app's
     * label into the permissions message and renders it as HTML.
     */
    public final void showScanMessage() {
        try {
            this.pkgName = getIntent().getStringExtra("PKG_RECERVER_DATA");
            AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
            String stringExtra = getIntent().getStringExtra("KEY_FROM_SCREEN");
            // A missing source extra is logged as other.
            if (stringExtra == null) {
                stringExtra = "other";
            }
            analyticsLogger.logNotifySpecial(this, "dialog_install", stringExtra, "show");
            // String.valueOf turns a null package into the text null; an unknown name makes
            // getApplicationInfo throw NameNotFoundException, which the catch below logs, leaving
            // the message unset.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(String.valueOf(this.pkgName), 0);
            PackageManager packageManager = getPackageManager();
            // loadLabel gives the user-visible app name, which is inserted as bold colored HTML
            // into the text_scan_permissions format.
            String format = String.format(getStringRes(R.string.text_scan_permissions), Arrays.copyOf(new Object[]{"<font color='#FF623D'><b>" + applicationInfo.loadLabel(packageManager) + "</b></font >"}, 1));
            // The flag overload of fromHtml needs API 24 (N); older devices take the one-argument
            // branch below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ActivityAppInstallBinding activityAppInstallBinding = this.binding;
                TextView textView = activityAppInstallBinding != null ? activityAppInstallBinding.appInstallTvDetekt : null;
                if (textView != null) {
                    textView.setText(Html.fromHtml(format, 63));
                    return;
                }
                return;
            }
            ActivityAppInstallBinding activityAppInstallBinding2 = this.binding;
            TextView textView2 = activityAppInstallBinding2 != null ? activityAppInstallBinding2.appInstallTvDetekt : null;
            if (textView2 != null) {
                textView2.setText(Html.fromHtml(format));
            }
        }
        catch (Exception e) {
            // Any failure, including an unknown package, is only logged, and the message view
            // keeps whatever text the layout gave it.
            LoggerUtil.e(ExceptionsKt.stackTraceToString(e));
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
