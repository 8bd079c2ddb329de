/*
 * Relays ad-closed and ad-displayed callbacks to the ISAdQualityAdListener that AdQualityManager
 * holds for the owning SdkInitFlow's manager, and drops them when none is set.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

public final class AdListenerForwarder
        implements ISAdQualityAdListener
{
    public SdkInitFlow owner;

    public AdListenerForwarder(SdkInitFlow owner) {
        this.owner = owner;
    }

    @Override
    public final void adClosed(String adId, ISAdQualityAdType adType)
    {
        // The null check skips the call when no listener is registered, and the getter is called
        // again for the call itself.
        if (AdQualityManager.getAdListener(owner.owner) != null) {
            AdQualityManager.getAdListener(owner.owner).adClosed(adId, adType);
        }
    }

    @Override
    public final void adDisplayed(String adId, ISAdQualityAdType adType)
    {
        if (AdQualityManager.getAdListener(owner.owner) != null) {
            AdQualityManager.getAdListener(owner.owner).adDisplayed(adId, adType);
        }
    }
}
