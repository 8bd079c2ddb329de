/*
 * Static helpers for drawables: setting a ripple's radius across API levels, and building a tint
 * color filter from a ColorStateList.
 */
package app.misc;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;

public abstract class RippleUtils {

    public static void setRippleRadius(RippleDrawable rippleDrawable, int maxRippleRadius) {
        // API 23 and up has a public setRadius; older releases reach setMaxRadius by reflection,
        // and any lookup or call failure is rethrown as IllegalStateException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rippleDrawable.setRadius(maxRippleRadius);
        } else {
            // Below API 23, call setMaxRadius via reflection
            try {
                RippleDrawable.class
                        .getDeclaredMethod("setMaxRadius", int.class)
                        .invoke(rippleDrawable, maxRippleRadius);
            } catch (NoSuchMethodException
                    | InvocationTargetException
                    | IllegalAccessException exception) {
                throw new IllegalStateException("Couldn't set RippleDrawable radius", exception);
            }
        }
    }

    public static PorterDuffColorFilter createColorFilter(
            Drawable drawable, ColorStateList backgroundTint, PorterDuff.Mode mode) {
        // No tint or no mode means no filter, so callers get null rather than a filter with a
        // default color.
        if (backgroundTint == null || mode == null) {
            return null;
        }

        // Picks the tint color for the drawable's current state, or transparent when the list has
        // no entry matching that state.
        int color = backgroundTint.getColorForState(drawable.getState(), Color.TRANSPARENT);

        return new PorterDuffColorFilter(color, mode);
    }
}
