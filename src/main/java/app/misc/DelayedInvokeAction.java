/*
 * Defers the fragment's pending action by 500 ms on the main thread. The permission timer in
 * HomeFragment installs this as the retry once usage access is granted. The action is read when
 * the delay ends, not when it is scheduled, so if it is null at that moment nothing runs.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.os.Handler;
import android.os.Looper;

public final class DelayedInvokeAction extends Lambda implements Function0 {
    public final HomeFragment homeFragment;

    public static final void invokeDelayed(HomeFragment this$0) {
        Function0 action = HomeFragment.getPendingAction(this$0);
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> invokeDelayed(homeFragment),
                500L
        );
    }

    public DelayedInvokeAction(HomeFragment homeFragment) {
        super(0);
        this.homeFragment = homeFragment;
    }
}
