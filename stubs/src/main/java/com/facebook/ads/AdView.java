// Stand-in for Facebook Audience Network: banner view. loadAd reports NO_FILL.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public interface AdViewLoadConfig extends LoadAdConfig {
    }

    public class AdViewLoadConfigBuilder implements LoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public AdViewLoadConfigBuilder withBid(String bid) {
            // The bid is ignored in this stub; Audience Network loads the ad that the bid names.
            return this;
        }

        @Override
        public AdViewLoadConfig build() {
            return new Config(listener);
        }
    }

    private static final class Config implements AdViewLoadConfig {
        final AdListener listener;

        Config(AdListener listener) {
            this.listener = listener;
        }
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        NoFill.report(this, config instanceof Config ? ((Config) config).listener : null);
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
