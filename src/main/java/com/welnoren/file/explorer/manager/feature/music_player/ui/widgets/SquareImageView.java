/*
 * Image view that is always as tall as it is wide, using the width its normal measure pass
 * produced.
 */
package com.welnoren.file.explorer.manager.feature.music_player.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SquareImageView extends AppCompatImageView {
    public Map<Integer, View> viewCache;

    public SquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public void onMeasure(int i, int i2) {
        // The super call must run first so that getMeasuredWidth holds this pass's width, which
        // then also becomes the height; a view measured 120 px wide ends up 120 by 120.
        super.onMeasure(i, i2);
        // Height follows the measured width
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public SquareImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.viewCache = new LinkedHashMap();
    }
}
