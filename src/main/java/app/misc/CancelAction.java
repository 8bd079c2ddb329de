package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
/**
 * Cancel button of the disconnect dialog; it does nothing itself.
 */
public final class CancelAction extends Lambda implements Function0 {
    public static final CancelAction INSTANCE = new CancelAction();

    @Override
    public Object invoke() {
        doInvoke();
        return UnitValue.INSTANCE;
    }

    public CancelAction() {
        super(0);
    }

    public final void doInvoke() {

    }

}
