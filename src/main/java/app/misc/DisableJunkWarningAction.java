package app.misc;

import app.misc.el4;
import app.misc.gd2;
import app.misc.hm1;

import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;

/**
 * Run after a junk clean result. It stores WarningType.NO_WARNING's value as the warning feature
 * name in CommonSharedPreferences.
 */
public final class DisableJunkWarningAction extends gd2
        implements hm1<el4> {
    public static final DisableJunkWarningAction INSTANCE = new DisableJunkWarningAction();

    public DisableJunkWarningAction() {
        super(0);
    }

    @Override
    public el4 invoke() {
        perform();
        return el4.a;
    }

    public final void perform() {
        CommonSharedPreferences.Companion.getInstance().setNameWarningFeature(WarningType.NO_WARNING.getValue());
    }
}
