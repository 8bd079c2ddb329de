package app.misc

/** Banner events with the screen (param) and the network or ad type (typeAds). */
interface AdsCallback2 {
    fun onAdLoaded(param: String, typeAds: String)
    fun onAdFailed(param: String, typeAds: String)
    fun onAdOpened(param: String, typeAds: String)
    fun onAdClosed(param: String, typeAds: String)
    fun onAdClicked(param: String, typeAds: String)
    fun onAdImpression(param: String, typeAds: String)
}
