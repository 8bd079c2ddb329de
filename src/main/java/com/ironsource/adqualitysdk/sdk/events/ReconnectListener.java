/*
 * For each result code, it clears every pending callback on the controller's handler so only one
 * RetryTask stays queued. It then posts that task at once when the code calls for a retry or
 * immediate is set, and otherwise after the controller's retry delay.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class ReconnectListener implements CodeCallback {
    public final EventController controller;
    public boolean immediate;

    public ReconnectListener(EventController eventController, boolean z) {
        controller = eventController;
        immediate = z;
    }

    @Override
    public final void onCode(int i) {
        EventController.getHandler(controller).removeCallbacksAndMessages((Object) null);
        long retryDelay = (EventController.shouldRetry(controller, i) || immediate) ? 0 : EventController.getRetryDelay(controller);
        EventController.getHandler(controller).postDelayed(new RetryTask(this), retryDelay);
    }
}
