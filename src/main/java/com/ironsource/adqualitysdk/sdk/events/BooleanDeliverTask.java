/*
 * Carries a boolean already read by a BooleanLookupTask and, when run, passes it to that task's
 * callback.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class BooleanDeliverTask extends BaseTask2 {

    public BooleanLookupTask owner;
    public boolean result;

    public BooleanDeliverTask(BooleanLookupTask task, boolean value) {
        owner = task;
        result = value;
    }

    @Override
    public final void runTask() {
        owner.callback.onBoolean(result);
    }
}
