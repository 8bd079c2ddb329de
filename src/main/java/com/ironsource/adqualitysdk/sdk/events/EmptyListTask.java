/*
 * When run, gives the owning RecordListTask's callback a new, empty JsonRecord list.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;

public final class EmptyListTask extends BaseTask2 {public RecordListTask owner;

    public EmptyListTask(RecordListTask task) {
        owner = task;
    }

    @Override
    public final void runTask() {
        owner.callback.onRecords(new ArrayList<JsonRecord>());
    }
}
