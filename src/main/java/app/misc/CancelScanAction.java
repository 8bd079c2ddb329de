/*
 * Wraps a Kotlin Function0 callback so that invoking this object runs the wrapped action and
 * returns Unit. onBackPressed uses it to give the back action to the cancel confirmation dialog.
 */
package app.misc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelScanAction extends Lambda implements Function0 {
    public final Function0<Unit> action;

    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        this.action.invoke();
    }

    public CancelScanAction(Function0<Unit> action) {
        super(0);
        this.action = action;
    }
}
