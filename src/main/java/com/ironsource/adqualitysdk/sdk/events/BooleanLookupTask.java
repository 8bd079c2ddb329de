/*
 * Reads a boolean for a key, with a timeout, through AppExecutor when run. It then queues a
 * BooleanDeliverTask on TaskExecutor, so the callback receives the value as a separate task.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class BooleanLookupTask extends BaseTask2 {public final AppExecutor.BooleanCallback callback;
    public AppExecutor executor;
    public String key;
    public long timeout;

    public BooleanLookupTask(AppExecutor appExecutor, String lookupKey, long time, AppExecutor.BooleanCallback booleanCallback) {
        executor = appExecutor;
        key = lookupKey;
        timeout = time;
        callback = booleanCallback;
    }

    @Override
    public final void runTask() {
        boolean result = executor.readBoolean(key, timeout);
        TaskExecutor.execute(new BooleanDeliverTask(this, result));
    }
}
