package com.ironsource.adqualitysdk.sdk.events;

import android.view.MotionEvent;
import android.view.View;

/**
 * Posts each callback to the wrapped listener through the dispatcher.
 */
public final class ForwardingTouchListener implements TouchListenerWrapper.TouchCallback {
    public final TouchListenerWrapper.TouchCallback listener;
    public EvalOptions dispatcher;

    public ForwardingTouchListener(EvalOptions dispatcher, TouchListenerWrapper.TouchCallback listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    /**
     * Posts the callback and reports the touch as not consumed.
     */
    @Override
    public final boolean dispatchTouch(final TouchListenerWrapper wrapper, final View view, final MotionEvent event) {
        this.dispatcher.post(new BaseTask2() {
            @Override
            public final void run() {
                listener.dispatchTouch(wrapper, view, event);
            }
        });
        return false;
    }
}
