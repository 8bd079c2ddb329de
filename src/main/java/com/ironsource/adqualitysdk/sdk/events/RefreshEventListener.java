/*
 * Records each generated event in the controller's session, then asks the controller to refresh
 * with it, passing a RefreshTask that later calls EventController.refresh.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public class RefreshEventListener implements EventListener {
    public final EventController controller;

    public RefreshEventListener(EventController eventController) {
        controller = eventController;
    }

    @Override
    public void onEventGenerated(JSONObject jSONObject) {
        EventController.getEventSession(controller).record(jSONObject);
        EventController.refreshEvent(controller, jSONObject, new RefreshTask(this));
    }
}
