/*
 * Last hop of the chain: back on TaskExecutor, it submits the finalAction runnable that SendTask
 * carries.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class RunTask extends BaseTask2 {
    public ReportPostTask reportPost;

    public RunTask(final ReportPostTask reportPost) {
        this.reportPost = reportPost;
    }

    @Override
    public final void run() {
        TaskExecutor.submit(reportPost.sendInner.sendTask.runnable);
    }
}
