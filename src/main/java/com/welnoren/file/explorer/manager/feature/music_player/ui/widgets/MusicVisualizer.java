package com.welnoren.file.explorer.manager.feature.music_player.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.misc.VisualizerUpdater;

import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public final class MusicVisualizer extends View {
    public Map<Integer, View> viewCache;
    public Random random;
    public final VisualizerUpdater updater;
    public Paint paint;

    public MusicVisualizer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.viewCache = new LinkedHashMap();
        this.random = new Random();
        this.paint = new Paint();
        this.updater = new VisualizerUpdater(this);
        removeCallbacks(this.updater);
        post(this.updater);
    }

    /**
     * Converts dp to pixels with unit 1 (TypedValue.COMPLEX_UNIT_DIP) and truncates the result; at
     * density 2.0, 7 dp gives 14 px.
     */
    public final int dpToPx(int i) {
        Resources resources = getResources();
        return (int) TypedValue.applyDimension(1, i, resources.getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(getContext().getResources().getColor(R.color.colorAccent));
        // Three bars of random height along the bottom edge
        canvas.drawRect(dpToPx(0), getHeight() - (this.random.nextInt(Math.max(1, (int) (getHeight() / 1.5F) - 25)) + 40), dpToPx(7), getHeight() - 15, this.paint);
        // Each bar's height is nextInt(bound) + 40, where bound is (int)(height / 1.5) - 25,
        // floored at 1 because nextInt rejects bounds below 1; for a 150 px view the bound is 75,
        // so bar tops fall between 36 and 110.
        canvas.drawRect(dpToPx(10), getHeight() - (this.random.nextInt(Math.max(1, (int) (getHeight() / 1.5F) - 25)) + 40), dpToPx(17), getHeight() - 15, this.paint);
        canvas.drawRect(dpToPx(20), getHeight() - (this.random.nextInt(Math.max(1, (int) (getHeight() / 1.5F) - 25)) + 40), dpToPx(27), getHeight() - 15, this.paint);
    }

    @Override
    public void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
        // Restart the updates when visible, stop them when gone
        if (i != 0) {
            // INVISIBLE (4) returns here and leaves any queued updater in place; only GONE (8)
            // removes it.
            if (i != 8) {
                return;
            }
            removeCallbacks(this.updater);
        } else {
            removeCallbacks(this.updater);
            post(this.updater);
        }
    }
}
