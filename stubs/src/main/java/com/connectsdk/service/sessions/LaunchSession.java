/* Stand-in for ConnectSDK (not served by Maven Central): a TV on this machine for casting. */
package com.connectsdk.service.sessions;

import com.connectsdk.service.capability.listeners.ResponseListener;

/** A running media launch on the device; closing it stops that media. */
public class LaunchSession {
    private final Runnable onClose;

    public LaunchSession(Runnable onClose) {
        this.onClose = onClose;
    }

    public void close(ResponseListener<Object> listener) {
        onClose.run();
        if (listener != null) listener.onSuccess(null);
    }
}
