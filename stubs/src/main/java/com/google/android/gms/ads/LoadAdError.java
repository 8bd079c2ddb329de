// Stand-in for Google Mobile Ads (AdMob): the error a load reports. The stand-in loads never fill,
// so every load ends with NO_FILL.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    public ResponseInfo getResponseInfo() {
        return null;
    }
}
