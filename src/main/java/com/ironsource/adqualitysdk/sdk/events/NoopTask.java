/*
 * A task that ignores its callback argument and does nothing when run.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class NoopTask extends BaseTask2 {public NoopTask(AppExecutor.ResultCallback callback){}@Override public final void runTask() {}}
