/*
 * Supplies two static fullscreen ad hooks, for dismissal and for a reward, whose bodies do nothing
 * with their arguments.
 */
package app.misc;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.AdLifecycleListener;

public abstract class FullscreenCallbacks {

    public static void onDismissed(AdLifecycleListener.FullscreenInteractionListener fullscreenInteractionListener) {
        // No-op.
    }

    public static void onRewarded(AdLifecycleListener.FullscreenInteractionListener fullscreenInteractionListener, MoPubReward moPubReward) {
        // No-op.
    }
}
