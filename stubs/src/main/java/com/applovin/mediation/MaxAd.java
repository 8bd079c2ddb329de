// Stand-in for AppLovin MAX: a shown ad's details. The stand-in never fills, so no MaxAd reaches
// the app's listeners from it.
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    String getPlacement();

    double getRevenue();
}
