/*
 * Runs one step of the FrameScheduler loop. While the scheduler's flag is set, it notifies every
 * listener and reposts itself: 50 ms later on the handler before Jelly Bean, or on the next
 * Choreographer frame from Jelly Bean on. Once the flag is cleared, the next step drops the stored
 * frame callback and stops reposting.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.os.Build;
import android.view.Choreographer;

import java.util.Set;

public final class FrameLoopTask extends BaseTask2 {
    public FrameScheduler owner;

    public FrameLoopTask(FrameScheduler frameScheduler) {
        owner = frameScheduler;
    }

    @Override
    public final void runTask() {
        if (FrameScheduler.isScheduled(owner)) {

            // Iterating a snapshot keeps the live set from changing under this loop while
            // listeners run.
            Set<FrameListener> listeners = FrameScheduler.copyListeners(owner);
            for (FrameListener frameListener : listeners) {
                frameListener.onFrame();
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                FrameScheduler.getHandler(owner).postDelayed(this, 50);
            } else {
                if (FrameScheduler.getFrameCallback(owner) == null) {
                    // The adapter is created once per loop and reused for every later frame;
                    // clearing it on stop makes the next loop's task build its own.
                    FrameScheduler.setFrameCallback(owner, new FrameCallbackAdapter(this));
                }
                Choreographer.getInstance()
                        .postFrameCallback(FrameScheduler.getFrameCallback(owner));
            }
        } else {
            FrameScheduler.setFrameCallback(owner, null);
        }
    }
}
