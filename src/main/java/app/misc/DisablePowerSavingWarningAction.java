package app.misc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;

/**
 * Run after a power saving result. It stores WarningFeature.NO_WARNING's value as the warning feature
 * name, the same as the junk action.
 */
public final class DisablePowerSavingWarningAction extends Lambda<Unit>
        implements Function0<Unit> {
    public static final DisablePowerSavingWarningAction INSTANCE = new DisablePowerSavingWarningAction();

    public DisablePowerSavingWarningAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        CommonSharedPreferences.Companion.getInstance().setNameWarningFeature(WarningFeature.NO_WARNING.getValue());
    }
}
