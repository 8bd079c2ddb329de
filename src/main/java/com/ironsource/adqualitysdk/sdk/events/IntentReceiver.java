/*
 * Broadcast receiver that passes every received intent to ReceiverDispatcher.dispatch; the context
 * is not used.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class IntentReceiver
        extends BroadcastReceiver
{
    @Override
    public final void onReceive(Context context, Intent intent) {
        ReceiverDispatcher.dispatch(intent);
    }
}
