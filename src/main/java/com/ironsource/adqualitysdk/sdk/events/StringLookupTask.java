/*
 * Reads a string for a key through AppExecutor when run, then queues a StringDeliverTask on
 * TaskExecutor so the callback receives the value as a separate task.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class StringLookupTask extends BaseTask2 {
    public final AppExecutor.StringCallback callback;
    public AppExecutor executor;
    public String key;

    public StringLookupTask(AppExecutor appExecutor, String lookupKey, AppExecutor.StringCallback stringCallback) {
        executor = appExecutor;
        key = lookupKey;
        callback = stringCallback;
    }

    @Override
    public final void runTask() {
        String value = executor.readString(key);
        TaskExecutor.execute(new StringDeliverTask(this, value));
    }
}
