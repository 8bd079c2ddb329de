/*
 * No-op cancel action for the disconnect confirm dialog; invoking it only returns Unit, so
 * choosing cancel leaves the cast connection as it is.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DisconnectCancelAction extends Lambda implements Function0 {
    /**
     * One shared instance is enough because the action holds no state.
     */
    public static final DisconnectCancelAction INSTANCE = new DisconnectCancelAction();

    public DisconnectCancelAction() {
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
