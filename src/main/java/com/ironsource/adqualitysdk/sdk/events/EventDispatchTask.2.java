/*
 * Deferred send queued by EventCallback.onEvent. execute calls EvalOptions.sendEvent with the
 * callback's options, the third flag false and the fourth set to the stored sticky value.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class EventDispatchTask extends BaseTask {
    public EventCallback outer;
    public String eventName;
    public boolean sticky;
    public List arguments;

    public EventDispatchTask(EventCallback eventCallback, String str, boolean z, List list) {
        this.outer = eventCallback;
        this.eventName = str;
        this.sticky = z;
        this.arguments = list;
    }

    @Override
    public final void execute() {
        EvalOptions.sendEvent(this.outer.options, this.eventName, false, this.sticky, this.arguments);
    }
}
