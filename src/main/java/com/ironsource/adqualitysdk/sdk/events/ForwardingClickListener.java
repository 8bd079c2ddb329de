/*
 * Defers click callbacks: each dispatchClick posts a task through the dispatcher that later calls
 * the wrapped ClickCallback with the same wrapper and view. setClickListener installs it when the
 * third argument does not request direct delivery.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;

/**
 * Posts each callback to the wrapped listener through the dispatcher.
 */
public final class ForwardingClickListener implements ClickListenerWrapper.ClickCallback {
    public final ClickListenerWrapper.ClickCallback listener;
    public EvalOptions dispatcher;

    public ForwardingClickListener(EvalOptions dispatcher, ClickListenerWrapper.ClickCallback listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void dispatchClick(final ClickListenerWrapper wrapper, final View view) {
        this.dispatcher.post(new BaseTask2() {
            @Override
            public final void run() {
                listener.dispatchClick(wrapper, view);
            }
        });
    }
}
