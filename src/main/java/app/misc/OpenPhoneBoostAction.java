/*
 * Deferred opener for the phone boost screen. HomeFragment stores it as its pending action and
 * runs it once usage access is confirmed. Besides the start-app event logged only for the
 * clean_start_app source, it always logs a screen-function entry. It then pushes the boost screen
 * in phone boost mode, clears the pending action and turns resume ads back on.
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.core.ui.BaseFragment;
import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;

public final class OpenPhoneBoostAction extends Lambda implements Function0 {
    public final String from;
    public final HomeFragment homeFragment;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // areEqual accepts null, so a launch without KEY_FROM skips only this event.
        if (Intrinsics.areEqual(from, "clean_start_app")) {
            AnalyticsLogger.INSTANCE.trackAllEvents(
                    homeFragment.getContext(),
                    TrackingEventName.CLEAN_START_APP,
                    new Pair<>("status", "action"),
                    new Pair<>("action_name", FUNCTION.PHONE_BOOST.name())
            );
        }

        // This screen log runs for every source, unlike the event above.
        Context context = homeFragment.getContext();
        FUNCTION function = FUNCTION.PHONE_BOOST;
        AnalyticsLogger.INSTANCE.logScreenFunction(
                context,
                function.name(),
                "cleaner_fm",
                "launcher"
        );

        BaseFragment cleanerBoostFragment = CleanerBoostFragment.Companion.newInstance(function);
        String fragmentName = CleanerBoostFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(fragmentName, "CleanerPhoneBoostFragment::class.java.name");
        homeFragment.pushScreenWithAnimate(cleanerBoostFragment, fragmentName);

        // Cleared after the push, so the usage recheck in onActivityResult does not reopen the
        // screen.
        HomeFragment.setPendingAction(homeFragment, null);
        homeFragment.enableResumeAds(true);
    }

    public OpenPhoneBoostAction(String from, HomeFragment homeFragment) {
        super(0);
        this.from = from;
        this.homeFragment = homeFragment;
    }
}
