/*
 * Header menu button action, built in HomeFragment.initViews. It logs the setting screen-function
 * entry with the header view's context and opens the drawer of the hosting MainActivity.
 */
package app.misc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentActivity;

import com.welnoren.file.explorer.manager.MainActivity;
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;

public final class SettingsClickAction extends Lambda implements Function0 {
    public final BaseHeaderView header;
    public final HomeFragment homeFragment;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        AnalyticsLogger.INSTANCE.logScreenFunction(header.getContext(), "setting", "home_fm", "launcher");

        FragmentActivity activity = homeFragment.getActivity();
        // Only MainActivity has the drawer. Under any other host, or while detached, the tap is
        // logged and nothing opens.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.openDrawerMenu();
        }
    }

    public SettingsClickAction(BaseHeaderView header, HomeFragment homeFragment) {
        super(0);
        this.header = header;
        this.homeFragment = homeFragment;
    }
}
