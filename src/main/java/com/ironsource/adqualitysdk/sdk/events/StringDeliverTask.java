/*
 * Holds a string read by a StringLookupTask and, when run, passes it to that task's callback.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class StringDeliverTask extends BaseTask2 {

    public StringLookupTask owner;
    public String result;

    public StringDeliverTask(StringLookupTask task, String value) {
        owner = task;
        result = value;
    }

    @Override
    public final void runTask() {
        owner.callback.onString(result);
    }
}
