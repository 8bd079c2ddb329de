/*
 * Displays an office document whose path, type and title arrive as intent extras. onCreate
 * inflates the layout and calls initView, which loads a native ad into the banner frame, colours
 * and titles the header by file type, and builds an EzOffice subclass. That subclass supplies this
 * activity, the app name and a temp directory, and places the rendered view into the container
 * once opening finishes. The construction time and onDestroy together log how long the document
 * was read.
 */
package com.welnoren.file.explorer.manager.base.office.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.misc.AnalyticsLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.Unit;

import com.welnoren.file.explorer.manager.base.BaseActivity;
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;
import com.ex_file.office.EzOffice;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.io.File;

public final class EzOfficeViewActivity extends BaseActivity {

    private EzOffice ezOffice;
    private RelativeLayout frlActivityOfficeView;
    /**
     * Set when the instance is constructed, before onCreate, so the logged duration covers the
     * activity's whole life; created at 1000 ms and destroyed at 61000 ms gives "60000".
     */
    private long mStartTime = System.currentTimeMillis();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_view);
        // Must follow setContentView, because initView looks up every view by id.
        initView();
    }

    @Override
    public void onDestroy() {
        long endTime = System.currentTimeMillis();
        long durationTime = endTime - mStartTime;
        // Logged before super.onDestroy, with the duration sent as a millisecond count in string
        // form.
        AnalyticsLogger.trackAllEvents(
                getApplicationContext(),
                TrackingEventName.READ_DOCUMENT,
                new Pair<>("action_type", "end"),
                new Pair<>("duration", String.valueOf(durationTime))
        );
        super.onDestroy();
    }

    private BaseHeaderView headerView;

    private void initView() {
        FrameLayout nativeBannerAds = findViewById(R.id.office_nativeBanner);
        // Static call with default-argument mask 24: the two nullable arguments use their defaults
        ConfigAds.Companion.getInstance().loadNativeAd(this,
                nativeBannerAds,
                "ac_office",
                null,
                null,
                new HideBannerAction(nativeBannerAds),
                NoOpAction.INSTANCE);

        frlActivityOfficeView = findViewById(R.id.frl_activity_office__view);

        headerView = findViewById(R.id.office_headerView);
        if (headerView != null) {
            headerView.setHeaderTitleColor(R.color.color_white);
        }
        if (headerView != null) {
            headerView.setHeaderTitleLine(1);
        }

        Intent intent = getIntent();
        // Any of these extras may be null; a null title falls back to an empty header title
        // further down.
        String readPath = intent.getStringExtra("file_path");
        String type = intent.getStringExtra("file_type");
        String title = intent.getStringExtra("file_title");

        // Apply color
        if (StringsKt.equals(type, "DOCX", true)) {
            if (headerView != null) {
                // setBackgroundColor takes a resolved colour int, while setHeaderBackGroundColor
                // below is given the raw resource id.
                headerView.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.color_docx)
                );
            }
            if (headerView != null) {
                headerView.setHeaderBackGroundColor(R.color.color_docx);
            }
        } else if (StringsKt.equals(type, "PPT", true)) {
            if (headerView != null) {
                headerView.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.color_ppt)
                );
            }
            if (headerView != null) {
                headerView.setHeaderBackGroundColor(R.color.color_ppt);
            }
        } else if (StringsKt.equals(type, "TXT", true)) {
            if (headerView != null) {
                headerView.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.color_txt)
                );
            }
            if (headerView != null) {
                headerView.setHeaderBackGroundColor(R.color.color_txt);
            }
        }

        if (headerView != null) {
            // The left header button runs BackAction, which routes through onBackPressed just like
            // the system back key.
            headerView.setLeftAction(new CommonAction(null, new BackAction(), 1, null), R.drawable.ic_back_white);
        }

        if (headerView != null) {
            headerView.setTitle(title == null ? "" : title);
        }

        // Khởi tạo EzOffice
        ezOffice = new EzOffice() {
            @Override
            public Activity getActivity() {
                return EzOfficeViewActivity.this;
            }

            @Override
            public String getAppName() {
                return EzOfficeViewActivity.this.getResources().getString(R.string.app_name);
            }

            @Override
            public File getTemporaryDirectory() {
                // getExternalFilesDir returns null when shared storage is unavailable, so internal
                // app storage is the fallback.
                File dir = EzOfficeViewActivity.this.getExternalFilesDir(null);
                if (dir == null) dir = EzOfficeViewActivity.this.getFilesDir();
                return dir;
            }

            @Override
            public void openFileFinish() {
                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.CENTER_HORIZONTAL);
                if (frlActivityOfficeView != null) {
                    // Centring gravity on the container keeps the document view in the middle when
                    // it is smaller than the screen.
                    frlActivityOfficeView.setGravity(Gravity.CENTER);
                }
                // Zoom is reset to 1.0 before the view is attached so it first appears at natural
                // scale.
                getView().setZoom(1.0f, false);
                if (frlActivityOfficeView != null) {
                    frlActivityOfficeView.addView(getView(), params);
                }
            }

            @Override
            public void completeLayout() {

                // Only posts a log line to the UI thread, then keeps EzOffice's default behaviour.
                EzOfficeViewActivity.this.runOnUiThread(() -> Log.e("TAG", "run:aaa " ));
                super.completeLayout();
            }

            @Override
            public boolean isChangePage() {
                // Logs on the UI thread and returns EzOffice's own page-change answer unchanged.
                EzOfficeViewActivity.this.runOnUiThread(() -> Log.e("TAG", "run:bbbbbb " ));
                return super.isChangePage();
            }

            @Override
            public void error(int i) {
                super.error(i);
            }
        };

        // Mở tài liệu
        ezOffice.openFile(readPath);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Wraps onBackPressed as a zero-argument Kotlin function returning Unit, the form CommonAction
     * accepts.
     */
    private final class BackAction extends Lambda implements Function0 {
        public BackAction() {
            super(0);
        }
        @Override
        public Object invoke() {
            goBack();
            return Unit.INSTANCE;
        }
        public final void goBack() {
            EzOfficeViewActivity.this.onBackPressed();
        }
    }
}
