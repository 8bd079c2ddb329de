/*
 * Forwards a click on a view to the AnalyzeItemAction it holds by calling its onClick.
 * CommonItemAnalyzeView attaches it to the more button of a section that has at least one item.
 */
package com.welnoren.file.explorer.manager.feature.analyze.viewholder;

import android.view.View;

import app.misc.common.AnalyzeItemAction;

import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;

public final class ActionClickListener extends OnSingleClickListener {
    public final AnalyzeItemAction action;

    public ActionClickListener(AnalyzeItemAction analyzeItemAction) {
        super();
        this.action = analyzeItemAction;
    }

    @Override // com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
    public void onSingleClick(View view) {
        this.action.onClick();
    }
}
