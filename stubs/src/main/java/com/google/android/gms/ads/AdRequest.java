// Stand-in for Google Mobile Ads (AdMob): an ad request. Nothing is sent anywhere.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
