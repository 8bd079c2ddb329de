/*
 * Makes the captured HomeFragment subscribe to top-category updates. The home list sets it as the
 * Other category screen's destroy-view action.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
public final class ObserveTopCategoryAction extends Lambda implements Function0 {
    public final HomeFragment homeFragment;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        homeFragment.observeTopCategory();
    }

    public ObserveTopCategoryAction(HomeFragment homeFragment) {
        super(0);
        this.homeFragment = homeFragment;
    }
}
