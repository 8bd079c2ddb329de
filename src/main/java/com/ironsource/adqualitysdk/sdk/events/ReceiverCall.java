/*
 * Runs a broadcast later: the task keeps the context and intent given to onReceive. When run, it
 * passes them, with the receiver's invoker, callback, env and args, to
 * ScriptBroadcastReceiver.dispatchReceive.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.Context;
import android.content.Intent;

/**
 * Task that delivers a received broadcast to the receiver's invoker.
 */
public final class ReceiverCall extends BaseTask2 {
    public Context context;
    public Intent intent;
    public ScriptBroadcastReceiver owner;

    public ReceiverCall(ScriptBroadcastReceiver owner, Context context, Intent intent) {
        super();
        this.owner = owner;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        ScriptBroadcastReceiver receiver = this.owner;
        // Goes through the same static method as a direct call would, so both paths build an
        // identical argument list.
        ScriptBroadcastReceiver.dispatchReceive(receiver, receiver.invoker, receiver.callback, receiver.env, receiver.args, this.context, this.intent);
    }
}
