/*
 * Delivers one JSON event to every EventReceiver in a list when run as a Task2; a receiver that
 * throws stops delivery to the receivers after it.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import org.json.JSONObject;

public final class EventDispatchTask extends Task2 {
    public List listeners;
    public JSONObject event;

    public EventDispatchTask(List list, JSONObject jSONObject) {
        listeners = list;
        event = jSONObject;
    }

    @Override
    public final void execute() {
        for (EventReceiver receiver : (List<EventReceiver>) listeners) {
            receiver.onEventReceived(event);
        }
    }
}
