/*
 * Queued by ActivityLifecycleTracker.sendAsync; execute passes the stored tracker, name and list
 * to dispatchEvent, which sends them again with a flag chosen by eventCounter parity.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class ActivityEventTask extends BaseTask2 {
    public ActivityLifecycleTracker outer;
    public String eventName;
    public List arguments;

    public ActivityEventTask(ActivityLifecycleTracker activityLifecycleTracker, String str, List list) {
        this.outer = activityLifecycleTracker;
        this.eventName = str;
        this.arguments = list;
    }

    @Override
    public final void execute() {
        ActivityLifecycleTracker.dispatchEvent(this.outer, this.eventName, this.arguments);
    }
}
