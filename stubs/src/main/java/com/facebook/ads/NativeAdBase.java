// Stand-in for Facebook Audience Network: base of native ads, with its load-config builder.
package com.facebook.ads;

public abstract class NativeAdBase implements Ad {
    public interface NativeLoadAdConfig extends LoadAdConfig {
    }

    public interface NativeAdLoadConfigBuilder extends LoadConfigBuilder {
        @Override
        NativeLoadAdConfig build();

        @Override
        LoadConfigBuilder withBid(String bid);
    }
}
