package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

/**
 * Task that delivers a tap to the gesture listener's invoker.
 */
public final class GestureCall extends BaseTask2 {
    public TapGestureListener owner;
    public List args;

    public GestureCall(TapGestureListener owner, List args) {
        super();
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void run() {
        this.owner.invoker.invoke(this.owner.callback, this.owner.env, this.args);
    }
}
