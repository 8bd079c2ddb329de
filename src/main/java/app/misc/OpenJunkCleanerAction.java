/*
 * Deferred opener for the junk cleaner screen. HomeFragment stores it as its pending action and
 * runs it once usage access is confirmed. When run, it logs a start-app event for the
 * clean_start_app source, then pushes the junk cleaner screen and restores resume ads before
 * clearing the pending action.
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

public final class OpenJunkCleanerAction extends Lambda implements Function0 {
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
                    new Pair<>("action_name", FUNCTION.JUNK_FILE.name())
            );
        }

        // Built by its own factory with no arguments, unlike the three boost-based cleaners, which
        // pass a FUNCTION.
        BaseFragment junkCleanerFragment = JunkCleanerFragment.Factory.createInstance();
        String fragmentName = JunkCleanerFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(fragmentName, "CleanerJunkFragment::class.java.name");
        homeFragment.pushScreenWithAnimate(junkCleanerFragment, fragmentName);

        homeFragment.enableResumeAds(true);
        // Clearing it stops a later recheck from pushing the screen again.
        HomeFragment.setPendingAction(homeFragment, null);
    }

    public OpenJunkCleanerAction(String from, HomeFragment homeFragment) {
        super(0);
        this.from = from;
        this.homeFragment = homeFragment;
    }
}
