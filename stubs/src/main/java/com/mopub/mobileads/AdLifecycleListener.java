// Stand-in for the MoPub SDK (discontinued): lifecycle listeners of an ad.
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

public interface AdLifecycleListener {
    interface FullscreenInteractionListener {
        void onAdDismissed();

        void onAdComplete(MoPubReward reward);
    }
}
