/*
 * Task that activates one ad when run; processPendingAds posts it to the service handler.
 */
package com.ironsource.adqualitysdk.sdk.events;

public final class AdActivateTask extends BaseTask2 {

    public AdInfo2 ad;

    public AdActivateTask(AdInfo2 ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        this.ad.activate();
    }
}
