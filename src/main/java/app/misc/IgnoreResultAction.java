/*
 * A shared, stateless function object that accepts the overlay result and discards it, so
 * showOverlayPermissionDialog starts the settings flow with no follow-up.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class IgnoreResultAction extends Lambda implements Function1 {
    public static final IgnoreResultAction INSTANCE = new IgnoreResultAction();

    @Override
    public Object invoke(Object obj) {
        onResult((Boolean) obj);
        return Unit.INSTANCE;
    }

    public IgnoreResultAction() {
        super(1);
    }

    public final void onResult(boolean granted) {
    }
}
