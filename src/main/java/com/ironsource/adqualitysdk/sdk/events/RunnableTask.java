/*
 * Wraps a plain Runnable as a task so that init can run it on TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class RunnableTask extends BaseTask2 {
    public Runnable task;

    public RunnableTask(final Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }
}
