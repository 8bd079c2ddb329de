/*
 * Defers playback completion callbacks: each dispatchCompletion posts a task through the
 * dispatcher that later calls the wrapped CompletionCallback with the same wrapper and player.
 * setInfoListener installs it when the third list argument is not true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

/**
 * Posts each callback to the wrapped listener through the dispatcher.
 */
public final class ForwardingInfoListener implements CompletionListenerWrapper.CompletionCallback {
    public final CompletionListenerWrapper.CompletionCallback listener;
    public EvalOptions dispatcher;

    public ForwardingInfoListener(EvalOptions dispatcher, CompletionListenerWrapper.CompletionCallback listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void dispatchCompletion(final CompletionListenerWrapper wrapper, final MediaPlayer mp) {
        this.dispatcher.post(new BaseTask2() {
            @Override
            public final void run() {
                listener.dispatchCompletion(wrapper, mp);
            }
        });
    }
}
