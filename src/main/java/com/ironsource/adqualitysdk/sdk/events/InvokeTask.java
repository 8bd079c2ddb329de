/*
 * Adapts a Callback to Task2 so a scheduler can run it; execute calls it once.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class InvokeTask extends Task2 {
    public Callback target;

    public InvokeTask(Callback callback) {
        target = callback;
    }

    @Override
    public final void execute() {
        target.call();
    }
}
