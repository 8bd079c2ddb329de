package app.misc

/** Where InterstitialAds reports each interstitial load and show: the ad's id (or screen) and network. */
interface AdsCache {
    fun onLoadStart(id: String, adsName: String, trackingScreen: String)
    fun onLoaded(id: String, adsName: String, trackingScreen: String)
    fun onLoadFailed(id: String, adsName: String, trackingScreen: String)
    fun onDismissed(id: String, adsName: String)
    fun onShowFailed(id: String, adsName: String)
}
