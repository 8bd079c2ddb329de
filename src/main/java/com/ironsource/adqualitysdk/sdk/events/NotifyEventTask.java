/*
 * Forwards one event, with no extra text, to the notifier reached through the owning
 * NotifyListener's generator when run as a Task2.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class NotifyEventTask extends Task2 {
    public NotifyListener owner;
    public EventData event;

    public NotifyEventTask(NotifyListener notifyListener, EventData eventData) {
        owner = notifyListener;
        event = eventData;
    }

    @Override
    public final void execute() {
        owner.generator.notifier.onEvent(event);
    }
}
