/*
 * Ties the frame loop to activities. A start schedules the loop of the FrameScheduler behind the
 * owning StartFrameTask, and a stop clears that scheduler's flag, so the loop ends.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.app.Activity;

public final class LifecycleAdapter extends ActivityCallbacks {

    public StartFrameTask owner;

    public LifecycleAdapter(StartFrameTask task) {
        owner = task;
    }

    @Override
    public final void onStarted(Activity activity) {
        FrameScheduler.schedule(owner.owner);
    }

    @Override
    public final void onStopped(Activity activity) {
        FrameScheduler.unschedule(owner.owner);
    }
}
