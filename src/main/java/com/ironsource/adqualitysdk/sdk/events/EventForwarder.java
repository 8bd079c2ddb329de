/*
 * Passes each received JSON event to EventDispatcher.dispatch, together with the owner's
 * dispatcher and a fixed decoded text from StringDecryptor.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public class EventForwarder implements EventListener {
    public SdkInitFlow owner;

    public EventForwarder(SdkInitFlow owner) {
        this.owner = owner;
    }

    @Override
    public void onEventReceived(JSONObject event) {
        EventDispatcher.dispatch(AdQualityManager.getDispatcher(owner.owner), StringDecryptor.decodedText10,
                event);
    }
}
