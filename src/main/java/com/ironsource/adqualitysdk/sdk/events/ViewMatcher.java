/*
 * Accepts or rejects a view by running the stored ViewInvoker with the options' context, the
 * options and a one-element list holding the view, then reading the result as a boolean.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

import java.util.Collections;

public final class ViewMatcher implements ViewFilter {

    public ViewInvoker invoker;
    public EvalOptions options;

    public ViewMatcher(EvalOptions evalOptions, ViewInvoker viewInvoker) {
        this.options = evalOptions;
        this.invoker = viewInvoker;
    }

    @Override
    public final boolean accept(View view) {
        return this.invoker.invoke(EvalOptions.contextOf(this.options), this.options, Collections.singletonList(view)).asBoolean();
    }
}
