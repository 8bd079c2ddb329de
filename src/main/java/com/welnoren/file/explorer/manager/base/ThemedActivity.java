/*
 * Sets up an activity window from the app's theme settings. onCreate paints the window background
 * according to the current AppTheme. initStatusBarResources makes the status bar translucent and
 * tints the navigation bar a darkened white. getThemeColor and getWhiteColor give subclasses the
 * preference-driven main color and the fixed white resource.
 */
package com.welnoren.file.explorer.manager.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import app.misc.AppTheme;
import app.misc.ColorUtils;
import kotlin.jvm.internal.Intrinsics;

import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class ThemedActivity extends BaseActivity {

    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();

    public ThemedActivity() {
    }

    public final void initStatusBarResources(View parentView) {
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        Window window = getWindow();
        // WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        window.addFlags(67108864);
        // The navigation bar color comes from the white resource, not from getThemeColor, so it
        // stays the same whatever main color is chosen.
        int darkenColor = ColorUtils.darkenColor(getWhiteColor());
        window.setNavigationBarColor(darkenColor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any theme other than LIGHT or BLACK falls through to the dark holo background, so a new
        // AppTheme value gets that background unless a branch is added here.
        if (getAppTheme() == AppTheme.LIGHT) {
            getWindow().setBackgroundDrawableResource(R.color.color_white);
        } else if (getAppTheme() == AppTheme.BLACK) {
            getWindow().setBackgroundDrawableResource(android.R.color.black);
        } else {
            getWindow().setBackgroundDrawableResource(R.color.holo_dark_background);
        }
    }

    public final int getThemeColor() {
        // Looks up the color set through the preference object on every call instead of storing it
        // in a field.
        return getColorPreference().getColors(this, getPrefs().getSharedPreferences()).getMainColor();
    }

    public final int getWhiteColor() {
        return ContextCompat.getColor(getApplicationContext(), R.color.color_white);
    }
}
