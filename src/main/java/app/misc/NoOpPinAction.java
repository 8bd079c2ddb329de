/*
 * A shared zero-argument callback that does nothing. It is passed as the first action when
 * pinDialog is created.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public final class NoOpPinAction extends Lambda implements Function0 {
    public static final NoOpPinAction INSTANCE = new NoOpPinAction();

    public NoOpPinAction() {
        super(0);
    }

    public final void invokeAction() {
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }
}
