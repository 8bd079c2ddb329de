/*
 * Deferred send: on execute, it passes its stored name and list to EvalOptions.sendEvent with the
 * third argument true and the fourth false.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class ReliableSendTask extends BaseTask {
    public EvalOptions options;
    public String eventName;
    public List arguments;

    public ReliableSendTask(EvalOptions evalOptions, String str, List list) {
        this.options = evalOptions;
        this.eventName = str;
        this.arguments = list;
    }

    @Override
    public final void execute() {
        EvalOptions.sendEvent(this.options, this.eventName, true, false, this.arguments);
    }
}
