package com.welnoren.file.explorer.manager.feature.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button of the namepathswitch_preference layout (delete and edit).
 */
public class ThemedImageButton extends AppCompatImageButton {
    public ThemedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
