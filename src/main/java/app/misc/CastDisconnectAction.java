/*
 * A no-argument function object whose shared INSTANCE disconnects the cast session through
 * CastHelper's instance when invoked, then returns Unit.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CastDisconnectAction extends Lambda implements Function0 {
    public static final CastDisconnectAction INSTANCE = new CastDisconnectAction();

    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public CastDisconnectAction() {
        super(0);
    }

    public final void doInvoke() {
        CastHelper.companion.getInstance().disconnect();
    }
}
