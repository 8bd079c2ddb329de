/*
 * Holds an int read by a CodeTask and, when run, hands it to that task's CodeCallback.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class CodeDeliverTask extends BaseTask2 {

    public int code;
    public CodeTask owner;

    public CodeDeliverTask(CodeTask task, int value) {
        owner = task;
        code = value;
    }

    @Override
    public final void runTask() {
        owner.callback.onCode(code);
    }
}
