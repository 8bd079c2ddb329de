/*
 * Starts the chain that eventually runs finalAction after loadAdsByIds has queued its work for
 * each id. It holds the controller and the runnable for the later hops.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class SendTask extends BaseTask2 {

    public final AdQualityController controller;
    public final Runnable runnable;

    public SendTask(final AdQualityController controller, final Runnable runnable) {
        this.controller = controller;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        TaskExecutor.post(new SendInnerTask(this));
    }
}
