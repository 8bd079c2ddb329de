/*
 * Carries a record list produced for a RecordListTask and, when run, passes that list unchanged to
 * the task's callback.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

public final class ListDeliverTask extends BaseTask2 {
    public RecordListTask owner;
    public List records;

    public ListDeliverTask(RecordListTask task, List list) {
        owner = task;
        records = list;
    }

    @Override
    public final void runTask() {
        owner.callback.onRecords(records);
    }
}
