/*
 * Bridges Choreographer frame callbacks to a FrameLoopTask, running the task once for each
 * delivered frame and ignoring the frame time.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public FrameLoopTask owner;

    public FrameCallbackAdapter(FrameLoopTask task) {
        owner = task;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        owner.run();
    }
}
