/*
 * Handles onEvent by calling EvalOptions.sendEvent at once with the third flag true, then
 * enqueueing two EventDispatchTasks, one with sticky false and one with sticky true, each passing
 * its sticky value to enqueue.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class EventCallback implements ExecutionContext {

    public final EvalOptions options;

    public EventCallback(EvalOptions evalOptions) {
        this.options = evalOptions;
    }

    @Override
    public final void onEvent(String str, List<Object> list) {
        EvalOptions.sendEvent(this.options, str, true, false, list);
        this.options.enqueue(new EventDispatchTask(this, str, false, list), false);
        this.options.enqueue(new EventDispatchTask(this, str, true, list), true);
    }
}
