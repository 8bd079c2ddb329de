package app.misc;

import app.misc.el4;
import app.misc.gd2;
import app.misc.hm1;

/**
 * Action that does nothing; passed as the final callback to ConfigAds.N0.
 */
public final class NoOpAction extends gd2
        implements hm1<el4> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public el4 invoke() {
        perform();
        return el4.a;
    }

    public final void perform() {
    }
}
