/*
 * Launcher splash screen with three exits. It goes straight to MainActivity when a FUNCTION extra
 * is present, through a timed full-screen ad when ads are enabled, or directly to the permission
 * step otherwise. The permission step either runs the one-shot permissionAction, which posts a
 * delayed launch of MainActivity, or switches the layout to a storage-permission screen. From
 * there, the runtime request leads to onRequestPermissionsResult. On Android 11+ that is followed
 * by the all-files-access settings screen, which fallbackTimer polls; a return from app settings
 * is handled in onResume through resumeAction.
 */
package com.welnoren.file.explorer.manager.feature.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.misc.AnalyticsLogger;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Pair;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import kotlin.Unit;
import app.misc.PurchaseManager;

import com.welnoren.file.explorer.manager.MainActivity;
import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.BaseActivity;
import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.databinding.ActivitySplashBinding;
import com.welnoren.file.explorer.manager.service.ServiceManager;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.bumptech.glide.Glide;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SplashActivity extends BaseActivity {
    /**
     * Companion object with no members beyond its constructors.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Null until setContentView in onCreate; the view accesses below check it before use.
     */
    public ActivitySplashBinding binding;
    /**
     * Normal splash path; invoked at most once in onCreate and cleared straight after.
     */
    public Function0<Unit> startAction;
    /**
     * One-shot continuation to MainActivity. runPermissionAction invokes and then clears it, so
     * the ad action, the timer callbacks and the no-ads path can all reach that step, but only the
     * first call made with permission held posts a launch.
     */
    public Function0<Unit> permissionAction;
    /**
     * Set only by the second permission screen's button; onResume runs it when the user comes back
     * with storage permission held.
     */
    public Function0<Unit> resumeAction;
    /**
     * SplashCountDownTimer created in startAction and started by TimerStartCallback; cancelled by
     * whichever path proceeds first, and in onDestroy.
     */
    public CountDownTimer timeoutTimer;
    /**
     * All-files-access poller from checkAndroid11Permission, kept here so onDestroy can cancel it.
     */
    public CountDownTimer fallbackTimer;
    /**
     * Set when the first permission screen is shown and never reset; while true, onResume rechecks
     * permissions.
     */
    public boolean waitingForPermission;
    /**
     * Set when neither all-files-access settings screen can be opened; hasStorageAccess then
     * reports true so the flow still reaches MainActivity.
     */
    public boolean storageAccessFailed;
    /**
     * Main-looper handler for the 500 ms delayed launch; onDestroy removes anything still pending
     * on it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String stringExtra;
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task it closes immediately, and none of the
        // setup below runs.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
        analyticsLogger.logFlowStart(this, new Pair<>("action_name", "start_splash"));
        // The binding must exist before initView and the actions below, all of which read it.
        this.binding = (ActivitySplashBinding) DataBindingUtil.setContentView(this, R.layout.activity_splash);
        ActivitySplashBinding activitySplashBinding = this.binding;
        if (activitySplashBinding != null) {
            ViewGroup splashView = activitySplashBinding.splashSplashView;
            if (splashView != null) {
                splashView.setVisibility(View.VISIBLE);
            }
        }
        // Built before any path can reach runPermissionAction. The launch is posted 500 ms later
        // with the default argument true, so it logs the grant analytics too. If the activity is
        // already destroyed or finishing, nothing is posted and only a log is written.
        this.permissionAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (!SplashActivity.this.isDestroyed() && !SplashActivity.this.isFinishing()) {
                    SplashActivity splashActivity = SplashActivity.this;
                    SplashActivity.getMainHandler(splashActivity).postDelayed(
                            () -> SplashActivity.launchMainScreenOrDefault$default(splashActivity, false, 1, null), 500L);
                } else {
                    LoggerUtil.INSTANCE.d("devlog,mOpenMainAction isDestroyed");
                }
                return Unit.INSTANCE;
            }
        };
        MyApp.Companion.getInstance().registerEventBus();
        initView();
        // Shared with SplashCountDownTimer so that a tick which already showed an ad stops
        // onFinish from showing another.
        final BooleanRef adShownFlag = new BooleanRef();
        ConfigAds.Companion configAdsCompanion = ConfigAds.Companion;
        // Ad action registered on the shared ConfigAds instance. When invoked, it cancels the
        // timeout timer and hands the permission step to runOnUiThread, so the view changes in
        // runPermissionAction happen on the main thread whatever thread the callback arrives on.
        configAdsCompanion.getInstance().setAdsAction(new CommonAdsAction(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                CountDownTimer countDownTimer = SplashActivity.getTimeoutTimer(SplashActivity.this);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                SplashActivity splashActivity = SplashActivity.this;
                splashActivity.runOnUiThread(() -> SplashActivity.runPermissionActionFrom(splashActivity, true));
                return Unit.INSTANCE;
            }
        }));
        configAdsCompanion.getInstance().prepareSplashAds(this, true);
        // Normal splash path. It shows only the splash view, then either starts the ad flow or,
        // when ads are blocked or a trial is active, creates no timer and goes straight to the
        // permission step.
        this.startAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ActivitySplashBinding activitySplashBinding2 = SplashActivity.getBinding(SplashActivity.this);
                ViewGroup splashView2 = activitySplashBinding2 != null ? activitySplashBinding2.splashSplashView : null;
                if (splashView2 != null) {
                    splashView2.setVisibility(View.VISIBLE);
                }
                ActivitySplashBinding activitySplashBinding3 = SplashActivity.getBinding(SplashActivity.this);
                ViewGroup firstContainer = activitySplashBinding3 != null ? activitySplashBinding3.splashFirstPermissionContainer : null;
                if (firstContainer != null) {
                    firstContainer.setVisibility(View.GONE);
                }
                ActivitySplashBinding activitySplashBinding4 = SplashActivity.getBinding(SplashActivity.this);
                ViewGroup secondContainer = activitySplashBinding4 != null ? activitySplashBinding4.splashSecondPermissionContainer : null;
                if (secondContainer != null) {
                    secondContainer.setVisibility(View.GONE);
                }
                PurchaseManager appUtils = PurchaseManager.INSTANCE;
                if (!appUtils.isAdsBlocked() && !appUtils.isTrialActive()) {
                    // The timer is only created here and is not yet started. TimerStartCallback
                    // starts it when loadFullAds calls back, while ShowAdOnTimerAction may show an
                    // ad and proceed earlier.
                    SplashActivity.setTimeoutTimer(SplashActivity.this, new SplashCountDownTimer(SplashActivity.this, adShownFlag));
                    ConfigAds.Companion.getInstance().loadFullAds(true,
                            new ShowAdOnTimerAction(SplashActivity.this),
                            new TimerStartCallback(SplashActivity.this));
                } else {
                    SplashActivity.runPermissionActionOrDefault$default(SplashActivity.this, false, 1, null);
                }
                return Unit.INSTANCE;
            }
        };
        // A FUNCTION parcelable under KEY_OPEN_SCREEN_FROM_NOTI skips both the ad flow and the
        // permission check and opens MainActivity at once. launchMainScreen passes the same extra
        // on.
        Bundle bundleExtra = getIntent().getBundleExtra("KEY_OPEN_SCREEN_BUNDLE");
        FUNCTION function = bundleExtra != null ? (FUNCTION) bundleExtra.getParcelable("KEY_OPEN_SCREEN_FROM_NOTI") : null;
        if ((function instanceof FUNCTION ? function : null) == null) {
            analyticsLogger.logPermissionStatus(null, "splash", "");
            Function0<Unit> function0 = this.startAction;
            if (function0 != null) {
                function0.invoke();
            }
            // Cleared so that startAction cannot run a second time.
            this.startAction = null;
        } else {
            // The default argument is true, so the grant_permission and main analytics events are
            // also logged on this path.
            launchMainScreenOrDefault$default(this, false, 1, null);
        }
        // A non-blank KEY_FROM_SCREEN_SPLASH value is forwarded to ConfigAds; a blank or missing
        // value leaves its setting untouched.
        stringExtra = getIntent().getStringExtra("KEY_FROM_SCREEN_SPLASH");
        if (stringExtra != null && !StringsKt.isBlank(stringExtra)) {
            configAdsCompanion.getInstance().setFromScreen(stringExtra);
        }
    }

    // Default-argument helper: bit 0 of the mask selects the default value false.
    public static void runPermissionActionOrDefault$default(final SplashActivity splashActivity, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        splashActivity.runPermissionAction(z);
    }

    /**
     * Gate in front of MainActivity. On Android 6+ without storage permission it shows the first
     * permission screen and leaves permissionAction in place. Otherwise it runs permissionAction
     * and clears it. Example: the ad action and the timer's onFinish may both call this, but only
     * the first call made with permission held posts the launch.
     */
    public final void runPermissionAction(boolean z) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkStoragePermission()) {
            showFirstPermission();
            return;
        }
        Function0<Unit> function0 = this.permissionAction;
        if (function0 != null) {
            function0.invoke();
        }
        this.permissionAction = null;
    }

    // Default-argument helper: bit 0 of the mask selects the default value true.
    public static void launchMainScreenOrDefault$default(final SplashActivity splashActivity, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        splashActivity.launchMainScreen(z);
    }

    /**
     * Static accessors through which the action classes and SplashCountDownTimer in this package
     * read and set the activity's state.
     */
    public static final boolean checkStorageAccess(SplashActivity splashActivity) {
        return splashActivity.hasStorageAccess();
    }

    public static final ActivitySplashBinding getBinding(SplashActivity splashActivity) {
        return splashActivity.binding;
    }

    public static final Handler getMainHandler(SplashActivity splashActivity) {
        return splashActivity.mainHandler;
    }

    public static final CountDownTimer getTimeoutTimer(SplashActivity splashActivity) {
        return splashActivity.timeoutTimer;
    }

    public static final void runPermissionActionFrom(SplashActivity splashActivity, boolean z) {
        splashActivity.runPermissionAction(z);
    }

    public static final void setResumeAction(SplashActivity splashActivity, Function0 action) {
        splashActivity.resumeAction = action;
    }

    public static final void setTimeoutTimer(SplashActivity splashActivity, CountDownTimer timer) {
        splashActivity.timeoutTimer = timer;
    }

    public static final void launchMainScreenFrom(SplashActivity splashActivity, boolean z) {
        splashActivity.launchMainScreen(z);
    }

    /**
     * Opens MainActivity and finishes the splash. The flag only affects analytics: true logs
     * grant_permission before the start and the main event after it. The early return on
     * isDestroyed or isFinishing turns any second call after finish() into a log line.
     */
    public final void launchMainScreen(boolean z) {
        FUNCTION function;
        if (isDestroyed() || isFinishing()) {
            LoggerUtil.INSTANCE.d("devlog,startMainAtc isDestroyed");
            return;
        }
        if (z) {
            AnalyticsLogger.INSTANCE.logPermissionStatus(this, "permission", "grant_permission");
        }
        LoggerUtil.INSTANCE.d("devlog,startMainAtc start");
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(335544320);
        Bundle bundle = new Bundle();
        Bundle bundleExtra = getIntent().getBundleExtra("KEY_OPEN_SCREEN_BUNDLE");
        function = bundleExtra != null ? (FUNCTION) bundleExtra.getParcelable("KEY_OPEN_SCREEN_FROM_NOTI") : null;
        // The FUNCTION extra is copied into a fresh bundle, or null when absent, so MainActivity
        // always receives the same key layout.
        bundle.putParcelable("KEY_OPEN_SCREEN_FROM_NOTI", function instanceof FUNCTION ? function : null);
        intent.putExtra("KEY_OPEN_SCREEN_BUNDLE", bundle);
        startActivity(intent);
        if (z) {
            AnalyticsLogger.INSTANCE.logPermissionStatus(this, "main", "");
        }
        finish();
    }

    /**
     * First permission screen. It sets waitingForPermission so onResume rechecks on return, hides
     * the splash and the second screen, and wires Allow to a runtime write-storage request. The
     * result arrives in onRequestPermissionsResult under code 999.
     */
    public final void showFirstPermission() {
        ViewGroup splashView;
        ViewGroup firstContainer;
        ViewGroup secondContainer;
        AnalyticsLogger.INSTANCE.logPermissionStatus(null, "policy_screen ", "");
        this.waitingForPermission = true;
        ActivitySplashBinding activitySplashBinding = this.binding;
        if (activitySplashBinding != null && (splashView = activitySplashBinding.splashSplashView) != null) {
            splashView.setVisibility(View.GONE);
        }
        ActivitySplashBinding activitySplashBinding2 = this.binding;
        if (activitySplashBinding2 != null && (secondContainer = activitySplashBinding2.splashSecondPermissionContainer) != null) {
            secondContainer.setVisibility(View.GONE);
        }
        ActivitySplashBinding activitySplashBinding3 = this.binding;
        if (activitySplashBinding3 != null && (firstContainer = activitySplashBinding3.splashFirstPermissionContainer) != null) {
            firstContainer.setVisibility(View.VISIBLE);
        }
        ActivitySplashBinding activitySplashBinding4 = this.binding;
        Button button = activitySplashBinding4 != null ? activitySplashBinding4.splashFirstPermissionBtnAllow : null;
        if (button != null) {
            button.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    ActivityCompat.requestPermissions(SplashActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 999);
                }
            });
        }
    }

    /**
     * View setup called from onCreate once the binding exists. It sets the title, images and HTML
     * descriptions, starts ServiceManager when it has no instance, then builds the policy text.
     * Formatting or HTML failures are swallowed so the splash still shows; a failure to start the
     * service is logged.
     */
    public final void initView() {
        ImageView firstImage;
        ImageView secondImage;
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.color_white));
        ActivitySplashBinding activitySplashBinding = this.binding;
        TextView titleView = activitySplashBinding != null ? activitySplashBinding.splashFirstPermissionTvTitle : null;
        if (titleView != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String str = String.format(getStringRes(R.string.welcome_to),
                    Arrays.copyOf(new Object[]{getStringRes(R.string.app_name)}, 1));
            titleView.setText(str);
        }
        ActivitySplashBinding activitySplashBinding2 = this.binding;
        if (activitySplashBinding2 != null && (firstImage = activitySplashBinding2.splashFirstPermissionImg) != null) {
            Glide.with(this).load(R.drawable.img_first_permission).into(firstImage);
        }
        ActivitySplashBinding activitySplashBinding3 = this.binding;
        if (activitySplashBinding3 != null && (secondImage = activitySplashBinding3.splashSecondPermissionImg) != null) {
            Glide.with(this).load(R.drawable.img_second_permisson).into(secondImage);
        }
        try {
            StringCompanionObject stringCompanion2 = StringCompanionObject.INSTANCE;
            // The app name is wrapped in bold HTML tags before formatting, and the same text goes
            // to both permission screens.
            String str2 = String.format(getStringRes(R.string.text_first_permission_des),
                    Arrays.copyOf(new Object[]{"<font><b>" + getStringRes(R.string.app_name) + "</b></font>"}, 1));
            ActivitySplashBinding activitySplashBinding4 = this.binding;
            setTextHtml(activitySplashBinding4 != null ? activitySplashBinding4.splashFirstPermissionTvDes : null, str2);
            ActivitySplashBinding activitySplashBinding5 = this.binding;
            setTextHtml(activitySplashBinding5 != null ? activitySplashBinding5.splashSecondPermissionTvDes : null, str2);
        } catch (Exception unused) {
        }
        try {
            // The service is only started when ServiceManager has no instance. Android 8+ goes
            // through the UtilsApp helper, while older versions call startService directly.
            if (ServiceManager.Companion.getInstance() == null) {
                Intent intent = new Intent(getBaseContext(), ServiceManager.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    UtilsApp utilsApp = UtilsApp.INSTANCE;
                    Context baseContext = getBaseContext();
                    utilsApp.startBindServiceManager(baseContext, intent, 1000);
                } else {
                    startService(intent);
                }
            }
        } catch (Exception e) {
            LoggerUtil.e(ExceptionsKt.stackTraceToString(e));
        }
        setupPolicyText();
        AnalyticsLogger.INSTANCE.logRetentionDay(this);
    }

    /**
     * Writes KEY_TERM_AND_POLICY as true every time the screen is built, before any tap. It then
     * assembles by_pressing_the_start, a space, the bold clickable policy label, " & " and the
     * bold clickable terms label. Each clickable span opens its page through UtilsApp.
     */
    public final void setupPolicyText() {
        CommonSharedPreferences.Companion.getInstance().putBoolean("KEY_TERM_AND_POLICY", true);
        String string = getStringRes(R.string.by_pressing_the_start);
        String string2 = getStringRes(R.string.text_policy);
        String string3 = getStringRes(R.string.text_policy_terms);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        SpannableString spannableString = new SpannableString(string2);
        SpannableString spannableString2 = new SpannableString(string3);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UtilsApp.INSTANCE.openWebPage(SplashActivity.this, "https://files.example/privacy-policy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(-1);
            }
        }, 0, spannableString.length(), 33);
        spannableString.setSpan(new StyleSpan(1), 0, spannableString.length(), 33);
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UtilsApp.INSTANCE.openWebPage(SplashActivity.this, "https://files.example/terms-of-use.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(-1);
            }
        }, 0, spannableString2.length(), 33);
        spannableString2.setSpan(new StyleSpan(1), 0, spannableString2.length(), 33);
        spannableStringBuilder.append((CharSequence) string);
        spannableStringBuilder.append((CharSequence) " ");
        spannableStringBuilder.append((CharSequence) spannableString);
        spannableStringBuilder.append((CharSequence) " & ");
        spannableStringBuilder.append((CharSequence) spannableString2);
        ActivitySplashBinding activitySplashBinding = this.binding;
        TextView policyView = activitySplashBinding != null ? activitySplashBinding.actSplashTvPolicy : null;
        if (policyView != null) {
            policyView.setText(spannableStringBuilder);
        }
        ActivitySplashBinding activitySplashBinding2 = this.binding;
        TextView policyView2 = activitySplashBinding2 != null ? activitySplashBinding2.actSplashTvPolicy : null;
        if (policyView2 != null) {
            // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive
            // taps.
            policyView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        ActivitySplashBinding activitySplashBinding3 = this.binding;
        TextView policyView3 = activitySplashBinding3 != null ? activitySplashBinding3.actSplashTvPolicy : null;
        if (policyView3 != null) {
            policyView3.setHighlightColor(0);
        }
    }

    /**
     * Second permission screen, shown when the runtime request is denied and the system will no
     * longer offer a rationale. Its button opens this app's details page in system settings and
     * stores ReturnFromSettingsAction for onResume to run.
     */
    public final void showSecondPermission() {
        ViewGroup splashView;
        ViewGroup firstContainer;
        ViewGroup secondContainer;
        ActivitySplashBinding activitySplashBinding = this.binding;
        if (activitySplashBinding != null && (splashView = activitySplashBinding.splashSplashView) != null) {
            splashView.setVisibility(View.GONE);
        }
        ActivitySplashBinding activitySplashBinding2 = this.binding;
        if (activitySplashBinding2 != null && (secondContainer = activitySplashBinding2.splashSecondPermissionContainer) != null) {
            secondContainer.setVisibility(View.VISIBLE);
        }
        ActivitySplashBinding activitySplashBinding3 = this.binding;
        if (activitySplashBinding3 != null && (firstContainer = activitySplashBinding3.splashFirstPermissionContainer) != null) {
            firstContainer.setVisibility(View.GONE);
        }
        ActivitySplashBinding activitySplashBinding4 = this.binding;
        Button button = activitySplashBinding4 != null ? activitySplashBinding4.splashSecondPermissionBtnAllow : null;
        if (button != null) {
            button.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Activity activity = SplashActivity.this;
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    String str = String.format("package:%s", Arrays.copyOf(new Object[]{SplashActivity.this.getPackageName()}, 1));
                    Uri uri = Uri.parse(str);
                    activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri));
                    SplashActivity splashActivity = SplashActivity.this;
                    SplashActivity.setResumeAction(splashActivity, new ReturnFromSettingsAction(splashActivity));
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(i, permissions, grantResults);
        if (i == 999) {
            if (isGranted(grantResults)) {
                checkAndroid11Permission();
                return;
            }
            AnalyticsLogger.INSTANCE.logPermissionStatus(this, "permission", "not_grant_permission");
            Toast.makeText(this, R.string.grantfailed, 0).show();
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                return;
            }
            showSecondPermission();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.waitingForPermission) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !checkStoragePermissionAndroid11()) {
                showFirstPermission();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkStoragePermission()) {
                Function0<Unit> function0 = this.resumeAction;
                if (function0 != null) {
                    function0.invoke();
                }
            }
        }
    }

    /**
     * Null views are ignored and parse errors swallowed. Android 7+ uses the flagged fromHtml
     * overload, while older versions use the single-argument one.
     */
    public final void setTextHtml(TextView view, String value) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (view != null) {
                    view.setText(Html.fromHtml(value, 63));
                    return;
                }
                return;
            }
            if (view != null) {
                view.setText(Html.fromHtml(value));
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Runs after the runtime permission is granted. On Android 11+ without all-files access, it
     * opens the per-app settings screen with request code 120, falling back to the general
     * all-files list. If both attempts throw, storageAccessFailed makes the poller proceed on its
     * first tick. Below Android 11, or with access already held, MainActivity opens at once.
     */
    public final void checkAndroid11Permission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!hasStorageAccess()) {
                try {
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 120);
                } catch (Exception unused) {
                    try {
                        Intent intent2 = new Intent();
                        intent2.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                        startActivityForResult(intent2, 120);
                    } catch (Exception unused2) {
                        this.storageAccessFailed = true;
                    }
                }
                // The anonymous timer cannot name its own local variable while that variable is
                // being initialised, so this holder lets onTick cancel the timer it belongs to.
                final ObjectRef<CountDownTimer> holder = new ObjectRef<>();
                // Polls until all-files access is granted, then closes the settings screen and opens the main screen.
                CountDownTimer pollTimer = new CountDownTimer(15000L, 100L) {
                    // After 15 s (150 ticks of 100 ms) without access nothing happens here; the
                    // onResume recheck reacts when the user comes back.
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (SplashActivity.checkStorageAccess(SplashActivity.this)) {
                            // Closes the settings screen started with request code 120 before
                            // MainActivity opens.
                            SplashActivity.this.finishActivity(120);
                            CountDownTimer element = holder.element;
                            if (element != null) {
                                element.cancel();
                            }
                            SplashActivity.launchMainScreenFrom(SplashActivity.this, true);
                        }
                    }
                };
                holder.element = pollTimer;
                // Stored on the activity so that onDestroy stops polling if the splash goes away
                // first.
                this.fallbackTimer = pollTimer;
                CountDownTimer countDownTimer = holder.element;
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                return;
            }
            launchMainScreen(true);
            return;
        }
        launchMainScreen(true);
    }

    /**
     * Uses isExternalStorageManager, which needs Android 11+; it is only reached on that path.
     * storageAccessFailed also counts as access.
     */
    public final boolean hasStorageAccess() {
        return Environment.isExternalStorageManager() || this.storageAccessFailed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CountDownTimer countDownTimer = this.timeoutTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CountDownTimer countDownTimer2 = fallbackTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        this.timeoutTimer = null;
        fallbackTimer = null;
        ConfigAds configAds = ConfigAds.Companion.getInstance();
        configAds.destroySplash();
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
