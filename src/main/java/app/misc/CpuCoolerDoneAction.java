package app.misc;

import app.misc.el4;
import app.misc.gd2;
import app.misc.hm1;

/**
 * Does no work itself; runAndStartService still refreshes or starts the service after it.
 */
public final class CpuCoolerDoneAction extends gd2
        implements hm1<el4> {
    public static final CpuCoolerDoneAction INSTANCE = new CpuCoolerDoneAction();

    public CpuCoolerDoneAction() {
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
