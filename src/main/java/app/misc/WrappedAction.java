/*
 * Zero-argument callback that runs the wrapped action each time it is invoked and returns Unit;
 * onBackPressed wraps its back action with it before handing it to showCancelDialog.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public final class WrappedAction extends Lambda implements Function0 {
    public final Function0<Unit> action;

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        action.invoke();
    }

    public WrappedAction(Function0<Unit> hm) {
        super(0);
        action = hm;
    }
}
