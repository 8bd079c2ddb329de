/*
 * Third hop of the finalAction chain: it moves from TaskExecutor onto the service handler by
 * posting a RunTask.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ReportPostTask extends BaseTask2 {

    public final SendInnerTask sendInner;

    public ReportPostTask(final SendInnerTask sendInner) {
        this.sendInner = sendInner;
    }

    @Override
    public final void run() {
        final AdService service = AdQualityController.getService(sendInner.sendTask.controller);
        service.getHandler().post(new RunTask(this));
    }
}
