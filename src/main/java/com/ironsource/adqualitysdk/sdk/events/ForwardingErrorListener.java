package com.ironsource.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

/**
 * Posts each callback to the wrapped listener through the dispatcher.
 */
public final class ForwardingErrorListener implements InfoListenerWrapper.InfoCallback {
    public final InfoListenerWrapper.InfoCallback listener;
    public EvalOptions dispatcher;

    public ForwardingErrorListener(EvalOptions dispatcher, InfoListenerWrapper.InfoCallback listener) {
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    /**
     * Posts the callback and reports it as not handled.
     */
    @Override
    public final boolean dispatchInfo(final InfoListenerWrapper wrapper, final MediaPlayer mp, final int what, final int extra) {
        this.dispatcher.post(new BaseTask2() {
            @Override
            public final void run() {
                listener.dispatchInfo(wrapper, mp, what, extra);
            }
        });
        return false;
    }
}
