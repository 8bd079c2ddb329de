/*
 * On each generated event, it records the event in the controller's event session, then sends it
 * along with the code fetched for the controller's current code, using a NotifyListener that wraps
 * this listener as the result callback.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventGeneratedListener implements EventListener {
    public final EventController controller;
    public final JSONArray array;
    public final List list;
    /**
     * Read by the notify tasks through NotifyListener.generator.
     */
    public final EventNotifier notifier;

    public EventGeneratedListener(EventController eventController, JSONArray jSONArray, List list, EventNotifier eventNotifier) {
        controller = eventController;
        array = jSONArray;
        this.list = list;
        notifier = eventNotifier;
    }

    @Override
    public void onEventGenerated(JSONObject jSONObject) {
        EventController.getEventSession(controller).record(jSONObject);
        EventController.getRequestSender(controller).send(EventController.getCodeSource(controller).fetchCode(EventController.getCode(controller)), jSONObject, new NotifyListener(this));
    }
}
