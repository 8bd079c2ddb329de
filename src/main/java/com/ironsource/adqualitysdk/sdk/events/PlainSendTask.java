/*
 * Holds an options object, an event name and an argument list; execute sends them through
 * EvalOptions.sendEvent with both boolean flags false.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class PlainSendTask extends BaseTask {
    public EvalOptions options;
    public String eventName;
    public List arguments;

    public PlainSendTask(EvalOptions options, String str, List list) {
        this.options = options;
        this.eventName = str;
        this.arguments = list;
    }

    @Override
    public final void execute() {
        EvalOptions.sendEvent(this.options, this.eventName, false, false, this.arguments);
    }
}
