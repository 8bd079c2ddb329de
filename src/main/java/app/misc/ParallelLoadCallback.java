/*
 * Handles the completion of one request in a parallel load. All callbacks of the same load share a
 * completion counter, a check list in priority order, the total request count and a done flag, so
 * that the outcome and listener result are given once. A success adds the ad to the manager's list
 * with its configured priority and sets up revenue tracking. After each completion, a success at a
 * higher rank than the one just finished, or the end of all requests, decides the outcome. The
 * load stops counting as in progress from that point.
 */
package app.misc;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Result;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsCheckLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.List;

public final class ParallelLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
   /**
    * Completed requests, successful or not, across all callbacks of one parallel load.
    */
   public final IntRef callbackCount;
   /**
    * One entry per request in descending priority order; loaded marks a finished request and
    * loadedSuccess a successful one.
    */
   public final ArrayList<OpenAdsCheckLoadedItem> checkItems;
   public final int totalSize;
   public final AppOpenManager manager;
   /**
    * Set by the first callback that reports an outcome, so later completions only log analytics.
    */
   public final BooleanRef hasCallback;
   public final Function1<String, Unit> loadCallback;
   public final AdsListener listener;
   public final String trackingScreen;
   public final String adsName;
   public final long startTime;
   /**
    * The configured entry this request was made for; its id locates the matching check item and
    * its priority is stored with the loaded ad.
    */
   public final OpenAdsItemDetails details;
   public final Context context;

   public ParallelLoadCallback(IntRef callbackCount, ArrayList<OpenAdsCheckLoadedItem> checkItems, int totalSize,
         AppOpenManager manager, BooleanRef hasCallback, Function1<? super String, Unit> loadCallback,
         AdsListener listener, String trackingScreen, String adsName, long startTime, OpenAdsItemDetails details,
         Context context) {
      super();
      this.callbackCount = callbackCount;
      this.checkItems = checkItems;
      this.totalSize = totalSize;
      this.manager = manager;
      this.hasCallback = hasCallback;
      this.loadCallback = (Function1<String, Unit>) loadCallback;
      this.listener = listener;
      this.trackingScreen = trackingScreen;
      this.adsName = adsName;
      this.startTime = startTime;
      this.details = details;
      this.context = context;
   }

   /**
    * Paid-event handler. Micros are divided by 1E06, so 250,000 micros is 0.25 in the given
    * currency. The value goes to Adjust as "admob_sdk", to the analytics logger in micros, and as
    * an AD_MANAGER paid impression, with a null mediation adapter name logged as "unknown".
    */
   public static final void trackPaidEvent(Context context, AppOpenAd ad, AdValue value) {
      LoggerUtil.INSTANCE.d("AppOpenManager loadAdsParallel OnPaidEventListener ");
      AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
      revenue.setRevenue(value.getValueMicros() / 1E06, value.getCurrencyCode());
      Adjust.trackAdRevenue(revenue);
      AnalyticsLogger tracker = AnalyticsLogger.INSTANCE;
      long valueMicros = value.getValueMicros();
      String currencyCode = value.getCurrencyCode();
      AnalyticsLogger.trackRevenueMicrosDefault(tracker, valueMicros, currencyCode, null, 4, null);
      AdsPlatformName platformName = AdsPlatformName.AD_MANAGER;
      double revenueValue = value.getValueMicros() / 1E06;
      String revenueCurrency = value.getCurrencyCode();
      String adUnitId = ad.getAdUnitId();
      String mediationAdapterClassName = ad.getResponseInfo().getMediationAdapterClassName();
      tracker.logPaidAdImpression(context, platformName, revenueValue, revenueCurrency, adUnitId,
            mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.OPEN_AD);
   }

   /**
    * A failure still counts towards the total and marks the request as finished, but not as
    * successful. For example, with A(3), B(2) and C(1): if A loads and then C fails before B
    * finishes, C sees A successful ahead of it and reports "loaded". If all three fail, the last
    * one to finish reports "load_fail" and tells the listener false.
    */
   @Override
   public void onAdFailedToLoad(LoadAdError error) {
      super.onAdFailedToLoad(error);
      callbackCount.element++;
      OpenAdsCheckLoadedItem item = null;
      // Check items are matched by ad id, so if two configured entries share an id the first
      // matching item is the one marked.
      for (OpenAdsCheckLoadedItem checkItem : checkItems) {
         if (Intrinsics.areEqual(checkItem.getOpenAdId(), details.getIdAds())) {
            item = checkItem;
            break;
         }
      }
      if (item != null) {
         item.setLoaded(true);
      }
      if (callbackCount.element != totalSize) {
         int index = -1;
         for (int i = 0; i < checkItems.size(); i++) {
            if (Intrinsics.areEqual(checkItems.get(i).getOpenAdId(), details.getIdAds())) {
               index = i;
               break;
            }
         }
         // a higher-priority ad that already loaded is enough to report success
         boolean higherLoaded = false;
         // Only entries ranked above this one are scanned; this entry itself is not considered.
         for (int i = 0; i < index; i++) {
            OpenAdsCheckLoadedItem previous = CollectionsKt.getOrNull(checkItems, i);
            if (previous != null && previous.isLoaded() && previous.isLoadedSuccess()) {
               higherLoaded = true;
               break;
            }
         }
         if (higherLoaded) {
            AppOpenManager.access$setLoadingAds$p(manager, false);
            BooleanRef callbackDone = hasCallback;
            if (!callbackDone.element) {
               callbackDone.element = true;
               loadCallback.invoke("loaded");
               AdsListener adsListener = listener;
               if (adsListener != null) {
                  adsListener.onAdsLoaded();
               }
            }
         }
      } else {
         // Every request has now completed, so loadingAds is cleared even if another callback
         // already reported the outcome.
         AppOpenManager.access$setLoadingAds$p(manager, false);
         BooleanRef callbackDone = hasCallback;
         if (!callbackDone.element) {
            callbackDone.element = true;
            OpenAdsCheckLoadedItem loadedItem = null;
            // Any successful entry counts at this point, so a low-priority success still gives
            // "loaded" when every higher request failed.
            for (OpenAdsCheckLoadedItem checkItem : checkItems) {
               if (checkItem.isLoadedSuccess() && checkItem.isLoaded()) {
                  loadedItem = checkItem;
                  break;
               }
            }
            if (loadedItem != null) {
               loadCallback.invoke("loaded");
               AdsListener adsListener = listener;
               if (adsListener != null) {
                  adsListener.onAdsLoaded();
               }
            } else {
               loadCallback.invoke("load_fail");
               AdsListener adsListener = listener;
               if (adsListener != null) {
                  adsListener.onAdsResult(false);
               }
            }
         }
      }
      // Analytics for LOAD_FAIL are written for each failed request, whether or not this callback
      // reported the outcome.
      LoggerUtil.INSTANCE.d("AppOpenManager loadAdsParallel onAdFailedToLoad countCallback=" + callbackCount.element);
      AnalyticsLogger tracker = AnalyticsLogger.INSTANCE;
      AppInitializer.Companion companion = AppInitializer.Companion;
      Context appContext = companion.getApplicationContext();
      ActionAdsName name = ActionAdsName.OPEN;
      StatusAdsResult result = StatusAdsResult.LOAD_FAIL;
      tracker.logAdTrack(appContext, name, result, trackingScreen, ActionWithAds.LOAD_ADS, adsName, startTime);
      tracker.logAdResult(companion.getApplicationContext(), name, result, adsName, trackingScreen);
   }

   /**
    * The ad is stored and the list re-sorted before the counters are checked, so by the time
    * "loaded" is reported the ad is already in the manager's list. For example, with A(3), B(2)
    * and C(1): if A loads first, index 0 has nothing above it, so the outcome waits. A later
    * completion of B or C then sees A and reports "loaded".
    */
   @Override
   public void onAdLoaded(AppOpenAd ad) {
      super.onAdLoaded(ad);
      ad.setOnPaidEventListener(value -> trackPaidEvent(context, ad, value));
      AppOpenManager.access$getLoadedItems$p(manager)
            .add(new OpenAdsLoadedItem(startTime, ad, details.getPriority(), System.currentTimeMillis()));
      AppOpenManager sortManager = manager;
      try {
         Result.Companion resultCompanion = Result.Companion;
         List items = AppOpenManager.access$getLoadedItems$p(sortManager);
         if (items.size() > 1) {
            // Any exception from sorting is caught and dropped, leaving the list in insertion
            // order.
            CollectionsKt.sortWith(items, new LoadedItemComparator<>());
         }
      } catch (Throwable e) {
         Result.Companion resultCompanion = Result.Companion;
         ResultKt.createFailure(e);
      }
      LoggerUtil.INSTANCE.d("AppOpenManager loadAdsParallel onAdLoaded priority=" + details.getPriority());
      callbackCount.element++;
      OpenAdsCheckLoadedItem item = null;
      for (OpenAdsCheckLoadedItem checkItem : checkItems) {
         if (Intrinsics.areEqual(checkItem.getOpenAdId(), details.getIdAds())) {
            item = checkItem;
            break;
         }
      }
      if (item != null) {
         item.setLoaded(true);
         item.setLoadedSuccess(true);
      }
      // Before the last completion, a success reports only when a higher-ranked entry has already
      // succeeded. A lone low-priority success otherwise waits for the higher requests to finish.
      if (callbackCount.element != totalSize) {
         int index = -1;
         for (int i = 0; i < checkItems.size(); i++) {
            if (Intrinsics.areEqual(checkItems.get(i).getOpenAdId(), details.getIdAds())) {
               index = i;
               break;
            }
         }
         // a higher-priority ad that already loaded is enough to report success
         boolean higherLoaded = false;
         for (int i = 0; i < index; i++) {
            OpenAdsCheckLoadedItem previous = CollectionsKt.getOrNull(checkItems, i);
            if (previous != null && previous.isLoaded() && previous.isLoadedSuccess()) {
               higherLoaded = true;
               break;
            }
         }
         if (higherLoaded) {
            AppOpenManager.access$setLoadingAds$p(manager, false);
            BooleanRef callbackDone = hasCallback;
            if (!callbackDone.element) {
               callbackDone.element = true;
               loadCallback.invoke("loaded");
               AdsListener adsListener = listener;
               if (adsListener != null) {
                  adsListener.onAdsLoaded();
               }
            }
         }
      } else {
         // As the last completion and a success, this callback can report "loaded" directly,
         // unless an earlier callback has already reported.
         AppOpenManager.access$setLoadingAds$p(manager, false);
         BooleanRef callbackDone = hasCallback;
         if (!callbackDone.element) {
            callbackDone.element = true;
            loadCallback.invoke("loaded");
            AdsListener adsListener = listener;
            if (adsListener != null) {
               adsListener.onAdsLoaded();
            }
         }
      }
      AnalyticsLogger tracker = AnalyticsLogger.INSTANCE;
      AppInitializer.Companion companion = AppInitializer.Companion;
      Context appContext = companion.getApplicationContext();
      ActionAdsName name = ActionAdsName.OPEN;
      StatusAdsResult result = StatusAdsResult.LOADED;
      // LOADED analytics are written for each successful request, including those that arrive
      // after the outcome was reported.
      tracker.logAdTrack(appContext, name, result, trackingScreen, ActionWithAds.LOAD_ADS, adsName, startTime);
      tracker.logAdResult(companion.getApplicationContext(), name, result, adsName, trackingScreen);
   }
}
