/*
 * Calls a named invoker on each frame with this command as the first argument.
 * createReentrantCommand gives it a fresh ArrayList, so adding and removing here touches no
 * caller's list.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

/**
 * Frame listener that runs its invoker with itself prepended to the arguments.
 */
public final class ReentrantCommand implements FrameListener {
    public List callArgs;
    public ViewInvoker callable;
    public Callback environment;
    public EvalOptions bridgeContext;

    public ReentrantCommand(List callArgs, ViewInvoker callable, Callback environment, EvalOptions bridgeContext) {
        this.callArgs = callArgs;
        this.callable = callable;
        this.environment = environment;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final void onFrame() {
        // Insert and remove bracket the call so the list returns to its stored arguments before
        // the next frame; if invoke throws, the command stays at index 0.
        this.callArgs.add(0, this);
        this.callable.invoke(this.environment, this.bridgeContext, this.callArgs);
        this.callArgs.remove(0);
    }
}
