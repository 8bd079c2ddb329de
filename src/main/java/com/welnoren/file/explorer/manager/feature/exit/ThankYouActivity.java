/*
 * Shows a thank-you layout briefly and then closes the activities in its task. Companion.start
 * launches it into a fresh task that clears any existing one and is kept out of recents. onCreate
 * schedules finishAffinity on the main looper 2000 ms later, sets the layout and paints the status
 * bar.
 */
package com.welnoren.file.explorer.manager.feature.exit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.welnoren.file.explorer.manager.base.BaseActivity;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ThankYouActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * finishAffinity finishes this activity and those below it in the task that share its
     * affinity. Because of the CLEAR_TASK launch, that ends the whole task.
     */
    public static final void finishAll(ThankYouActivity thankYouActivity) {
        Intrinsics.checkNotNullParameter(thankYouActivity, "this$0");
        thankYouActivity.finishAffinity();
    }

    public final void initView() {
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.color_white));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ThankYouActivity thankYouActivity = this;
        // The delay is posted before the layout is set, so the 2000 ms are counted from creation.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ThankYouActivity.finishAll(thankYouActivity);
            }
        }, 2000L);
        setContentView(R.layout.activity_thank_you);
        initView();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ThankYouActivity.class);
            // NEW_TASK lets a non-Activity context start this activity. Combined with CLEAR_TASK,
            // any existing activities in the task are removed, so this screen is the only one
            // left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
