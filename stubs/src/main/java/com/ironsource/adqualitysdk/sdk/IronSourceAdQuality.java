// Stand-in for the ironSource Ad Quality SDK's entry point: initialize keeps the app key;
// nothing is observed or sent.
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

public class IronSourceAdQuality {
    private static final IronSourceAdQuality INSTANCE = new IronSourceAdQuality();
    private String appKey;

    public static IronSourceAdQuality getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appKey) {
        this.appKey = appKey;
    }

    public boolean isInitialized() {
        return appKey != null;
    }
}
