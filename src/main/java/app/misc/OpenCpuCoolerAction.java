/*
 * Deferred opener for the CPU cooler screen. HomeFragment stores it as its pending action and runs
 * it once usage access is confirmed. When run, it logs a start-app event for the clean_start_app
 * source, then pushes the boost screen in CPU cooler mode, clears the pending action and turns
 * resume ads back on.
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

public final class OpenCpuCoolerAction extends Lambda implements Function0 {
    public final String from;
    public final HomeFragment homeFragment;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // areEqual accepts null, so a launch without KEY_FROM just skips the event.
        if (Intrinsics.areEqual(from, "clean_start_app")) {
            AnalyticsLogger.INSTANCE.trackAllEvents(
                    homeFragment.getContext(),
                    TrackingEventName.CLEAN_START_APP,
                    new Pair<>("status", "action"),
                    new Pair<>("action_name", FUNCTION.CPU_COOLER.name())
            );
        }

        BaseFragment cpuCoolerFragment = CleanerBoostFragment.Companion.newInstance(FUNCTION.CPU_COOLER);
        String fragmentName = CleanerBoostFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(fragmentName, "CleanerCpuCoolerFragment::class.java.name");
        homeFragment.pushScreenWithAnimate(cpuCoolerFragment, fragmentName);

        // Cleared after the push, so a later permission recheck does not open this screen a second
        // time.
        HomeFragment.setPendingAction(homeFragment, null);
        homeFragment.enableResumeAds(true);
    }

    public OpenCpuCoolerAction(String from, HomeFragment homeFragment) {
        super(0);
        this.from = from;
        this.homeFragment = homeFragment;
    }
}
