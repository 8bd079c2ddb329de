/*
 * Loads and shows full-screen interstitial ads from five ad networks: AppLovin MAX, FAN through
 * com.facebook.ads, AdMob, Google Ad Manager and IronSource. Each step is reported to analytics
 * and to an AdsCache listener. The entry methods loadFullAds, loadFullAdsWithId and loadFirstAds
 * check the shared isAdsShowing and isLoading flags, return early when playIfReady finds an ad
 * already held, and otherwise pick a network and call its load method. Those load methods keep the
 * loaded ad in a per-network field, and the show methods set isAdsShowing, display the ad and
 * clear the field so each ad is shown once. isAdsShowing is cleared by the networks' close and
 * error callbacks, or else by a 60-second timer on a main-thread Handler.
 */
package app.misc;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.Lazy;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * The flags and ad fields are plain fields, written both by the entry methods and by the SDK
 * callbacks created inside the load methods.
 */
public final class InterstitialAds {
	/**
	 * Receives onLoadStart, onLoaded, onLoadFailed, onDismissed and onShowFailed from the network
	 * paths; every call site uses it without a null check.
	 */
	public AdsCache listener;
	/**
	 * True from the moment an entry method commits to a load until a network callback or an
	 * early-return branch clears it; entry methods stop honouring it once it is more than 60000 ms
	 * old.
	 */
	public boolean isLoading;
	/**
	 * While true, every entry method and every network load method returns early without loading.
	 * Change it through setAdsShowing so that the 60 s reset timer stays paired with it.
	 */
	public boolean isAdsShowing;
	/**
	 * Incremented once for each network dispatch in the entry methods, just before the network
	 * load method runs; here it is only written into a log line.
	 */
	public int loadCount;
	/**
	 * Only read for the tracking log line in the entry methods.
	 */
	public int showCount;
	/**
	 * Wall-clock milliseconds of the last committed load, from System.currentTimeMillis; compared
	 * against 60000 ms to tell a load in progress from a stale one.
	 */
	public long lastLoadTime;
	/**
	 * Built on first use and bound to the main Looper, so resetRunnable runs on the UI thread
	 * whichever thread called setAdsShowing.
	 */
	public final Lazy handler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
	/**
	 * Only read and written through the static accessors below.
	 */
	public int pendingCount;
	/**
	 * Held in one field so that removeCallbacks cancels exactly the runnable that postDelayed
	 * scheduled; a fresh lambda on each call would not match the pending one.
	 */
	public Runnable resetRunnable = () -> setAdsShowing(false);
	/**
	 * Each of these four fields holds at most one ad for its network; the show methods null the
	 * field after showing, and the load methods use a non-null value to skip a new request.
	 * playIfReady looks at fanAd, maxAd and adMobAd.
	 */
	public InterstitialAd fanAd;
	public MaxInterstitialAd maxAd;
	public com.google.android.gms.ads.interstitial.InterstitialAd adMobAd;
	public AdManagerInterstitialAd adManagerAd;
	/**
	 * Slots filled by Factory.getInstance and Factory.getSecondInstance; the two instances are
	 * independent, each with its own flags and ads.
	 */
	public static InterstitialAds instance;
	public static InterstitialAds instance2;
	/**
	 * Static holder of the synchronized singleton accessors.
	 */
	public static final Factory Factory = new Factory(null);

	/**
	 * Fails fast on a null listener, because every load path calls it directly.
	 */
	public InterstitialAds(AdsCache iListener) {
		Intrinsics.checkNotNullParameter(iListener, "iListener");
		listener = iListener;
	}

	public static final InterstitialAds getInstance() {
		return instance;
	}

	public static final InterstitialAds getInstance2() {
		return instance2;
	}

	/**
	 * Static accessors that take the instance explicitly; the SDK callbacks below use setLoading
	 * to clear isLoading on the enclosing instance.
	 */
	public static final int getPendingCount(InterstitialAds interstitialAds) {
		return interstitialAds.pendingCount;
	}

	/**
	 * Routes through setAdsShowing, so the reset timer is scheduled or cancelled together with the
	 * flag.
	 */
	public static final void updateAdsShowing(InterstitialAds interstitialAds, boolean z) {
		interstitialAds.setAdsShowing(z);
	}

	public static final void setInstance(InterstitialAds interstitialAds) {
		instance = interstitialAds;
	}

	public static final void setInstance2(InterstitialAds interstitialAds) {
		instance2 = interstitialAds;
	}

	/**
	 * Writes only the flag; lastLoadTime is left as it was.
	 */
	public static final void setLoading(InterstitialAds interstitialAds, boolean loading) {
		interstitialAds.isLoading = loading;
	}

	public static final void setPendingCount(InterstitialAds interstitialAds, int count) {
		interstitialAds.pendingCount = count;
	}

	public final void preloadAds(Activity activity, String screenAds) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(screenAds, "screenAds");
	}

	/**
	 * Revenue listener for MAX ads, run once per paid impression. The same revenue value is
	 * reported to Adjust as an "applovin_max_sdk" event, to the default revenue tracker, and as
	 * impression and paid-impression events. str is the ad unit id given to loadMaxAd and becomes
	 * the unit field of the paid-impression event.
	 */
	public static final void trackMaxRevenue(Activity activity, String str, MaxAd maxAd) {
		Intrinsics.checkNotNullParameter(activity, "$activity");
		AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");
		// The currency is fixed to USD here rather than read from the ad.
		adjustAdRevenue.setRevenue(Double.valueOf(maxAd.getRevenue()), "USD");
		adjustAdRevenue.setAdRevenueNetwork(maxAd.getNetworkName());
		adjustAdRevenue.setAdRevenueUnit(maxAd.getAdUnitId());
		adjustAdRevenue.setAdRevenuePlacement(maxAd.getPlacement());
		Adjust.trackAdRevenue(adjustAdRevenue);
		AnalyticsLogger.trackRevenueDefault(AnalyticsLogger.INSTANCE, maxAd.getRevenue(), "USD", null, 4, null);
		AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
		String adUnitId = maxAd.getAdUnitId();
		// These checks throw when MAX gives a null unit id, format label or network name; that
		// ends the callback before the impression events are logged, after Adjust and the revenue
		// tracker were already called.
		Intrinsics.checkNotNullExpressionValue(adUnitId, "it.adUnitId");
		String label = maxAd.getFormat().getLabel();
		Intrinsics.checkNotNullExpressionValue(label, "it.format.label");
		String networkName = maxAd.getNetworkName();
		Intrinsics.checkNotNullExpressionValue(networkName, "it.networkName");
		analyticsLogger.logAdImpression(activity, "appLovin", adUnitId, label, networkName, maxAd.getRevenue());
		// Falls back to "unknown" when the network name is null.
		analyticsLogger.logPaidAdImpression(activity, AdsPlatformName.AD_MAX, maxAd.getRevenue(), "USD", str, maxAd.getNetworkName() != null ? maxAd.getNetworkName() : "unknown", AdsPlatformFormatName.INTERSTITIAL);
	}

	/**
	 * Entry point for in-app interstitials driven by a FullAdsDto. The checks run in a fixed
	 * order: a showing ad blocks first, then a recent load, then an ad already held, so no network
	 * is asked for a second ad while one is on screen or pending. str is the screen key matched
	 * against FullAdsDetails.getScreenName, and str2 is only the analytics screen label.
	 */
	public final void loadFullAds(Activity activity, final String str, FullAdsDto fullAdsDto, ScreenAds screenType, final String str2) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(str, "screenAds");
		Intrinsics.checkNotNullParameter(screenType, "screenType");
		Intrinsics.checkNotNullParameter(str2, "trackingScreen");
		AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
		// Logged before any check, so rejected calls are still counted.
		AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, str2, ActionWithAds.LOAD_ADS, "before_load_ads_name", 0L, 64, null);
		if (this.isAdsShowing) {
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, str2, ActionWithAds.LOAD_ADS, "before_load_ads_name", 0L, 64, null);
			LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds block is ads showing");
			return;
		}
		LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds, before Load");
		// A load counts as in progress for 60000 ms after lastLoadTime. Example: lastLoadTime
		// 1000000 and now 1045000 give 45000, which blocks the call with ADS_LOAD_FAST; at 1075000
		// the difference is 75000, so the flag is treated as stale, cleared, and the call goes on.
		if (this.isLoading) {
			long currentTimeMillis = System.currentTimeMillis() - this.lastLoadTime;
			if (currentTimeMillis <= 60000L) {
				LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds, Load block, time=" + currentTimeMillis);
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ADS_LOAD_FAST, str2, ActionWithAds.LOAD_ADS, "before_load_ads_name", 0L, 64, null);
				return;
			}
			this.isLoading = false;
			LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds,Load smart, time=" + currentTimeMillis);
		}
		// With no config, an ad already held by any network counts as success; otherwise the
		// method marks a load in progress and stamps lastLoadTime without calling a network, so a
		// repeat call within 60 s is blocked.
		if (fullAdsDto == null) {
			if (playIfReady(null, null)) {
				this.isLoading = false;
				LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds but hasExistFullAds,screen:" + str);
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.EXIST, str2, ActionWithAds.LOAD_ADS, "before_load_ads_name", 0L, 64, null);
				return;
			}
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, str2, ActionWithAds.LOAD_ADS, "before_load_ads_name", 0L, 64, null);
			LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds, load pre ads,id=" + ConfigAds.Companion.getInstance().getPreloadFullAds().getIdAds());
			preloadAds(activity, ScreenAds.IN_APP.getValue());
			this.isLoading = true;
			this.lastLoadTime = System.currentTimeMillis();
			return;
		}
		LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds,start Load");
		LoggerUtil.INSTANCE.d("InterstitialAds tracking load loadFullAds,fullAddLoadCount=" + this.loadCount + ",fullAddshowCount=" + this.showCount);
		AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.START_LOAD, str2, ActionWithAds.LOAD_ADS, "before_load_ads_name", 0L, 64, null);
		// The flag and timestamp are set before a network is chosen. Every branch below that does
		// not hand off to a network load sets isLoading back to false, so only an outstanding
		// network request keeps the check raised.
		this.lastLoadTime = System.currentTimeMillis();
		this.isLoading = true;
		try {
			// When PurchaseManager reports ads as off, control skips this block and reaches the
			// NO_INTERNET_OR_PURCHASED branch below.
			if (PurchaseManager.INSTANCE.isAdsEnabled(activity)) {
				// Linear search for the first details entry whose screen name equals str; later
				// duplicates are ignored, and no match leaves fullAdsDetails2 null.
				Iterator<FullAdsDetails> iterator = fullAdsDto.getFullAdsDetails().iterator();
				FullAdsDetails fullAdsDetails2 = null;
				while (iterator.hasNext()) {
					FullAdsDetails fullAdsDetails = iterator.next();
					if (Intrinsics.areEqual(fullAdsDetails.getScreenName(), str)) {
						fullAdsDetails2 = fullAdsDetails;
						break;
					}
				}
				if (fullAdsDetails2 != null) {
					// Checked only after the screen entry is found, so a screen with no entry
					// reports OBJECT_ADS_EMPTY even when an ad is already held.
					if (playIfReady(null, null)) {
						this.isLoading = false;
						AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.EXIST, str2, ActionWithAds.LOAD_ADS, "before_load_ads_name", 0L, 64, null);
						LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds but hasExistFullAds,screen:" + str);
						return;
					} else if (fullAdsDetails2.getEnableAds()) {
						// The network is picked by comparing the config's in-app network name with
						// each AdsName value; the in-app id is passed on as the ad unit id.
						String inAppAdsName = fullAdsDto.getInAppAdsName();
						if (Intrinsics.areEqual(inAppAdsName, AdsName.AD_MAX.getValue())) {
							this.loadCount++;
							loadMaxAd(activity, str, fullAdsDto.getInAppId(), str2);
							LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds Load MAX Ad,screen:" + str);
							return;
						} else if (Intrinsics.areEqual(inAppAdsName, AdsName.AD_FAN.getValue())) {
							this.loadCount++;
							loadFanAd(activity, str, fullAdsDto.getInAppId(), str2);
							LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds Load AD_FAN,screen:" + str);
							return;
						} else if (Intrinsics.areEqual(inAppAdsName, AdsName.AD_IRON.getValue())) {
							this.loadCount++;
							loadIronSourceAd(activity, str, fullAdsDto.getInAppId(), str2);
							LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds Load AD_IRON,screen:" + str);
							return;
						} else if (Intrinsics.areEqual(inAppAdsName, AdsName.AD_MANAGER.getValue())) {
							this.loadCount++;
							loadAdManagerAd(activity, str, fullAdsDto.getInAppId(), str2);
							LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds Load AD_MANAGER,screen:" + str);
							return;
						} else {
							this.loadCount++;
							loadAdMobAd(activity, str, fullAdsDto.getInAppId(), str2);
							LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds Load admod,screen:" + str);
							return;
						}
					} else {
						AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_DISABLE, str2, ActionWithAds.LOAD_ADS, "before_load_ads_name", 0L, 64, null);
						this.isLoading = false;
						LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds Load ad error: ads disable,screen:" + str);
						return;
					}
				} else {
					AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, str2, ActionWithAds.LOAD_ADS, "before_load_ads_name", 0L, 64, null);
					this.isLoading = false;
					LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds Load ad error: no item ads,screen:" + str);
					return;
				}
			}
			// Reached only when ads are off, because each branch inside the enabled block returns
			// first.
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.NO_INTERNET_OR_PURCHASED, str2, ActionWithAds.LOAD_ADS, "before_load_ads_name", 0L, 64, null);
			this.isLoading = false;
			LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds Load ad error: no internet or Purchase,screen:" + str);
		} catch (Exception e) {
			AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, str2, ActionWithAds.LOAD_ADS, "before_load_ads_name", 0L, 64, null);
			this.isLoading = false;
			LoggerUtil log22 = LoggerUtil.INSTANCE;
			log22.d("InterstitialAds loadFullAds Load ad error,screen:" + str + ": " + e.getMessage());
			log22.d(String.valueOf(e.getMessage()));
		}
	}

	/**
	 * Keeps the flag and its reset timer paired. Setting true cancels any pending reset and posts
	 * a new one, so the flag clears itself 60000 ms after the latest true even if no close
	 * callback arrives; setting false only cancels. Example: true at t=0 and true again at t=30 s
	 * move the deadline to t=90 s.
	 */
	public final void setAdsShowing(boolean z) {
		LoggerUtil.INSTANCE.d("InterstitialAds FullAds: set isAdsShowing=" + z);
		if (z) {
			Handler handler = getHandler();
			if (handler != null) {
				handler.removeCallbacks(this.resetRunnable);
			}
			Handler handler2 = getHandler();
			if (handler2 != null) {
				handler2.postDelayed(this.resetRunnable, 60000L);
			}
		} else {
			Handler handler3 = getHandler();
			if (handler3 != null) {
				handler3.removeCallbacks(this.resetRunnable);
			}
		}
		// The flag is written on the calling thread; only the delayed reset runs on the main
		// thread.
		this.isAdsShowing = z;
	}

	/**
	 * Same check sequence as loadFullAds, but the network and the ad unit id come from the
	 * arguments rather than a FullAdsDto, so there is no per-screen enable check. str is the
	 * screen key, str2 the ad unit id and str3 the analytics label.
	 */
	public final void loadFullAdsWithId(Activity activity, String str, String str2, AdsName adsName, final String str3) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(str, "screenAds");
		Intrinsics.checkNotNullParameter(str2, "fullAdsId");
		Intrinsics.checkNotNullParameter(adsName, "inAppAdsName");
		Intrinsics.checkNotNullParameter(str3, "trackingScreen");
		AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
		AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, str3, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", 0L, 64, null);
		if (this.isAdsShowing) {
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, str3, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", 0L, 64, null);
			LoggerUtil.INSTANCE.d("InterstitialAds loadFullAdsWithId block is ads showing");
			return;
		}
		if (this.isLoading) {
			long currentTimeMillis = System.currentTimeMillis() - this.lastLoadTime;
			if (currentTimeMillis <= 60000L) {
				LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds, Load block, time=" + currentTimeMillis);
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ADS_LOAD_FAST, str3, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", 0L, 64, null);
				return;
			}
			this.isLoading = false;
			LoggerUtil.INSTANCE.d("InterstitialAds loadFullAds,Load smart, time=" + currentTimeMillis);
		}
		LoggerUtil.INSTANCE.d("InterstitialAds loadFullAdsWithId, before Load");
		// An empty id takes the path a missing config takes in loadFullAds: report an ad already
		// held, or else mark a load in progress without calling a network.
		if ((str2 == null || str2.length() == 0)) {
			if (playIfReady(null, null)) {
				this.isLoading = false;
				LoggerUtil.INSTANCE.d("InterstitialAds loadFullAdsWithId but hasExistFullAds,screen:" + str);
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.EXIST, str3, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", 0L, 64, null);
				return;
			}
			LoggerUtil.INSTANCE.d("InterstitialAds loadFullAdsWithId, load pre ads,id=" + ConfigAds.Companion.getInstance().getPreloadFullAds().getIdAds());
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, str3, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", 0L, 64, null);
			preloadAds(activity, ScreenAds.IN_APP.getValue());
			this.isLoading = true;
			this.lastLoadTime = System.currentTimeMillis();
			return;
		}
		LoggerUtil.INSTANCE.d("InterstitialAds loadFullAdsWithId,start Load");
		LoggerUtil.INSTANCE.d("InterstitialAds tracking load loadFullAdsWithId,fullAddLoadCount=" + this.loadCount + ",fullAddshowCount=" + this.showCount);
		// START_LOAD is logged before the ads-enabled check, so it also counts requests that end
		// as disabled.
		AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.START_LOAD, str3, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", 0L, 64, null);
		this.lastLoadTime = System.currentTimeMillis();
		this.isLoading = true;
		try {
			if (PurchaseManager.INSTANCE.isAdsEnabled(activity)) {
				// The readiness check comes right after the ads-enabled check, because there is no
				// screen entry to look up.
				if (playIfReady(null, null)) {
					this.isLoading = false;
					AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.EXIST, str3, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", 0L, 64, null);
					LoggerUtil.INSTANCE.d("InterstitialAds loadFullAdsWithId but hasExistFullAds,screen:" + str);
					return;
				}
				// Dispatch on the enum; AD_MOB and any value not listed reach default, which also
				// logs OBJECT_ADS_EMPTY before loading from AdMob.
				switch (adsName) {
					case AD_MANAGER:
						this.loadCount++;
						loadAdManagerAd(activity, str, str2, str3);
						LoggerUtil.INSTANCE.d("InterstitialAds loadFullAdsWithId Load AD_MANAGER,screen:" + str);
						return;
					case AD_IRON:
						this.loadCount++;
						loadIronSourceAd(activity, str, str2, str3);
						LoggerUtil.INSTANCE.d("InterstitialAds loadFullAdsWithId Load AD_IRON,screen:" + str);
						return;
					case AD_FAN:
						this.loadCount++;
						loadFanAd(activity, str, str2, str3);
						LoggerUtil.INSTANCE.d("InterstitialAds loadFullAdsWithId Load AD_FAN,screen:" + str);
						return;
					case AD_MAX:
						this.loadCount++;
						loadMaxAd(activity, str, str2, str3);
						LoggerUtil.INSTANCE.d("InterstitialAds loadFullAdsWithId Load MAX Ad,screen:" + str);
						return;
					default:
						this.loadCount++;
						AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, str3, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", 0L, 64, null);
						loadAdMobAd(activity, str, str2, str3);
						LoggerUtil.INSTANCE.d("InterstitialAds loadFullAdsWithId Load admod,screen:" + str);
						return;
				}
			}
			// In this method the ads-off case is logged as OBJECT_ADS_DISABLE, where loadFullAds
			// logs NO_INTERNET_OR_PURCHASED.
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_DISABLE, str3, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", 0L, 64, null);
			this.isLoading = false;
			LoggerUtil.INSTANCE.d("InterstitialAds loadFullAdsWithId Load ad error: ads disable,screen:" + str);
		} catch (Exception e) {
			AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, str3, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", 0L, 64, null);
			this.isLoading = false;
			LoggerUtil log22 = LoggerUtil.INSTANCE;
			log22.d("InterstitialAds loadFullAdsWithId Load ad error,screen:" + str + ": " + e.getMessage());
			log22.d(String.valueOf(e.getMessage()));
		}
	}

	/**
	 * Variant for the start-of-session interstitial, keyed by a ScreenAds value and using the
	 * config's start network and start id. It also answers the caller directly:
	 * listenerReadyShowIfIsSmartCall runs when an ad is already held, and
	 * listenerNotReadyShowWhenAction runs on each path that rejects the request or fails. When a
	 * network load is actually started neither callback runs, and the result comes only through
	 * the AdsCache listener.
	 */
	public final void loadFirstAds(Activity activity, ScreenAds screen, FullAdsDto fullAdsDto, Function0<Unit> listenerReadyShowIfIsSmartCall, Function0<Unit> listenerNotReadyShowWhenAction, String trackingScreen) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(screen, "screen");
		Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
		AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
		AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", 0L, 64, null);
		if (this.isAdsShowing) {
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", 0L, 64, null);
			LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds block is ads showing");
			if (listenerNotReadyShowWhenAction != null) {
				listenerNotReadyShowWhenAction.invoke();
				return;
			}
			return;
		}
		LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds, before Load");
		// The same 60 s window applies here, and the not-ready callback still runs when the call
		// is blocked.
		if (this.isLoading) {
			long currentTimeMillis = System.currentTimeMillis() - this.lastLoadTime;
			if (currentTimeMillis <= 60000L) {
				LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds, Load block, time=" + currentTimeMillis);
				if (listenerNotReadyShowWhenAction != null) {
					listenerNotReadyShowWhenAction.invoke();
				}
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ADS_LOAD_FAST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", 0L, 64, null);
				return;
			}
			this.isLoading = false;
			LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds,Load smart, time=" + currentTimeMillis);
		}
		if (fullAdsDto == null) {
			if (playIfReady(null, null)) {
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", 0L, 64, null);
				this.isLoading = false;
				LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds but hasExistFullAds,screen:" + screen);
				if (listenerReadyShowIfIsSmartCall != null) {
					listenerReadyShowIfIsSmartCall.invoke();
					return;
				}
				return;
			}
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", 0L, 64, null);
			LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds, load pre ads,id=" + ConfigAds.Companion.getInstance().getPreloadFullAds().getIdAds());
			// The START screen value is used here, where the other entry methods use IN_APP.
			preloadAds(activity, ScreenAds.START.getValue());
			this.isLoading = true;
			this.lastLoadTime = System.currentTimeMillis();
			if (listenerNotReadyShowWhenAction != null) {
				listenerNotReadyShowWhenAction.invoke();
				return;
			}
			return;
		}
		LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds,start Load");
		LoggerUtil.INSTANCE.d("InterstitialAds tracking load loadFullAds,fullAddLoadCount=" + this.loadCount + ",fullAddshowCount=" + this.showCount);
		this.lastLoadTime = System.currentTimeMillis();
		this.isLoading = true;
		try {
			// The ads-off check comes before the screen lookup here, the reverse of loadFullAds.
			if (!PurchaseManager.INSTANCE.isAdsEnabled(activity)) {
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.NO_INTERNET_OR_PURCHASED, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", 0L, 64, null);
				if (listenerNotReadyShowWhenAction != null) {
					listenerNotReadyShowWhenAction.invoke();
				}
				this.isLoading = false;
				LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds Load ad error: no internet or Purchase,screen:" + screen);
				return;
			}
			Iterator<FullAdsDetails> iterator = fullAdsDto.getFullAdsDetails().iterator();
			FullAdsDetails fullAdsDetails2 = null;
			while (iterator.hasNext()) {
				FullAdsDetails fullAdsDetails = iterator.next();
				// Compared against screen.getValue(), so config entries are keyed by the enum's
				// string value.
				if (Intrinsics.areEqual(fullAdsDetails.getScreenName(), screen.getValue())) {
					fullAdsDetails2 = fullAdsDetails;
					break;
				}
			}
			if (fullAdsDetails2 == null) {
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", 0L, 64, null);
				if (listenerNotReadyShowWhenAction != null) {
					listenerNotReadyShowWhenAction.invoke();
				}
				this.isLoading = false;
				LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds Load ad error: no item ads,screen:" + screen);
				return;
			} else if (playIfReady(null, null)) {
				this.isLoading = false;
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", 0L, 64, null);
				LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds but hasExistFullAds,screen:" + screen);
				if (listenerReadyShowIfIsSmartCall != null) {
					listenerReadyShowIfIsSmartCall.invoke();
					return;
				}
				return;
			} else {
				// START_LOAD is logged only after a screen entry is found and no ad is held, later
				// than in the other entry methods.
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.START_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", 0L, 64, null);
				if (fullAdsDetails2.getEnableAds()) {
					// Same name-to-network mapping as loadFullAds, driven by the start network
					// name and start id; unmatched names also log OBJECT_ADS_EMPTY before falling
					// back to AdMob.
					String startAdsName = fullAdsDto.getStartAdsName();
					if (Intrinsics.areEqual(startAdsName, AdsName.AD_MAX.getValue())) {
						this.loadCount++;
						loadMaxAd(activity, screen.getValue(), fullAdsDto.getStartId(), trackingScreen);
						LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds Load MAX Ad,screen:" + screen);
						return;
					} else if (Intrinsics.areEqual(startAdsName, AdsName.AD_FAN.getValue())) {
						this.loadCount++;
						loadFanAd(activity, screen.getValue(), fullAdsDto.getStartId(), trackingScreen);
						LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds Load AD_FAN,screen:" + screen);
						return;
					} else if (Intrinsics.areEqual(startAdsName, AdsName.AD_IRON.getValue())) {
						this.loadCount++;
						loadIronSourceAd(activity, screen.getValue(), fullAdsDto.getStartId(), trackingScreen);
						LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds Load AD_IRON,screen:" + screen);
						return;
					} else if (Intrinsics.areEqual(startAdsName, AdsName.AD_MANAGER.getValue())) {
						this.loadCount++;
						loadAdManagerAd(activity, screen.getValue(), fullAdsDto.getStartId(), trackingScreen);
						LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds Load AD_MANAGER,screen:" + screen);
						return;
					} else {
						this.loadCount++;
						AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", 0L, 64, null);
						loadAdMobAd(activity, screen.getValue(), fullAdsDto.getStartId(), trackingScreen);
						LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds Load admod,screen:" + screen);
						return;
					}
				} else {
					AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_DISABLE, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", 0L, 64, null);
					if (listenerNotReadyShowWhenAction != null) {
						listenerNotReadyShowWhenAction.invoke();
					}
					this.isLoading = false;
					LoggerUtil.INSTANCE.d("InterstitialAds loadFullFirstAds Load ad error: ads disable,screen:" + screen);
					return;
				}
			}
		} catch (Exception e) {
			// The not-ready callback runs first, so the caller can go on even though the request
			// failed with an exception.
			if (listenerNotReadyShowWhenAction != null) {
				listenerNotReadyShowWhenAction.invoke();
			}
			AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", 0L, 64, null);
			this.isLoading = false;
			LoggerUtil log22 = LoggerUtil.INSTANCE;
			log22.d("InterstitialAds loadFullFirstAds Load ad error,screen:" + screen + ": " + e.getMessage());
			log22.d(String.valueOf(e.getMessage()));
		}
	}

	/**
	 * Reports whether a network already holds a showable ad. It checks IronSource, then a non-null
	 * AdMob ad, then a loaded FAN ad, then a ready MAX ad, and the first hit runs the ready
	 * callback and returns true. Only when none is ready does the not-ready callback run; both
	 * callbacks may be null, and the entry methods pass null for both and use only the result.
	 */
	public final boolean playIfReady(Function0<Unit> listenerReadyShowWhenSetup, Function0<Unit> listenerNotReadyShowWhenAction) {
		if (IronSource.isInterstitialReady()) {
			if (listenerReadyShowWhenSetup != null) {
				listenerReadyShowWhenSetup.invoke();
			}
			return true;
		}
		// A held AdMob ad counts as ready without further checks: the field is set only in the
		// load callback and cleared after show or failure.
		if (this.adMobAd != null) {
			if (listenerReadyShowWhenSetup != null) {
				listenerReadyShowWhenSetup.invoke();
			}
			return true;
		}
		InterstitialAd interstitialAd = this.fanAd;
		// A FAN object counts only once isAdLoaded is true, since the object is created before its
		// load finishes.
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			if (listenerReadyShowWhenSetup != null) {
				listenerReadyShowWhenSetup.invoke();
			}
			return true;
		}
		MaxInterstitialAd maxInterstitialAd = this.maxAd;
		// A MAX object likewise exists before its load completes, so isReady decides.
		if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
			if (listenerReadyShowWhenSetup != null) {
				listenerReadyShowWhenSetup.invoke();
			}
			return true;
		}
		if (listenerNotReadyShowWhenAction == null) {
			return false;
		}
		listenerNotReadyShowWhenAction.invoke();
		return false;
	}

	public final AdsCache getListener() {
		return this.listener;
	}

	/**
	 * The lazy Handler is created on the first call to this getter.
	 */
	public final Handler getHandler() {
		return (Handler) this.handler.getValue();
	}

	public final boolean isAdsShowing() {
		return this.isAdsShowing;
	}

	public final InterstitialAd getFanAd() {
		return this.fanAd;
	}

	public final void setFanAd(InterstitialAd interstitialAd) {
		this.fanAd = interstitialAd;
	}

	/**
	 * The flag is set before show, so load attempts during the show are blocked; the field is
	 * cleared afterwards so this FAN ad is never shown twice, and the next loadFanAd builds a new
	 * one.
	 */
	public final void showFanAd() {
		setAdsShowing(true);
		InterstitialAd interstitialAd = this.fanAd;
		if (interstitialAd != null) {
			interstitialAd.show();
		}
		this.fanAd = null;
	}

	public final MaxInterstitialAd getMaxAd() {
		return this.maxAd;
	}

	public final void setMaxAd(MaxInterstitialAd maxInterstitialAd) {
		this.maxAd = maxInterstitialAd;
	}

	/**
	 * Same order for MAX: flag, show, then drop the reference so loadMaxAd creates a new
	 * MaxInterstitialAd.
	 */
	public final void showMaxAd() {
		setAdsShowing(true);
		MaxInterstitialAd maxInterstitialAd = this.maxAd;
		if (maxInterstitialAd != null) {
			maxInterstitialAd.showAd();
		}
		this.maxAd = null;
	}

	public final com.google.android.gms.ads.interstitial.InterstitialAd getAdMobAd() {
		return this.adMobAd;
	}

	public final void setAdMobAd(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
		this.adMobAd = interstitialAd;
	}

	/**
	 * AdMob presents from the given Activity; clearing the field afterwards makes playIfReady stop
	 * reporting this ad.
	 */
	public final void showAdMobAd(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		setAdsShowing(true);
		com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = this.adMobAd;
		if (interstitialAd != null) {
			interstitialAd.show(activity);
		}
		this.adMobAd = null;
	}

	public final AdManagerInterstitialAd getAdManagerAd() {
		return this.adManagerAd;
	}

	public final void setAdManagerAd(AdManagerInterstitialAd adManagerInterstitialAd) {
		this.adManagerAd = adManagerInterstitialAd;
	}

	/**
	 * AdManagerInterstitialAd is a subtype of the AdMob InterstitialAd, so it is shown through the
	 * same show(Activity) call.
	 */
	public final void showAdManagerAd(Activity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		setAdsShowing(true);
		com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = this.adManagerAd;
		if (interstitialAd != null) {
			interstitialAd.show(activity);
		}
		this.adManagerAd = null;
	}

	/**
	 * IronSource keeps its loaded ad inside the SDK, so there is no field to clear; readiness is
	 * read back through IronSource.isInterstitialReady.
	 */
	public final void showIronSourceAd() {
		setAdsShowing(true);
		IronSource.showInterstitial();
	}

	/**
	 * Loads a MAX interstitial for ad unit str2, with three outcomes that depend on state. While
	 * an ad is showing it only logs. With no MAX object it creates one, wires the revenue and
	 * event listeners and starts an asynchronous load. With an existing object it reports onLoaded
	 * if that object is ready and onLoadFailed otherwise.
	 */
	public final void loadMaxAd(final Activity activity, final String str, final String str2, final String str3) {
		final Activity activity2 = (Activity) new WeakReference<>(activity).get();
		AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
		AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.getValue(), 0L, 64, null);
		// Without an activity the load fails at once: isLoading is cleared and the listener gets
		// onLoadFailed.
		if (activity2 == null) {
			this.isLoading = false;
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ACTIVITY_DESTROY, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.getValue(), 0L, 64, null);
			this.listener.onLoadFailed(str, AdsName.AD_MAX.getValue(), str3);
			return;
		}
		try {
			// This branch sends no listener callback and leaves isLoading unchanged; the entry
			// methods treat the flag as stale after 60 s.
			if (this.isAdsShowing) {
				analyticsLogger.logAdResult(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, AdsName.AD_MAX.getValue(), str);
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.getValue(), 0L, 64, null);
				LoggerUtil.INSTANCE.d("InterstitialAds loadMAXIntertial: is exist ads,isAdsShowing=" + this.isAdsShowing);
			} else if (this.maxAd == null) {
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.START_LOAD, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.getValue(), 0L, 64, null);
				MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(str2, activity2);
				// Stored before loadAd, so a repeat call while loading finds the object and goes
				// to the ready check instead of creating a second one.
				this.maxAd = maxInterstitialAd;
				// The revenue listener captures str2, the ad unit id, which trackMaxRevenue
				// reports as the unit of the paid impression.
				maxInterstitialAd.setRevenueListener(ad -> trackMaxRevenue(activity, str2, ad));
				MaxInterstitialAd maxInterstitialAd2 = this.maxAd;
				if (maxInterstitialAd2 != null) {
					maxInterstitialAd2.setListener(new AppLovinMaxListener(activity, str, this, str3, activity2));
				}
				LoggerUtil.INSTANCE.d("InterstitialAds loadMAXIntertial: start load full ads");
				// onLoadStart is sent before loadAd is called.
				this.listener.onLoadStart(str, AdsName.AD_MAX.getValue(), str3);
				MaxInterstitialAd maxInterstitialAd3 = this.maxAd;
				if (maxInterstitialAd3 == null) {
					return;
				}
				maxInterstitialAd3.loadAd();
			} else {
				MaxInterstitialAd maxInterstitialAd4 = this.maxAd;
				boolean z = false;
				// An existing object is judged only by isReady; one still loading is reported to
				// the listener as a failed load.
				if (maxInterstitialAd4 != null && maxInterstitialAd4.isReady()) {
					z = true;
				}
				if (z) {
					this.isLoading = false;
					this.listener.onLoaded(str, AdsName.AD_MAX.getValue(), str3);
					AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.EXIST, str3, ActionWithAds.SHOW_ADS, AdsName.AD_MAX.getValue(), 0L, 64, null);
				} else {
					AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ADS_NOT_VALID, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.getValue(), 0L, 64, null);
					this.listener.onLoadFailed(str, AdsName.AD_MAX.getValue(), str3);
				}
			}
		} catch (Exception e) {
			// Any exception here, including one from creating the MAX object, is reported as a
			// load failure and logged with its message.
			e.printStackTrace();
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.getValue(), 0L, 64, null);
			this.listener.onLoadFailed(str, AdsName.AD_MAX.getValue(), str3);
			analyticsLogger.logAdResult(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, AdsName.AD_MAX.getValue(), str + ": " + e.getMessage());
		}
	}

	/**
	 * Loads a FAN interstitial for placement id str2, trimmed of surrounding whitespace. A new
	 * InterstitialAd is built only when fanAd is null, and its listener then updates isAdsShowing,
	 * isLoading, fanAd and the AdsCache events as the ad loads, displays, closes or fails. An
	 * existing fanAd is reported as loaded only when isAdLoaded is true.
	 */
	public final void loadFanAd(final Activity activity, final String str, final String str2, final String str3) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(str, "screen");
		Intrinsics.checkNotNullParameter(str3, "trackingScreen");
		final Activity activity2 = (Activity) new WeakReference<>(activity).get();
		AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
		AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, str3, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.getValue(), 0L, 64, null);
		// Without an activity the listener is told the load failed and no FAN object is created.
		if (activity2 == null) {
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ACTIVITY_DESTROY, str3, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.getValue(), 0L, 64, null);
			this.listener.onLoadFailed(str, AdsName.AD_FAN.getValue(), str3);
			return;
		}
		try {
			if (this.isAdsShowing) {
				analyticsLogger.logAdResult(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, AdsName.AD_FAN.getValue(), str);
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, str3, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.getValue(), 0L, 64, null);
				LoggerUtil.INSTANCE.d("InterstitialAds loadFullFan: is exist ads,isAdsShowing=" + this.isAdsShowing);
				return;
			}
			InterstitialAd interstitialAd = this.fanAd;
			if (interstitialAd == null) {
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.START_LOAD, str3, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.getValue(), 0L, 64, null);
				LoggerUtil.INSTANCE.d("InterstitialAds loadFullFAN: start load full ads " + str);
				this.listener.onLoadStart(str3, AdsName.AD_FAN.getValue(), str3);
				InterstitialAd.InterstitialLoadAdConfig loadAdConfig = null;
				InterstitialAd interstitialAd2 = new InterstitialAd(activity2, str2 == null ? null : StringsKt.trim(str2).toString());
				// Stored before loading, so a repeat call while the load is pending takes the
				// isAdLoaded branch below.
				this.fanAd = interstitialAd2;
				InterstitialAd.InterstitialAdLoadConfigBuilder buildLoadAdConfig = interstitialAd2.buildLoadAdConfig();
				// Null-safe chain: if the builder is null, loadAd receives a null config.
				InterstitialAd.InterstitialAdLoadConfigBuilder buildLoadAdConfig2 = buildLoadAdConfig == null ? null : buildLoadAdConfig.withAdListener(new InterstitialAdListener() {
					@Override
					public void onAdClicked(Ad ad) {
						Intrinsics.checkNotNullParameter(ad, "ad");
						AnalyticsLogger.INSTANCE.logAdResult(activity2, ActionAdsName.FULL, StatusAdsResult.CLICKED, AdsName.AD_FAN.getValue(), str);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.CLICKED, str3, ActionWithAds.SHOW_ADS, AdsName.AD_FAN.getValue(), 0L, 64, null);
					}

					@Override
					public void onInterstitialDisplayed(Ad ad) {
						Intrinsics.checkNotNullParameter(ad, "ad");
						LoggerUtil.INSTANCE.d("InterstitialAds loadFullFan, onInterstitialDisplayed");
						// Display re-arms the 60 s reset timer through setAdsShowing(true), even
						// if showFanAd already did.
						setAdsShowing(true);
						AnalyticsLogger.INSTANCE.logAdResult(activity2, ActionAdsName.FULL, StatusAdsResult.SHOWED, AdsName.AD_FAN.getValue(), str);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.SHOWED, str3, ActionWithAds.SHOW_ADS, AdsName.AD_FAN.getValue(), 0L, 64, null);
					}

					@Override
					public void onInterstitialDismissed(Ad ad) {
						Intrinsics.checkNotNullParameter(ad, "ad");
						// Closing clears the flag and cancels the timer before onDismissed, so a
						// listener that loads the next ad from onDismissed is not blocked.
						setAdsShowing(false);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.CLOSE, str3, ActionWithAds.SHOW_ADS, AdsName.AD_FAN.getValue(), 0L, 64, null);
						LoggerUtil.INSTANCE.d("InterstitialAds loadFullFan, onInterstitialDismissed");
						getListener().onDismissed(str, AdsName.AD_FAN.getValue());
						AnalyticsLogger.INSTANCE.logAdResult(activity2, ActionAdsName.FULL, StatusAdsResult.CLOSE, AdsName.AD_FAN.getValue(), str);
					}

					@Override
					public void onError(Ad ad, AdError adError) {
						Intrinsics.checkNotNullParameter(ad, "ad");
						Intrinsics.checkNotNullParameter(adError, "adError");
						// onError clears isAdsShowing, drops fanAd so the next loadFanAd builds a
						// fresh object, and clears isLoading before telling the listener.
						setAdsShowing(false);
						LoggerUtil.INSTANCE.d("InterstitialAds loadFullFan, onError :" + adError.getErrorMessage() + " \n" + adError);
						AnalyticsLogger.INSTANCE.logAdResult(activity2, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, AdsName.AD_FAN.getValue(), str);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, str3, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.getValue(), 0L, 64, null);
						setFanAd(null);
						setLoading(InterstitialAds.this, false);
						preloadAds(activity2, str);
						getListener().onLoadFailed(str, AdsName.AD_FAN.getValue(), str3);
					}

					@Override
					public void onAdLoaded(Ad ad) {
						Intrinsics.checkNotNullParameter(ad, "ad");
						// isLoading is cleared before onLoaded, so a listener that starts another
						// load from that callback is not stopped by the 60 s window.
						setLoading(InterstitialAds.this, false);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.LOADED, str3, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.getValue(), 0L, 64, null);
						getListener().onLoaded(str, AdsName.AD_FAN.getValue(), str3);
						AnalyticsLogger.INSTANCE.logAdResult(activity2, ActionAdsName.FULL, StatusAdsResult.LOADED, AdsName.AD_FAN.getValue(), str);
						LoggerUtil.INSTANCE.d("InterstitialAds onAdLoaded FAN");
					}

					@Override
					public void onLoggingImpression(Ad ad) {
						Intrinsics.checkNotNullParameter(ad, "ad");
						AnalyticsLogger.INSTANCE.logAdResult(activity, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, AdsName.AD_FAN.getValue(), str);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, str3, ActionWithAds.SHOW_ADS, AdsName.AD_FAN.getValue(), 0L, 64, null);
					}
				});
				if (buildLoadAdConfig2 != null) {
					loadAdConfig = buildLoadAdConfig2.build();
				}
				// loadAd returns at once; the results arrive through the listener above.
				interstitialAd2.loadAd(loadAdConfig);
				return;
			}
			// Existing object path: a loaded ad reports EXIST and onLoaded, while one whose load
			// has not finished only logs ADS_NOT_VALID, with no listener callback.
			boolean z = false;
			if (interstitialAd != null && interstitialAd.isAdLoaded()) {
				z = true;
			}
			if (z) {
				this.isLoading = false;
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.EXIST, str3, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.getValue(), 0L, 64, null);
				this.listener.onLoaded(str, AdsName.AD_FAN.getValue(), str3);
			} else {
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ADS_NOT_VALID, str3, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.getValue(), 0L, 64, null);
			}
		} catch (Exception e) {
			// Exceptions while building or loading the FAN object are reported to the listener as
			// a failed load.
			this.listener.onLoadFailed(str, AdsName.AD_FAN.getValue(), str3);
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, str3, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.getValue(), 0L, 64, null);
			e.printStackTrace();
			analyticsLogger.logAdResult(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, AdsName.AD_FAN.getValue(), str + ": " + e.getMessage());
		}
	}

	/**
	 * Loads an AdMob interstitial for ad unit str2 through the static InterstitialAd.load, which
	 * hands the ad to a callback instead of returning it. A held adMobAd is reported as loaded at
	 * once and a showing ad blocks the load. Otherwise the callback stores the result, attaches
	 * revenue tracking and the full-screen callback, and notifies the listener.
	 */
	public final void loadAdMobAd(final Activity activity, final String str, final String str2, final String str3) {
		final Activity activity2 = (Activity) new WeakReference<>(activity).get();
		AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
		AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), 0L, 64, null);
		if (activity2 == null) {
			this.isLoading = false;
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ACTIVITY_DESTROY, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), 0L, 64, null);
			this.listener.onLoadFailed(str, AdsName.AD_MOB.getValue(), str3);
			return;
		}
		try {
			if (this.isAdsShowing) {
				analyticsLogger.logAdResult(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, AdsName.AD_MOB.getValue(), str);
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), 0L, 64, null);
				LoggerUtil.INSTANCE.d("InterstitialAds loadFullAdmob: is exist ads,isAdsShowing=" + this.isAdsShowing);
			} else if (this.adMobAd == null) {
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.START_LOAD, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), 0L, 64, null);
				LoggerUtil.INSTANCE.d("InterstitialAds LoadFullAdmob: start load full ads " + str);
				this.listener.onLoadStart(str3, AdsName.AD_MOB.getValue(), str3);
				// The unit id is trimmed before the request is built.
				com.google.android.gms.ads.interstitial.InterstitialAd.load(activity2, StringsKt.trim(str2).toString(), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
						LoggerUtil.INSTANCE.d("InterstitialAds onAdFailedToLoad: Admob " + loadAdError.getMessage() + "\n" + loadAdError);
						AnalyticsLogger.INSTANCE.logAdResult(activity2, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, AdsName.AD_MOB.getValue(), str);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), 0L, 64, null);
						// Failure clears the loading flag and the held ad, so the next entry call
						// can start a fresh load.
						setLoading(InterstitialAds.this, false);
						preloadAds(activity2, str);
						getListener().onLoadFailed(str, AdsName.AD_MOB.getValue(), str3);
						setAdMobAd(null);
					}

					@Override
					public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
						Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
						// Stored before onLoaded, so a listener that checks playIfReady from that
						// callback already finds the ad.
						setAdMobAd(interstitialAd);
						com.google.android.gms.ads.interstitial.InterstitialAd adMobAd = getAdMobAd();
						if (adMobAd != null) {
							// Each paid event is forwarded with the activity and this ad to
							// trackPaidEvent$lambda$0.
							adMobAd.setOnPaidEventListener(value -> trackPaidEvent$lambda$0(activity, interstitialAd, value));
						}
						LoggerUtil.INSTANCE.d("InterstitialAds onAdLoaded: " + str);
						AnalyticsLogger.INSTANCE.logAdResult(activity2, ActionAdsName.FULL, StatusAdsResult.LOADED, AdsName.AD_MOB.getValue(), str);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.LOADED, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), 0L, 64, null);
						setLoading(InterstitialAds.this, false);
						getListener().onLoaded(str, AdsName.AD_MOB.getValue(), str3);
						// The full-screen callback is attached to the ad once it has loaded, after
						// the listener was told.
						interstitialAd.setFullScreenContentCallback(new AdMobFullScreenCallback(InterstitialAds.this, str, activity2, activity, str3));
					}
				});
			} else {
				// A held AdMob ad is reported without a readiness check, because the field is only
				// set by a successful load.
				this.isLoading = false;
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.EXIST, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), 0L, 64, null);
				this.listener.onLoaded(str, AdsName.AD_MOB.getValue(), str3);
			}
		} catch (Exception e) {
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), 0L, 64, null);
			this.listener.onLoadFailed(str, AdsName.AD_MOB.getValue(), str3);
			analyticsLogger.logAdResult(activity2, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, AdsName.AD_MOB.getValue(), str + ": " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Paid-event handler for AdMob ads. AdValue reports micros, so the value is divided by
	 * 1000000.0; for example 2500 micros becomes 0.0025 in the ad's currency. The same amount goes
	 * to the paid-impression event and to Adjust under the "admob_sdk" source, and the raw micros
	 * go to the default revenue tracker.
	 */
	public static final void trackPaidEvent$lambda$0(Activity activity, com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd, AdValue adValue) {
		Intrinsics.checkNotNullParameter(activity, "$activity");
		Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
		Intrinsics.checkNotNullParameter(adValue, "it");
		AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
		adjustAdRevenue.setRevenue(Double.valueOf(adValue.getValueMicros() / 1000000.0d), adValue.getCurrencyCode());
		AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
		// The mediation adapter class name from the response info fills the network field, with
		// "unknown" when it is null.
		analyticsLogger.logPaidAdImpression(activity, AdsPlatformName.AD_MOB, adValue.getValueMicros() / 1000000.0d, adValue.getCurrencyCode(), interstitialAd.getAdUnitId(), interstitialAd.getResponseInfo().getMediationAdapterClassName() != null ? interstitialAd.getResponseInfo().getMediationAdapterClassName() : "unknown", AdsPlatformFormatName.INTERSTITIAL);
		Adjust.trackAdRevenue(adjustAdRevenue);
		long valueMicros = adValue.getValueMicros();
		String currencyCode = adValue.getCurrencyCode();
		Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");
		AnalyticsLogger.trackRevenueMicrosDefault(analyticsLogger, valueMicros, currencyCode, null, 4, null);
	}

	/**
	 * Same steps as trackPaidEvent$lambda$0 for Ad Manager ads; only the platform name in the
	 * paid-impression event differs, and Adjust still receives the "admob_sdk" source.
	 */
	public static final void trackAdManagerPaidEvent(Context context, AdManagerInterstitialAd interstitialAd, AdValue adValue) {
		Intrinsics.checkNotNullParameter(context, "$context");
		Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
		Intrinsics.checkNotNullParameter(adValue, "it");
		AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
		adjustAdRevenue.setRevenue(Double.valueOf(adValue.getValueMicros() / 1000000.0d), adValue.getCurrencyCode());
		AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
		analyticsLogger.logPaidAdImpression(context, AdsPlatformName.AD_MANAGER, adValue.getValueMicros() / 1000000.0d, adValue.getCurrencyCode(), interstitialAd.getAdUnitId(), interstitialAd.getResponseInfo().getMediationAdapterClassName() != null ? interstitialAd.getResponseInfo().getMediationAdapterClassName() : "unknown", AdsPlatformFormatName.INTERSTITIAL);
		Adjust.trackAdRevenue(adjustAdRevenue);
		long valueMicros = adValue.getValueMicros();
		String currencyCode = adValue.getCurrencyCode();
		Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");
		AnalyticsLogger.trackRevenueMicrosDefault(analyticsLogger, valueMicros, currencyCode, null, 4, null);
	}

	/**
	 * Loads a Google Ad Manager interstitial. It takes a Context rather than an Activity, so there
	 * is no activity check, and the whole body, analytics included, runs inside the try. Like the
	 * AdMob path, a held ad is reported as loaded and a showing ad blocks the request.
	 */
	public final void loadAdManagerAd(final Context context, final String str, final String str2, final String str3) {
		try {
			AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, context, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MANAGER.getValue(), 0L, 64, null);
			if (this.isAdsShowing) {
				analyticsLogger.logAdResult(context, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, AdsName.AD_MANAGER.getValue(), str);
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, context, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MANAGER.getValue(), 0L, 64, null);
				LoggerUtil.INSTANCE.d("InterstitialAds loadFullAdmob: is exist ads,isAdsShowing=" + this.isAdsShowing);
			} else if (this.adManagerAd == null) {
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, context, ActionAdsName.FULL, StatusAdsResult.START_LOAD, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MANAGER.getValue(), 0L, 64, null);
				AdManagerAdRequest build = new AdManagerAdRequest.Builder().build();
				Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
				LoggerUtil.INSTANCE.d("InterstitialAds loadFullAdsManager: start load full ads " + str);
				this.listener.onLoadStart(str3, AdsName.AD_MANAGER.getValue(), str3);
				// A null id becomes an empty string, which is passed to the SDK as is.
				String obj = str2 == null ? null : StringsKt.trim(str2).toString();
				if (obj == null) {
					obj = "";
				}
				AdManagerInterstitialAd.load(context, obj, build, new AdManagerInterstitialAdLoadCallback() {
					@Override
					public void onAdFailedToLoad(LoadAdError adError) {
						Intrinsics.checkNotNullParameter(adError, "adError");
						// Failure clears the held ad and the loading flag before the listener is
						// notified.
						setAdManagerAd(null);
						AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, AdsName.AD_MANAGER.getValue(), str);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, context, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MANAGER.getValue(), 0L, 64, null);
						setLoading(InterstitialAds.this, false);
						getListener().onLoadFailed(str, AdsName.AD_MANAGER.getValue(), str3);
						LoggerUtil.INSTANCE.d("InterstitialAds onAdFailed " + AdsName.AD_MANAGER.getValue() + " error:" + adError + " ");
					}

					@Override
					public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
						Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
						// Stored before onLoaded, so a loadAdManagerAd call made from that
						// callback takes the already-held branch.
						setAdManagerAd(interstitialAd);
						AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.FULL, StatusAdsResult.LOADED, AdsName.AD_MANAGER.getValue(), str);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, context, ActionAdsName.FULL, StatusAdsResult.LOADED, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MANAGER.getValue(), 0L, 64, null);
						setLoading(InterstitialAds.this, false);
						getListener().onLoaded(str, AdsName.AD_MANAGER.getValue(), str3);
						com.google.android.gms.ads.interstitial.InterstitialAd loadedAd = getAdManagerAd();
						if (loadedAd != null) {
							// The paid listener captures the context and this ad; it and the
							// full-screen callback are attached after the listener was notified,
							// and both read the ad back from the field.
							loadedAd.setOnPaidEventListener(value -> trackAdManagerPaidEvent(context, interstitialAd, value));
						}
						com.google.android.gms.ads.interstitial.InterstitialAd adManagerAd = getAdManagerAd();
						if (adManagerAd != null) {
							adManagerAd.setFullScreenContentCallback(new AdManagerFullScreenCallback(InterstitialAds.this, str, context, str3));
						}
					}
				});
			} else {
				// A held ad is reported as loaded without any other check.
				this.isLoading = false;
				this.listener.onLoaded(str, AdsName.AD_MANAGER.getValue(), str3);
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, context, ActionAdsName.FULL, StatusAdsResult.EXIST, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MANAGER.getValue(), 0L, 64, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, context, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, str3, ActionWithAds.LOAD_ADS, AdsName.AD_MANAGER.getValue(), 0L, 64, null);
			this.listener.onLoadFailed(str, AdsName.AD_MANAGER.getValue(), str3);
			AnalyticsLogger.INSTANCE.logAdResult(context, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, AdsName.AD_MANAGER.getValue(), str + ": " + e.getMessage());
		}
	}

	/**
	 * Loads an IronSource interstitial. The SDK holds the interstitial itself, so readiness is
	 * asked of the SDK, and str2, trimmed, is given to IronSource.init as the key.
	 * setInterstitialListener is a static setter, so each fresh load installs a listener bound to
	 * this call's screen and label.
	 */
	public final void loadIronSourceAd(final Activity activity, final String str, String str2, final String str3) {
		final Activity activity2 = (Activity) new WeakReference<>(activity).get();
		AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
		AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, str3, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.getValue(), 0L, 64, null);
		// Without an activity this path sends onDismissed, not onLoadFailed, to the listener.
		if (activity2 == null) {
			AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ACTIVITY_DESTROY, str3, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.getValue(), 0L, 64, null);
			this.listener.onDismissed(str, AdsName.AD_IRON.getValue());
			return;
		}
		try {
			if (this.isAdsShowing) {
				analyticsLogger.logAdResult(activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, AdsName.AD_IRON.getValue(), str);
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, str3, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.getValue(), 0L, 64, null);
				LoggerUtil.INSTANCE.d("InterstitialAds LoadFullIron: is exist ads,isAdsShowing=" + this.isAdsShowing);
			} else if (IronSource.isInterstitialReady()) {
				this.isLoading = false;
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.EXIST, str3, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.getValue(), 0L, 64, null);
				this.listener.onLoaded(str, AdsName.AD_IRON.getValue(), str3);
			} else {
				AnalyticsLogger.logAdTrackDefault(analyticsLogger, activity, ActionAdsName.FULL, StatusAdsResult.START_LOAD, str3, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.getValue(), 0L, 64, null);
				LoggerUtil.INSTANCE.d("InterstitialAds LoadFullIron: start load full ads " + str);
				this.listener.onLoadStart(str3, AdsName.AD_IRON.getValue(), str3);
				// init runs on every fresh load, before the listener is set and the load is
				// requested.
				IronSource.init(activity2, str2 == null ? null : StringsKt.trim(str2).toString(), IronSource.AD_UNIT.INTERSTITIAL);
				IronSource.setInterstitialListener(new InterstitialListener() {
					@Override
					public void onInterstitialAdReady() {
						LoggerUtil.INSTANCE.d("InterstitialAds LoadFullIron onInterstitialAdReady iron");
						// The ad stays inside the SDK until showIronSourceAd; only the loading
						// flag is cleared here.
						isLoading = false;
						AnalyticsLogger.INSTANCE.logAdResult(activity2, ActionAdsName.FULL, StatusAdsResult.LOADED, AdsName.AD_IRON.getValue(), str);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.LOADED, str3, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.getValue(), 0L, 64, null);
						getListener().onLoaded(str, AdsName.AD_IRON.getValue(), str3);
					}

					@Override
					public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
						Intrinsics.checkNotNullParameter(ironSourceError, "ironSourceError");
						AnalyticsLogger.INSTANCE.logAdResult(activity2, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, AdsName.AD_IRON.getValue(), str);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, str3, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.getValue(), 0L, 64, null);
						LoggerUtil.INSTANCE.d("LoadFullIron onInterstitialAdLoadFailed iron: " + ironSourceError);
						setLoading(InterstitialAds.this, false);
						preloadAds(activity2, str);
						getListener().onLoadFailed(str, AdsName.AD_IRON.getValue(), str3);
					}

					@Override
					public void onInterstitialAdOpened() {
						// Opening only logs; isAdsShowing is set in onInterstitialAdShowSucceeded
						// instead.
						LoggerUtil.INSTANCE.d(Intrinsics.stringPlus("LoadFullIron onInterstitialAdOpened isAdShowing = ", Boolean.valueOf(isAdsShowing())));
					}

					@Override
					public void onInterstitialAdClosed() {
						AnalyticsLogger.INSTANCE.logAdResult(activity2, ActionAdsName.FULL, StatusAdsResult.CLOSE, AdsName.AD_IRON.getValue(), str);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.CLOSE, str3, ActionWithAds.SHOW_ADS, AdsName.AD_IRON.getValue(), 0L, 64, null);
						// The flag and timer are cleared before onDismissed, so a follow-up load
						// from that callback gets past the showing check.
						setAdsShowing(false);
						LoggerUtil.INSTANCE.d(Intrinsics.stringPlus("LoadFullIron onInterstitialAdClosed, isAdsShowing=", Boolean.valueOf(isAdsShowing())));
						getListener().onDismissed(str, AdsName.AD_IRON.getValue());
					}

					@Override
					public void onInterstitialAdShowSucceeded() {
						AnalyticsLogger.INSTANCE.logAdResult(activity2, ActionAdsName.FULL, StatusAdsResult.SHOWED, AdsName.AD_IRON.getValue(), str);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.SHOWED, str3, ActionWithAds.SHOW_ADS, AdsName.AD_IRON.getValue(), 0L, 64, null);
						// Re-arms the 60 s reset timer once the SDK confirms the show.
						setAdsShowing(true);
						LoggerUtil.INSTANCE.d("InterstitialAds LoadFullIron onInterstitialAdShowSucceeded");
					}

					@Override
					public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
						Intrinsics.checkNotNullParameter(ironSourceError, "ironSourceError");
						AnalyticsLogger.INSTANCE.logAdResult(activity2, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, AdsName.AD_IRON.getValue(), str);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, str3, ActionWithAds.SHOW_ADS, AdsName.AD_IRON.getValue(), 0L, 64, null);
						LoggerUtil.INSTANCE.d("InterstitialAds LoadFullIron onInterstitialAdShowFailed," + ironSourceError.getErrorMessage() + " \n" + ironSourceError);
						// A failed show clears the flag, so loads are not blocked until the 60 s
						// timer fires.
						setAdsShowing(false);
						getListener().onShowFailed(str, AdsName.AD_IRON.getValue());
					}

					@Override
					public void onInterstitialAdClicked() {
						AnalyticsLogger.INSTANCE.logAdResult(activity2, ActionAdsName.FULL, StatusAdsResult.CLICKED, AdsName.AD_IRON.getValue(), str);
						AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.CLICKED, str3, ActionWithAds.SHOW_ADS, AdsName.AD_IRON.getValue(), 0L, 64, null);
					}
				});
				// The load is requested only after the listener is in place, so its ready or
				// failure event reaches this call's listener.
				IronSource.loadInterstitial();
			}
		} catch (Exception e) {
			// Exceptions from init or the load request are reported to the listener as a failed
			// load.
			AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, str3, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.getValue(), 0L, 64, null);
			this.listener.onLoadFailed(str, AdsName.AD_IRON.getValue(), str3);
			e.printStackTrace();
			AnalyticsLogger.INSTANCE.logAdResult(activity2, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, AdsName.AD_IRON.getValue(), str + ": " + e.getMessage());
		}
	}

	/**
	 * Holder for two lazily created singletons. Both accessors are synchronized on the Factory
	 * object, so concurrent first calls create only one instance per slot. iListener is used only
	 * when an instance is created; later calls return the existing instance with its original
	 * listener.
	 */
	public static final class Factory {

		public Factory() {
		}

		public Factory(DefaultConstructorMarker marker) {
			this();
		}

		public final synchronized InterstitialAds getInstance(AdsCache iListener) {
			InterstitialAds interstitialAds;
			Intrinsics.checkNotNullParameter(iListener, "iListener");
			interstitialAds = InterstitialAds.getInstance();
			if (interstitialAds == null) {
				InterstitialAds.setInstance(new InterstitialAds(iListener));
				interstitialAds = InterstitialAds.getInstance();
			}
			// Throws rather than return null if the slot is still empty at this point.
			if (interstitialAds == null) {
				Intrinsics.throwUninitializedPropertyAccessException("instance");
			}

			return interstitialAds;
		}

		/**
		 * Same as getInstance for the second slot, which yields a separate object with its own
		 * flags and ads.
		 */
		public final synchronized InterstitialAds getSecondInstance(AdsCache iListener) {
			InterstitialAds interstitialAds;
			Intrinsics.checkNotNullParameter(iListener, "iListener");
			interstitialAds = InterstitialAds.getInstance2();
			if (interstitialAds == null) {
				InterstitialAds.setInstance2(new InterstitialAds(iListener));
				interstitialAds = InterstitialAds.getInstance2();
			}
			if (interstitialAds == null) {
				Intrinsics.throwUninitializedPropertyAccessException("instance2");
			}

			return interstitialAds;
		}
	}
}
