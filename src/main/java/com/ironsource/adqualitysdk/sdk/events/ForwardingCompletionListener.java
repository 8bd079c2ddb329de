/*
 * Defers prepared-player callbacks: each dispatchPrepared posts a task through the dispatcher that
 * later calls the wrapped PreparedCallback with the same wrapper and player. setCompletionListener
 * installs it when the caller does not ask for direct delivery.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

/**
 * Posts each callback to the wrapped listener through the dispatcher.
 */
public final class ForwardingCompletionListener implements PreparedListenerWrapper.PreparedCallback {
    public final PreparedListenerWrapper.PreparedCallback listener;
    public EvalOptions dispatcher;

    public ForwardingCompletionListener(EvalOptions dispatcher, PreparedListenerWrapper.PreparedCallback listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void dispatchPrepared(final PreparedListenerWrapper wrapper, final MediaPlayer mp) {
        this.dispatcher.post(new BaseTask2() {
            @Override
            public final void run() {
                listener.dispatchPrepared(wrapper, mp);
            }
        });
    }
}
