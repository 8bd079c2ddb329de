/*
 * A shared, stateless one-argument callback that accepts a String and does nothing. The generic
 * invoke casts its argument to String and returns Unit.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
public final class EmptyStringAction extends Lambda implements Function1 {

    public static final EmptyStringAction INSTANCE = new EmptyStringAction();

    public EmptyStringAction() {
        super(1);
    }

    public final void invoke(String str) {
    }

    @Override // app.misc.Function1
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

}
