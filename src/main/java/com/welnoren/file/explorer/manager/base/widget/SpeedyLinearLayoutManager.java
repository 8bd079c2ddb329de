package com.welnoren.file.explorer.manager.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.misc.ExceptionUtils;

import com.welnoren.file.explorer.manager.base.util.LoggerUtil;

/**
 * The type Speedy linear layout manager.
 */
public final class SpeedyLinearLayoutManager extends LinearLayoutManager {

    /**
     * This is the time in milliseconds to scroll one inch. Dividing it by screen density gives the
     * time per pixel.
     */
    private static final float MILLISECONDS_PER_INCH = 50f; // bigger = slower

    /**
     * Instantiates a new Speedy linear layout manager.
     *
     * @param context Current context, will be used to access resources.
     */
    public SpeedyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Instantiates a new Speedy linear layout manager.
     *
     * @param context       Current context, will be used to access resources.
     * @param orientation   Layout orientation. Should be {@link #HORIZONTAL} or {@link #VERTICAL}
     * @param reverseLayout When set to true, layouts from end to start.
     */
    public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Instantiates a new Speedy linear layout manager.
     *
     * @param context      Current context, will be used to access resources.
     * @param attrs        attrs.
     * @param defStyleAttr defStyleAttr.
     * @param defStyleRes  defStyleRes.
     */
    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // Failures while building or starting the scroller are logged and swallowed, so the caller
        // never sees them and the list just doesn't move.
        try {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // At 480 dpi, 50 / 480 ≈ 0.104 ms per pixel, so 1000 px takes about 104 ms.
                    // Scroll speed per inch stays the same across densities.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        } catch (Exception e) {
            LoggerUtil.e("smoothScrollToPosition, " + ExceptionUtils.format(e));
        }
    }
}
