/*
 * Listens for one broadcast action and, when the broadcast names a clicked button, logs a
 * "destroy" notification event for that button through AnalyticsLogger. Call register with a
 * context before any broadcast can arrive, and call unregister with the same context afterwards.
 * Unregister ignores a null context and swallows any exception, so an extra or unmatched call does
 * nothing.
 */
package app.misc;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class DeleteNotificationReceiver extends BroadcastReceiver {
    public final void register(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        IntentFilter filter = new IntentFilter();
        filter.addAction("Ex_action_notification_DELETE");
        context.registerReceiver(this, filter);
    }

    public final void unregister(Context context) {
        if (context != null) {
            try {
                context.unregisterReceiver(this);
            } catch (Exception e) {
                // ignored
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        String action = intent.getAction();
        if (Intrinsics.areEqual(action, "Ex_action_notification_DELETE")) {
            String nameButtonClicked = intent.getStringExtra("Ex_EXTRA_BUTTON_NAME_CLICKED");
            // A broadcast without a button name logs no event.
            if (nameButtonClicked == null) {
                return;
            }
            AnalyticsLogger.INSTANCE.logNotifyDisplay(context, nameButtonClicked, "destroy");
        }
    }
}
