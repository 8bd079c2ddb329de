/*
 * Runs the function returned by a CommonAction when its view is clicked.
 * CommonItemAnalyzeView.setButtonAction sets it on the more button.
 */
package com.welnoren.file.explorer.manager.feature.analyze.viewholder;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;

public final class CommonActionClickListener extends OnSingleClickListener {
    public final CommonAction action;

    public CommonActionClickListener(CommonAction commonAction) {
        super();
        this.action = commonAction;
    }

    @Override // com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
    public void onSingleClick(View view) {
        // The function is fetched on every click rather than once at construction; a null result
        // makes the click do nothing.
        Function0<Unit> action = this.action.getAction();
        if (action != null) {
            action.invoke();
        }
    }
}
