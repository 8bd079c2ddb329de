/*
 * Calls onClick on the AnalyzeItemAction it holds when its view is clicked. CommonItemAnalyzeView
 * sets it on the header container, so a header tap does what the more button's ActionClickListener
 * does.
 */
package com.welnoren.file.explorer.manager.feature.analyze.viewholder;

import android.view.View;

import app.misc.common.AnalyzeItemAction;

import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;

public final class ContainerClickListener extends OnSingleClickListener {
    public final AnalyzeItemAction action;

    public ContainerClickListener(AnalyzeItemAction analyzeItemAction) {
        super();
        this.action = analyzeItemAction;
    }

    @Override // com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
    public void onSingleClick(View view) {
        this.action.onClick();
    }
}
