/*
 * Supplies a no-argument callback that runAndStartService runs after a CPU cooler result. Its
 * perform step is empty, so invoking it only returns Unit.
 */
package app.misc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class CpuCoolerDoneAction extends Lambda<Unit>
        implements Function0<Unit> {
    public static final CpuCoolerDoneAction INSTANCE = new CpuCoolerDoneAction();

    public CpuCoolerDoneAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
    }
}
