/*
 * Defers one invocation: the task holds an attach listener, an invoker and an already merged
 * argument list, and when run calls that invoker with the listener's callback and env.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

/**
 * Task that runs an attach or detach invoker with prepared arguments.
 */
public final class AttachCall extends BaseTask2 {
    public AttachStateListener owner;
    public ViewInvoker invoker;
    public List args;

    public AttachCall(AttachStateListener owner, ViewInvoker invoker, List args) {
        super();
        this.owner = owner;
        this.invoker = invoker;
        this.args = args;
    }

    @Override
    public final void run() {
        this.invoker.invoke(this.owner.callback, this.owner.env, this.args);
    }
}
