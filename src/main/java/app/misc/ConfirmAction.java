package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
/**
 * Runs the wrapped action when OK is chosen in the cancel-scan dialog.
 */
public final class ConfirmAction extends Lambda implements Function0<Unit> {

    public final Function0<Unit> action;

    public ConfirmAction(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override // app.misc.Function0
    public Unit invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        this.action.invoke();
    }
}
