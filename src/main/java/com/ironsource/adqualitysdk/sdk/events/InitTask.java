/*
 * init schedules this task after the configured delay; running it queues InitCallbackTask to
 * report the init result.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class InitTask extends BaseTask2 {

    public final AdQualityController controller;

    public InitTask(final AdQualityController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        TaskExecutor.execute(new InitCallbackTask(this));
    }
}
