/*
 * Shared no-op callback passed to the pairing PIN dialog as its first action in FullVideoFragment,
 * so triggering it does nothing beyond returning Unit.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PairingDismissAction extends Lambda implements Function0 {
    public static final PairingDismissAction INSTANCE = new PairingDismissAction();

    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public PairingDismissAction() {
        super(0);
    }

    public final void doInvoke() {

    }

}
