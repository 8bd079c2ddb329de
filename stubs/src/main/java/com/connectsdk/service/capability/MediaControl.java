/* Stand-in for ConnectSDK (not served by Maven Central): a TV on this machine for casting. */
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl {
    void stop(ResponseListener<Object> listener);

    /** The playing media's position, in milliseconds. */
    void getPosition(PositionListener listener);

    interface PositionListener extends ResponseListener<Long> {
    }
}
