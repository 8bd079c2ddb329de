package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
/**
 * OK button of the first-screen pairing dialog; it does nothing itself.
 */
public final class OkAction extends Lambda implements Function0 {
    public static final OkAction INSTANCE = new OkAction();

    @Override
    public Object invoke() {
        doInvoke();
        return UnitValue.INSTANCE;
    }

    public OkAction() {
        super(0);
    }

    public final void doInvoke() {

    }

}
