// Stand-in for Google Mobile Ads (AdMob): what answered a load.
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
