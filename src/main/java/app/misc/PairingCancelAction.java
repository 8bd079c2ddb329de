/*
 * No-op cancel callback passed to the PIN-code pairing dialog; invoking it returns Unit without
 * touching the cast connection or any fragment state.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PairingCancelAction extends Lambda implements Function0 {
    public static final PairingCancelAction INSTANCE = new PairingCancelAction();

    public PairingCancelAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // nothing
    }
}
