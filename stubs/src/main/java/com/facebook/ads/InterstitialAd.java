// Stand-in for Facebook Audience Network: interstitial. loadAd reports NO_FILL; isAdLoaded stays
// false.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public interface InterstitialLoadAdConfig extends LoadAdConfig {
    }

    public class InterstitialAdLoadConfigBuilder implements LoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public InterstitialAdLoadConfigBuilder withBid(String bid) {
            // The bid is ignored in this stub; Audience Network loads the ad that the bid names.
            return this;
        }

        @Override
        public InterstitialLoadAdConfig build() {
            InterstitialAdListener target = listener;
            return new Config(target);
        }
    }

    private static final class Config implements InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        Config(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        NoFill.report(this, config instanceof Config ? ((Config) config).listener : null);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public boolean isAdInvalidated() {
        return false;
    }

    @Override
    public void destroy() {
    }
}
