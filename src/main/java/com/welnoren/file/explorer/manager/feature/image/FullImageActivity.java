/*
 * Opens an image from the launching intent's data URI in a full-screen fragment, but only once
 * storage access is in place. onCreate binds the layout, fills the text of both permission panels
 * and stores permissionCallback, which opens the image; donePermission runs that callback once and
 * then clears it. Without access, the first panel asks for WRITE_EXTERNAL_STORAGE. If that is
 * denied and no rationale can be shown, the second panel sends the user to app settings. If it is
 * granted, checkAndroid11Permission also asks for all-files access above SDK Q and polls for it.
 * onResume re-checks on every return and calls donePermission once access is present.
 */
package com.welnoren.file.explorer.manager.feature.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.misc.FullImageFragment;
import kotlin.jvm.internal.Ref;

import com.welnoren.file.explorer.manager.base.BaseActivity;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.databinding.CommonOpenActivityBinding;
import com.bumptech.glide.Glide;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class FullImageActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);
    /**
     * Set in onCreate and cleared after its single run, so the image is opened at most once per
     * callback.
     */
    public Function0<Unit> permissionCallback;
    /**
     * Null until setContentView in onCreate; every use checks it for null first.
     */
    public CommonOpenActivityBinding binding;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Static bridges that let the anonymous listeners and the timer reach private-flow methods of
     * the activity.
     */
    public static final void runDonePermission(FullImageActivity fullImageActivity) {
        fullImageActivity.donePermission();
    }

    public static final void openMainScreen(FullImageActivity fullImageActivity) {
        fullImageActivity.startMainAtc();
    }

    /**
     * Loads the two illustration drawables with Glide into the first and second panels' images.
     */
    public final void initView() {
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.color_white));
        CommonOpenActivityBinding commonOpenActivityBinding = this.binding;
        if (commonOpenActivityBinding != null) {
            ImageView imageView = commonOpenActivityBinding.firstImage;
            if (imageView != null) {
                Glide.with(this).load(R.drawable.img_first_permission).into(imageView);
            }
        }
        CommonOpenActivityBinding commonOpenActivityBinding2 = this.binding;
        if (commonOpenActivityBinding2 != null) {
            ImageView imageView2 = commonOpenActivityBinding2.secondImage;
            if (imageView2 != null) {
                Glide.with(this).load(R.drawable.img_second_permisson).into(imageView2);
            }
        }
    }

    /**
     * Hides the image frame and the second panel (8 is View.GONE) and shows the first panel (0 is
     * View.VISIBLE). Setting the listener again on a later call replaces the previous one, so
     * clicks never stack.
     */
    public final void showFirstPermission() {
        CommonOpenActivityBinding commonOpenActivityBinding = this.binding;
        FrameLayout frameLayout = commonOpenActivityBinding == null ? null : commonOpenActivityBinding.frameLayoutContainer;
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        CommonOpenActivityBinding commonOpenActivityBinding2 = this.binding;
        ViewGroup secondContainer = commonOpenActivityBinding2 == null ? null : commonOpenActivityBinding2.secondContainer;
        if (secondContainer != null) {
            secondContainer.setVisibility(8);
        }
        CommonOpenActivityBinding commonOpenActivityBinding3 = this.binding;
        ViewGroup firstContainer = commonOpenActivityBinding3 == null ? null : commonOpenActivityBinding3.firstContainer;
        if (firstContainer != null) {
            firstContainer.setVisibility(0);
        }
        CommonOpenActivityBinding commonOpenActivityBinding4 = this.binding;
        if (commonOpenActivityBinding4 != null) {
            Button button = commonOpenActivityBinding4.firstAllowButton;
            if (button != null) {
                button.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // On M and above without permission, this sends the runtime request with
                        // code 999, which is answered in onRequestPermissionsResult. Otherwise
                        // access is already present and the image opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !FullImageActivity.this.checkStoragePermission()) {
                            ActivityCompat.requestPermissions(FullImageActivity.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 999);
                        } else {
                            FullImageActivity.openMainScreen(FullImageActivity.this);
                        }
                    }
                });
            }
        }
    }

    /**
     * This guard stops the image from opening without permission even when the callback has fired.
     */
    public final void startMainAtc() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkStoragePermission()) {
            return;
        }
        // No fragment transaction is started on a finishing or destroyed activity, since this can
        // also be reached from the timer callback.
        if (!isDestroyed() && !isFinishing()) {
            Uri uri = getIntent().getData();
            // Falls back to an empty string when the intent carries no data URI, and the fragment
            // then receives "".
            String uri2 = "";
            if (uri != null) {
                String uriString = uri.toString();
                if (uriString != null) {
                    uri2 = uriString;
                }
            }
            LoggerUtil.INSTANCE.d("openFileManager image,uri=" + uri2);
            FullImageFragment fullImageFragment = FullImageFragment.factory.newInstance(uri2, uri2, false, "device");
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
            // the state has been saved. That can happen while the settings screen is in front.
            getSupportFragmentManager().beginTransaction().replace(R.id.commonOpenFrameLayoutContainer, fullImageFragment == null ? new FullImageFragment() : fullImageFragment, fullImageFragment.getClass().getName()).commitAllowingStateLoss();
            // Switches the view from the permission panels to the image frame.
            CommonOpenActivityBinding commonOpenActivityBinding = this.binding;
            ViewGroup firstContainer = commonOpenActivityBinding == null ? null : commonOpenActivityBinding.firstContainer;
            if (firstContainer != null) {
                firstContainer.setVisibility(8);
            }
            CommonOpenActivityBinding commonOpenActivityBinding2 = this.binding;
            FrameLayout frameLayout = commonOpenActivityBinding2 == null ? null : commonOpenActivityBinding2.frameLayoutContainer;
            if (frameLayout != null) {
                frameLayout.setVisibility(0);
            }
            CommonOpenActivityBinding commonOpenActivityBinding3 = this.binding;
            ViewGroup secondContainer = commonOpenActivityBinding3 != null ? commonOpenActivityBinding3.secondContainer : null;
            if (secondContainer != null) {
                secondContainer.setVisibility(8);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        this.binding = (CommonOpenActivityBinding) DataBindingUtil.setContentView(this, R.layout.common_open_activity);
        try {
            StringCompanionObject stringHelper = StringCompanionObject.INSTANCE;
            // Fills the placeholder in text_first_permission_des with the app name wrapped in bold
            // font tags; the result is rendered as HTML by setTextHtml. Both panels get the same
            // text.
            String format = String.format(getStringRes(R.string.text_first_permission_des), Arrays.copyOf(new Object[]{"<font><b>" + getStringRes(R.string.app_name) + "</b></font>"}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            CommonOpenActivityBinding commonOpenActivityBinding = this.binding;
            setTextHtml(commonOpenActivityBinding == null ? null : commonOpenActivityBinding.firstDescription, format);
            CommonOpenActivityBinding commonOpenActivityBinding2 = this.binding;
            setTextHtml(commonOpenActivityBinding2 != null ? commonOpenActivityBinding2.secondDescription : null, format);
        } catch (Exception unused) {
        }
        // Wraps startMainAtc as a Kotlin function object so that donePermission can run it and
        // then drop it.
        this.permissionCallback = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invokeVoid();
                return Unit.INSTANCE;
            }

            public final void invokeVoid() {
                FullImageActivity.openMainScreen(FullImageActivity.this);
            }
        };
        initView();
        // Below M, or when permission is already granted, no panel is shown here; onResume then
        // opens the image.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkStoragePermission()) {
            return;
        }
        showFirstPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        super.onRequestPermissionsResult(i, strArr, iArr);
        // 999 matches the request sent from the first panel's allow button.
        if (i == 999) {
            if (!isGranted(iArr)) {
                Toast.makeText(this, R.string.grantfailed, 0).show();
                // A true rationale means the user can still be asked in-app, so the first panel
                // stays. False after a denial means the system will not prompt again, so the
                // second panel points to app settings instead.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    return;
                }
                showSecondPermission();
                return;
            }
            // A grant continues into the all-files access check, which ends in donePermission.
            checkAndroid11Permission();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !checkStoragePermissionAndroid11()) {
            showFirstPermission();
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkStoragePermission()) {
            // Because donePermission clears the callback, later resumes after the image has opened
            // do nothing.
            donePermission();
        }
    }

    /**
     * A null view is ignored and any exception from HTML parsing is swallowed, leaving the old
     * text in place.
     */
    public final void setTextHtml(TextView textView, String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        try {
            // The two-argument Html.fromHtml exists from N onward; older releases use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (textView != null) {
                    textView.setText(Html.fromHtml(str, 63));
                }
            } else if (textView != null) {
                textView.setText(Html.fromHtml(str));
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Below SDK Q+1, or when all-files access is already held, this goes straight to
     * donePermission. Otherwise it opens the settings screen and polls until access appears.
     */
    public final void checkAndroid11Permission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    // Opens the settings page for this package. If that throws, the catch opens
                    // the general all-files access screen instead.
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivityForResult(intent, 120);
                } catch (Exception unused) {
                    Intent intent2 = new Intent();
                    intent2.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                    startActivityForResult(intent2, 120);
                }
                // The holder lets onTick reach the timer object; it is filled right after
                // construction, before start.
                final Ref.ObjectRef<CountDownTimer> nativeAdHolder = new Ref.ObjectRef<>();
                // Polls until the all-files access has been granted in the settings screen
                CountDownTimer timer = new CountDownTimer(10000L, 100L) {
                    @Override
                    public void onTick(long j) {
                        if (Environment.isExternalStorageManager()) {
                            // Closes the settings screen launched with request code 120, returning
                            // the user to this activity.
                            FullImageActivity.this.finishActivity(120);
                            CountDownTimer countDownTimer = nativeAdHolder.element;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            if (Environment.isExternalStorageManager()) {
                                FullImageActivity.runDonePermission(FullImageActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                nativeAdHolder.element = timer;
                timer.start();
            } else {
                donePermission();
            }
        } else {
            donePermission();
        }
    }

    /**
     * Runs the stored callback and then nulls it, so repeated calls from onResume, the timer or
     * the permission result open the image only once.
     */
    public final void donePermission() {
        Function0<Unit> function0 = this.permissionCallback;
        if (function0 != null) {
            function0.invoke();
        }
        this.permissionCallback = null;
    }

    /**
     * Mirror of showFirstPermission that shows the second panel, whose button leads to the system
     * settings page for this app.
     */
    public final void showSecondPermission() {
        CommonOpenActivityBinding commonOpenActivityBinding = this.binding;
        FrameLayout frameLayout = commonOpenActivityBinding == null ? null : commonOpenActivityBinding.frameLayoutContainer;
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        CommonOpenActivityBinding commonOpenActivityBinding2 = this.binding;
        ViewGroup secondContainer = commonOpenActivityBinding2 == null ? null : commonOpenActivityBinding2.secondContainer;
        if (secondContainer != null) {
            secondContainer.setVisibility(0);
        }
        CommonOpenActivityBinding commonOpenActivityBinding3 = this.binding;
        ViewGroup firstContainer = commonOpenActivityBinding3 == null ? null : commonOpenActivityBinding3.firstContainer;
        if (firstContainer != null) {
            firstContainer.setVisibility(8);
        }
        CommonOpenActivityBinding commonOpenActivityBinding4 = this.binding;
        if (commonOpenActivityBinding4 != null) {
            Button button = commonOpenActivityBinding4.secondAllowButton;
            if (button != null) {
                button.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !FullImageActivity.this.checkStoragePermission()) {
                            Activity fullImageActivity = FullImageActivity.this;
                            StringCompanionObject stringHelper = StringCompanionObject.INSTANCE;
                            // Builds a "package:<name>" URI, for example "package:com.example",
                            // which the APPLICATION_DETAILS_SETTINGS screen uses to show this
                            // app's page. On return, onResume re-checks the permission.
                            String uriString = String.format("package:%s", Arrays.copyOf(new Object[]{FullImageActivity.this.getPackageName()}, 1));
                            Intrinsics.checkNotNullExpressionValue(uriString, "format(format, *args)");
                            Uri parse = Uri.parse(uriString);
                            fullImageActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", parse));
                        } else {
                            FullImageActivity.openMainScreen(FullImageActivity.this);
                        }
                    }
                });
            }
        }
    }

    /**
     * Holds no members beyond its constructors.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
