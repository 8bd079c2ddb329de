package com.welnoren.file.explorer.manager.feature.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Colour preview of the item_colorpicker and selectedcolors_preference layouts.
 */
public class CircularColorsView extends View {
    public CircularColorsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
