/*
 * Receives broadcasts for an invoker. Each intent reaches the invoker with the receiver, context
 * and intent placed before the extra args. This happens either inside onReceive or later through a
 * ReceiverCall posted to env. WebViewBridge.createReceiver builds it, reading runDirectly from the
 * third list argument.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Broadcast receiver that passes received intents to an invoker, directly or via a posted task.
 */
public final class ScriptBroadcastReceiver extends BroadcastReceiver {

    public WebViewBridge bridge;
    /**
     * False defers each delivery to a posted task; true calls the invoker inside onReceive.
     */
    public boolean runDirectly;
    public final ViewInvoker invoker;
    public final Callback callback;
    public final EvalOptions env;
    public final List args;


    public ScriptBroadcastReceiver(WebViewBridge bridge, boolean runDirectly, ViewInvoker invoker, Callback callback, EvalOptions env, List args) {
        this.bridge = bridge;
        this.runDirectly = runDirectly;
        this.invoker = invoker;
        this.callback = callback;
        this.env = env;
        this.args = args;
    }


    /**
     * Static form of the direct path, used by ReceiverCall; combineArgs puts receiver, context and
     * intent first, then copies list after them.
     */
    public static void dispatchReceive(ScriptBroadcastReceiver receiver, ViewInvoker invoker, Callback callback, EvalOptions env, List list, Context context, Intent intent) {
        invoker.invoke(callback, env, WebViewBridge.mergeArgs(list, new Object[]{receiver, context, intent}));
    }

    /**
     * Runs the invoker now or posts it, depending on {@link #runDirectly}.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.runDirectly) {
            this.invoker.invoke(this.callback, this.env, WebViewBridge.mergeArgs(this.args, new Object[]{this, context, intent}));
            return;
        }
        // Only context and intent are captured here; arguments are merged when the task runs.
        this.env.post(new ReceiverCall(this, context, intent));
    }
}
