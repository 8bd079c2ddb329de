package app.misc

/** Result of an open-ad load: onAdsResult(true/false) once it ends, onAdsLoaded when an ad is kept. */
interface AdsListener {
    fun onAdsResult(success: Boolean)
    fun onAdsLoaded()
}
