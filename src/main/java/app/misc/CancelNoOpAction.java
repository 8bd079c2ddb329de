/*
 * A shared, stateless zero-argument callback that does nothing. The connected-device dialog uses
 * it as its cancel button's action.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public final class CancelNoOpAction extends Lambda implements Function0 {
    public static final CancelNoOpAction INSTANCE = new CancelNoOpAction();

    public CancelNoOpAction() {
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
