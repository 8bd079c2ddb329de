/*
 * Deferred opener for the power saving screen. HomeFragment stores it as its pending action and
 * runs it once usage access is confirmed. When run, it logs a start-app event for the
 * clean_start_app source, then pushes the boost screen in power saving mode, clears the pending
 * action and turns resume ads back on.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.core.ui.BaseFragment;
import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;

public final class OpenPowerSavingAction extends Lambda implements Function0 {
    public final String from;
    public final HomeFragment homeFragment;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // areEqual accepts null, so a missing source skips the event.
        if (Intrinsics.areEqual(from, "clean_start_app")) {
            AnalyticsLogger.INSTANCE.trackAllEvents(
                    homeFragment.getContext(),
                    TrackingEventName.CLEAN_START_APP,
                    new Pair<>("status", "action"),
                    new Pair<>("action_name", FUNCTION.POWER_SAVING.name())
            );
        }

        BaseFragment powerSavingFragment = CleanerBoostFragment.Companion.newInstance(FUNCTION.POWER_SAVING);
        String fragmentName = CleanerBoostFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(fragmentName, "CleanerPowerSavingFragment::class.java.name");
        homeFragment.pushScreenWithAnimate(powerSavingFragment, fragmentName);

        // Cleared so a later permission recheck finds nothing to run and opens no duplicate
        // screen.
        HomeFragment.setPendingAction(homeFragment, null);
        homeFragment.enableResumeAds(true);
    }

    public OpenPowerSavingAction(String from, HomeFragment homeFragment) {
        super(0);
        this.from = from;
        this.homeFragment = homeFragment;
    }
}
