/*
 * Does the work of FrameScheduler.start on the main handler. The first run creates a
 * LifecycleAdapter, registers it with ActivityTracker and tries to schedule the loop; later runs
 * do nothing because the listener is already set.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class StartFrameTask extends BaseTask2 {
    public final FrameScheduler owner;

    public StartFrameTask(FrameScheduler frameScheduler) {
        owner = frameScheduler;
    }

    @Override
    public final void runTask() {
        if (FrameScheduler.getLifecycleListener(owner) == null) {
            FrameScheduler.setLifecycleListener(owner, new LifecycleAdapter(this));
            ActivityTracker.getInstance().addCallbacks(FrameScheduler.getLifecycleListener(owner));
            FrameScheduler.schedule(owner);
        }
    }
}
