/*
 * Defers seek-complete callbacks: each dispatchSeekComplete posts a task through the dispatcher
 * that later calls the wrapped SeekCompleteCallback with the same wrapper and player.
 * setPrepareListener installs it whenever the third list argument is not true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

/**
 * Posts each callback to the wrapped listener through the dispatcher.
 */
public final class ForwardingPrepareListener implements SeekCompleteListenerWrapper.SeekCompleteCallback {
    public final SeekCompleteListenerWrapper.SeekCompleteCallback listener;
    public EvalOptions dispatcher;

    public ForwardingPrepareListener(EvalOptions dispatcher, SeekCompleteListenerWrapper.SeekCompleteCallback listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void dispatchSeekComplete(final SeekCompleteListenerWrapper wrapper, final MediaPlayer mp) {
        this.dispatcher.post(new BaseTask2() {
            @Override
            public final void run() {
                listener.dispatchSeekComplete(wrapper, mp);
            }
        });
    }
}
