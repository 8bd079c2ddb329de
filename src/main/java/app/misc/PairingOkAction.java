/*
 * No-op OK callback for the first-screen pairing confirm dialog; pressing OK runs nothing here
 * beyond returning Unit, and because it holds no state a single shared INSTANCE serves every
 * dialog.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PairingOkAction extends Lambda implements Function0 {
    public static final PairingOkAction INSTANCE = new PairingOkAction();

    public PairingOkAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // Intentionally empty.
    }
}
