/*
 * Deferred send: on execute, it calls EvalOptions.sendEvent with its stored name and list, the
 * third argument false and the fourth true.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class SilentSendTask extends BaseTask {
    public EvalOptions options;
    public String eventName;
    public List arguments;

    public SilentSendTask(EvalOptions evalOptions, String str, List list) {
        this.options = evalOptions;
        this.eventName = str;
        this.arguments = list;
    }

    @Override
    public final void execute() {
        EvalOptions.sendEvent(this.options, this.eventName, false, true, this.arguments);
    }
}
