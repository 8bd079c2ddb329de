/*
 * A shared no-op Function0: invoking INSTANCE does nothing and returns Unit. initViews passes it
 * as a banner-load callback that needs no reaction.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public final class EmptyCallback extends Lambda implements Function0 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public Object invoke() {
        this.perform();
        return Unit.INSTANCE;
    }

    public EmptyCallback() {
        super(0);
    }

    public final void perform() {
    }
}
