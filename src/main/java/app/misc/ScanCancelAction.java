/*
 * Holds a Function0 and, when invoked, runs it and returns Unit. The fragment uses it to wrap the
 * back action behind the cancel-scan dialog.
 */
package app.misc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScanCancelAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> action;

    public ScanCancelAction(Function0<Unit> function0) {
        super(0);
        this.action = function0;
    }

    @Override 
    public Unit invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        this.action.invoke();
    }
}
