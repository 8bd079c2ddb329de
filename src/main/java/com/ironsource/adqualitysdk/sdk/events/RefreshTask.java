/*
 * Task2 whose execute calls EventController.refresh on the controller of the RefreshEventListener
 * that created it.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class RefreshTask extends Task2 {
    public RefreshEventListener owner;

    public RefreshTask(RefreshEventListener refreshEventListener) {
        owner = refreshEventListener;
    }

    @Override
    public final void execute() {
        EventController.refresh(owner.controller);
    }
}
