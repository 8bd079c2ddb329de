/*
 * Second hop of the finalAction chain: it submits a ReportPostTask that keeps a reference back to
 * this task.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class SendInnerTask extends BaseTask2 {

    public final SendTask sendTask;

    public SendInnerTask(final SendTask sendTask) {
        this.sendTask = sendTask;
    }

    @Override
    public final void run() {
        TaskExecutor.submit(new ReportPostTask(this));
    }
}
