/*
 * Like NotifyEventTask, but passes the stored string along with the event to the notifier's
 * two-argument onEvent, reached through the owning NotifyListener's generator.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class NotifyEventWithNameTask extends Task2 {
    public NotifyListener owner;
    public EventData event;
    public String value;

    public NotifyEventWithNameTask(NotifyListener notifyListener, EventData eventData, String str) {
        owner = notifyListener;
        event = eventData;
        value = str;
    }

    @Override
    public final void execute() {
        owner.generator.notifier.onEvent(event, value);
    }
}
