/*
 * Darkens an ARGB color by scaling its red, green and blue channels to 60% while keeping alpha
 * unchanged.
 */
package app.misc;

import android.graphics.Color;

import kotlin.ranges.RangesKt;

public final class ColorUtils {

    public static final ColorUtils INSTANCE = new ColorUtils();

    public static final int darkenColor(int colorToDark) {
        int mAlpha = Color.alpha(colorToDark);
        // Each float product is truncated, so red 200 becomes 120 and red 1 becomes 0.
        return Color.argb(mAlpha, RangesKt.coerceAtLeast((int) ((float) Color.red(colorToDark) * 0.6f), 0)
                , RangesKt.coerceAtLeast((int) ((float) Color.green(colorToDark) * 0.6f), 0)
                , RangesKt.coerceAtLeast((int) ((float) Color.blue(colorToDark) * 0.6f), 0));
    }

}
