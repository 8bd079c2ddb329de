// Stand-in for Facebook Audience Network: an ad and its load-config types.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    boolean isAdInvalidated();

    void destroy();

    interface LoadAdConfig {
    }

    interface LoadConfigBuilder {
        LoadAdConfig build();

        LoadConfigBuilder withBid(String bid);
    }
}
