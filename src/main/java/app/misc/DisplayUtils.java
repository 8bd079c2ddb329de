/*
 * Converts a length in density-independent pixels to physical pixels using the screen's dpi.
 */
package app.misc;

import android.content.Context;
import android.util.DisplayMetrics;

public abstract class DisplayUtils {
    public static float dpToPx(float valueInDp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // DENSITY_DEFAULT is 160 dpi, so 10 dp on a 480 dpi screen gives 30 px.
        return valueInDp * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }
}
