/*
 * Deferred event for one activity. execute wraps the stored activity in a one-element list and
 * sends it under the stored name through the ViewTracker's options, with both flags false.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

import java.util.Collections;

public final class ViewEventTask extends BaseTask2 {
    public ViewTracker outer;
    public String eventName;
    public Activity activity;

    public ViewEventTask(ViewTracker viewTracker, String str, Activity activity) {
        this.outer = viewTracker;
        this.eventName = str;
        this.activity = activity;
    }

    @Override
    public final void execute() throws Exception {
        EvalOptions.sendEvent(this.outer.options, this.eventName, false, false, Collections.singletonList(this.activity));
    }
}
