/*
 * Finishes the activity that hosts the captured fragment, and does nothing once the fragment is
 * detached and getActivity returns null. showInterstitialAd passes it to ExitConfirmDialog.create.
 */
package app.misc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

public final class FinishActivityAction extends Lambda implements Function0 {
    public final HomeFragment homeFragment;

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        Activity activity = homeFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public FinishActivityAction(HomeFragment homeFragment) {
        super(0);
        this.homeFragment = homeFragment;
    }
}
