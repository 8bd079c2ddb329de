/*
 * Static helpers that answer network and ad-state questions and open store or web links. The ad
 * checks combine isNetworkAvailable with the removed and premium flags from AdsConfig. The link
 * openers build ACTION_VIEW intents with FLAG_ACTIVITY_NEW_TASK, so a non-activity context can
 * start them, and start one only when some activity resolves it.
 */
package app.misc

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName

object PurchaseManager {

    /**
     * On API 29 and up, the active network counts only with cellular, Wi-Fi or Ethernet transport;
     * no active network gives null capabilities and false. Older versions need the deprecated
     * NetworkInfo to be connected, connected-or-connecting and available all at once.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null) return false

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)

            when {
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> true
                else -> false
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo

            @Suppress("DEPRECATION")
            networkInfo?.isConnected == true &&
                    networkInfo.isConnectedOrConnecting &&
                    networkInfo.isAvailable
        }
    }

    /**
     * Needs a non-null context, a network, and neither flag set; isAdsEnabledOffline drops the
     * network check.
     */
    fun isAdsEnabled(context: Context?): Boolean {
        if (context == null) return false
        return isNetworkAvailable(context) && !AdsConfig.isAdsRemoved() && !AdsConfig.isPremium()
    }

    fun isAdsEnabledOffline(context: Context?): Boolean {
        if (context == null) return false
        return !AdsConfig.isAdsRemoved() && !AdsConfig.isPremium()
    }

    /**
     * For a non-null context this is exactly the negation of isAdsEnabledOffline.
     */
    fun isAdsBlocked(): Boolean {
        return AdsConfig.isAdsRemoved() || AdsConfig.isPremium()
    }

    fun isPremiumUser(): Boolean {
        return AdsConfig.isPremium()
    }

    fun isTrialActive(): Boolean {
        return AdsConfig.isTrialActive()
    }

    /**
     * Matches the string against each AdsName value; any unknown or empty name, such as "x", falls
     * back to AD_MOB.
     */
    fun toAdsName(adsName: String): AdsName {
        return when (adsName) {
            AdsName.AD_MOB.value -> AdsName.AD_MOB
            AdsName.AD_FAN.value -> AdsName.AD_FAN
            AdsName.AD_IRON.value -> AdsName.AD_IRON
            AdsName.AD_MANAGER.value -> AdsName.AD_MANAGER
            AdsName.AD_MAX.value -> AdsName.AD_MAX
            else -> AdsName.AD_MOB
        }
    }

    /**
     * Tries the market scheme first and falls back to the web store page when nothing resolves it.
     * If the first attempt throws, the web page is tried again inside the catch, and a failure
     * there is swallowed silently.
     */
    fun openStoreLink(context: Context?, packageName: String?) {
        if (context == null) return
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                val webUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                val webIntent = Intent(Intent.ACTION_VIEW, webUri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                if (webIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(webIntent)
                }
            }
        } catch (e: Exception) {
            try {
                val webUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                val webIntent = Intent(Intent.ACTION_VIEW, webUri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                if (webIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(webIntent)
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Does nothing for a null context or an unresolvable intent; any exception, including one from
     * parsing, is swallowed.
     */
    fun openUrl(context: Context?, url: String?) {
        try {
            if (context == null) return
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        } catch (_: Exception) {
        }
    }
}
