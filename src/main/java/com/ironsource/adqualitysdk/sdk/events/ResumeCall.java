package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

/**
 * Task that runs the invoker of a {@link DelayedCommand} with prepared arguments.
 */
public final class ResumeCall extends BaseTask2 {
    public DelayedCommand owner;
    public List args;

    public ResumeCall(DelayedCommand owner, List args) {
        super();
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void run() {
        this.owner.invoker.invoke(this.owner.callback, this.owner.env, this.args);
    }
}
