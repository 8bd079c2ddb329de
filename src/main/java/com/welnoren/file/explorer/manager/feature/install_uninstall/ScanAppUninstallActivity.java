package com.welnoren.file.explorer.manager.feature.install_uninstall;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.misc.AnalyticsLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.misc.NotificationUtil;

import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.BaseActivity;
import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.welnoren.file.explorer.manager.base.model.NotificationConstant;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.databinding.ActivityAppUninstallBinding;
import com.welnoren.file.explorer.manager.feature.home.SplashActivity;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScanAppUninstallActivity extends BaseActivity {

    public static final Companion companion = new Companion(null);
    /**
     * Set by DataBindingUtil in onCreate; every reader checks it for null.
     */
    public ActivityAppUninstallBinding binding;
    /**
     * Raw package name from the intent extra, shown as-is in the message.
     */
    public String pkgName;

    public ScanAppUninstallActivity() {
        this.cachedViews = new LinkedHashMap();
    }

    public Map<Integer, View> cachedViews;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_uninstall);
        // The binding's views are the ones the message text and listeners are attached to below.
        this.binding = (ActivityAppUninstallBinding) DataBindingUtil.setContentView(this, R.layout.activity_app_uninstall);
        NotificationUtil.Companion notificationCompanion = NotificationUtil.Companion;
        NotificationUtil notificationUtil = notificationCompanion.getInstance();
        if (notificationUtil != null) {
            // Cancels by the NOTIFY_UNINSTALL id; the call is skipped when NotificationUtil has no
            // instance.
            notificationUtil.cancelNotification(NotificationConstant.NOTIFY_UNINSTALL.getId());
        }
        showUninstallMessage();
        setupListeners();
    }

    public final void setupListeners() {
        ImageView imageView;
        TextView textView;
        ActivityAppUninstallBinding activityAppUninstallBinding = this.binding;
        // The close listener is attached only when both the binding and its close view exist.
        if (!(activityAppUninstallBinding == null || (imageView = activityAppUninstallBinding.appUninstallClose) == null)) {
            imageView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    AnalyticsLogger.INSTANCE.logNotifySpecial(ScanAppUninstallActivity.this, "dialog_uninstall", "cancel", "click");
                    // Close also removes the task from recents, while the clean path only
                    // finishes.
                    ScanAppUninstallActivity.this.finishAndRemoveTask();
                }
            });
        }
        ActivityAppUninstallBinding activityAppUninstallBinding2 = this.binding;
        if (!(activityAppUninstallBinding2 == null || (textView = activityAppUninstallBinding2.appUninstallTvClean) == null)) {
            textView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // If the current activity is null, finishing or destroyed, the user goes
                    // through a fresh SplashActivity start; otherwise the deep link is used.
                    Activity currentActivity = MyApp.Companion.getInstance().getCurrentActivity();
                    AnalyticsLogger.INSTANCE.logNotifySpecial(ScanAppUninstallActivity.this, "dialog_uninstall", "clean", "click");
                    if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                        // Any exception from starting the splash is swallowed, and the screen
                        // still finishes below.
                        try {
                            Intent intent = new Intent(ScanAppUninstallActivity.this, SplashActivity.class);
                            intent.addFlags(335544320);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("KEY_OPEN_SCREEN_FROM_NOTI", FUNCTION.JUNK_FILE);
                            intent.putExtra("KEY_OPEN_SCREEN_BUNDLE", bundle);
                            // Marks dialog_uninstall as the source screen for the splash.
                            intent.putExtra("KEY_FROM_SCREEN_SPLASH", "dialog_uninstall");
                            ScanAppUninstallActivity.this.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                    else {
                        UtilsApp app = UtilsApp.INSTANCE;
                        ScanAppUninstallActivity scanAppUninstallActivity = ScanAppUninstallActivity.this;
                        FUNCTION junkFile = FUNCTION.JUNK_FILE;
                        app.openBrowser(scanAppUninstallActivity, "ezfile://" + junkFile.name());
                    }
                    // Finishes on both branches, including when startActivity failed and the
                    // exception was swallowed.
                    ScanAppUninstallActivity.this.finish();
                }
            });
        }
    }

    /**
     * Builds the message by joining four string resources around the bold package name, with a br
     * line break before the app name part, then renders it as HTML. No package lookup is made
     * here, so the raw package name is shown rather than an app label.
     */
    public final void showUninstallMessage() {
        this.pkgName = getIntent().getStringExtra("PKG_RECERVER_DATA");
        String stringExtra = getIntent().getStringExtra("KEY_FROM_SCREEN");
        // A missing source extra becomes other in the show event.
        String fromScreen = stringExtra == null ? "other" : stringExtra;
        AnalyticsLogger.INSTANCE.logNotifySpecial(this, "dialog_uninstall", fromScreen, "show");
        String message = getStringRes(R.string.remove_app_uninstall_first) + " <b>" + this.pkgName + "</b> " + getStringRes(R.string.remove_app_uninstall_second) + "<br>(" + getStringRes(R.string.app_name) + ' ' + getStringRes(R.string.remove_app_uninstall);
        // The flag overload of fromHtml needs API 24 (N); older devices use the one-argument form
        // in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ActivityAppUninstallBinding activityAppUninstallBinding = this.binding;
            TextView textView = activityAppUninstallBinding != null ? activityAppUninstallBinding.appUninstallTvContent : null;
            if (textView != null) {
                textView.setText(Html.fromHtml(message, 63));
            }
        }
        else {
            ActivityAppUninstallBinding activityAppUninstallBinding2 = this.binding;
            TextView textView2 = activityAppUninstallBinding2 != null ? activityAppUninstallBinding2.appUninstallTvContent : null;
            if (textView2 != null) {
                textView2.setText(Html.fromHtml(message));
            }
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
