/*
 * Static helpers that forward to a native-ad load config builder, either building the final load
 * config or attaching a bid string.
 */
package app.misc;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAdBase;

public abstract class AdLoadConfigs {
    public static Ad.LoadAdConfig buildLoadConfig(NativeAdBase.NativeAdLoadConfigBuilder builder) {
        return builder.build();
    }

    public static Ad.LoadConfigBuilder withBid(NativeAdBase.NativeAdLoadConfigBuilder builder, String bid) {
        return builder.withBid(bid);
    }
}
