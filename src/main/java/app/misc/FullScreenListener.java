/*
 * Relays Google Mobile Ads full-screen events for one shown item to analytics, the manager and two
 * show callbacks: the manager-wide one first, then the one passed to showLoadedAd. Every event
 * except a click sets the shared hasShowAds flag, which stops AppOpenManager's five-second timeout
 * check from reporting a failure. A dismissal removes the item, clears showing, reports onClosed
 * and starts a fresh in-app load. A failure to show reports onFailed and removes the item without
 * reloading and without touching showing.
 */
package app.misc;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.ResultKt;
import kotlin.Result;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;

import android.app.Activity;

import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenListener extends FullScreenContentCallback {
   /**
    * Shared with the timeout task posted in showLoadedAd.
    */
   public final BooleanRef hasShowAds;
   public final Activity activity;
   public final String trackingScreen;
   public final String adsName;
   /**
    * The exact item that was shown; it is removed from loadedItems by reference after a dismissal
    * or a failure to show.
    */
   public final OpenAdsLoadedItem item;
   public final AppOpenManager manager;
   public final ShowCallback showCallback;

   public FullScreenListener(BooleanRef hasShowAds, Activity activity, String trackingScreen, String adsName,
         OpenAdsLoadedItem item, AppOpenManager manager, ShowCallback showCallback) {
      super();
      this.hasShowAds = hasShowAds;
      this.activity = activity;
      this.trackingScreen = trackingScreen;
      this.adsName = adsName;
      this.item = item;
      this.manager = manager;
      this.showCallback = showCallback;
   }

   @Override
   public void onAdClicked() {
      super.onAdClicked();
      AnalyticsLogger.INSTANCE.logAdTrack(activity, ActionAdsName.OPEN, StatusAdsResult.CLICKED, trackingScreen,
            ActionWithAds.SHOW_ADS, adsName, item.getAdsId());
   }

   /**
    * The order is: mark as seen, log CLOSE, remove the item, clear showing, notify the callbacks,
    * then reload. Because the reload comes last, callbacks that check availability see the list
    * without the dismissed ad.
    */
   @Override
   public void onAdDismissedFullScreenContent() {
      hasShowAds.element = true;
      AnalyticsLogger tracker = AnalyticsLogger.INSTANCE;
      Activity currentActivity = activity;
      ActionAdsName name = ActionAdsName.OPEN;
      StatusAdsResult result = StatusAdsResult.CLOSE;
      tracker.logAdTrack(currentActivity, name, result, trackingScreen, ActionWithAds.SHOW_ADS, adsName,
            item.getAdsId());
      tracker.logAdResult(activity, name, result, adsName, trackingScreen);
      AppOpenManager currentManager = manager;
      OpenAdsLoadedItem shownItem = item;
      try {
         Result.Companion companion = Result.Companion;
         // Any exception from the removal is caught and dropped so the callbacks and the reload
         // still run.
         AppOpenManager.access$getLoadedItems$p(currentManager).remove(shownItem);
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         ResultKt.createFailure(e);
      }
      // Cleared before the callbacks so that a callback can ask runIfAdReady to show again.
      manager.setShowing(false);
      ShowCallback managerCallback = manager.getShowCallback();
      if (managerCallback != null) {
         managerCallback.onClosed();
      }
      ShowCallback callback = showCallback;
      if (callback != null) {
         callback.onClosed();
      }
      AppOpenManager reloadManager = manager;
      // The reload uses the manager's stored adsId and timeOutAds true, so if an ad is already
      // available it only reports "exist_ads" without logging EXIST or notifying the listener.
      reloadManager.loadInAppAds(reloadManager.getAdsId(), true, trackingScreen);
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      // Counts as a response for the timeout check, so a failure to show is reported once here
      // rather than again as a timeout.
      hasShowAds.element = true;
      AnalyticsLogger tracker = AnalyticsLogger.INSTANCE;
      Activity currentActivity = activity;
      ActionAdsName name = ActionAdsName.OPEN;
      StatusAdsResult result = StatusAdsResult.SHOW_FAIL;
      tracker.logAdTrack(currentActivity, name, result, trackingScreen, ActionWithAds.SHOW_ADS, adsName,
            item.getAdsId());
      tracker.logAdResult(activity, name, result, adsName, trackingScreen);
      LoggerUtil.INSTANCE.d("AppOpenManager onAdFailedToShowFullScreenContent " + adError);
      ShowCallback managerCallback = manager.getShowCallback();
      if (managerCallback != null) {
         managerCallback.onFailed();
      }
      ShowCallback callback = showCallback;
      if (callback != null) {
         callback.onFailed();
      }
      // The failed item is removed after the callbacks run, so a callback that checks availability
      // at that moment can still see it.
      AppOpenManager currentManager = manager;
      OpenAdsLoadedItem shownItem = item;
      try {
         Result.Companion companion = Result.Companion;
         AppOpenManager.access$getLoadedItems$p(currentManager).remove(shownItem);
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         ResultKt.createFailure(e);
      }
   }

   @Override
   public void onAdImpression() {
      // An impression alone also stops the timeout report, even if no showed event arrives.
      hasShowAds.element = true;
      super.onAdImpression();
      AnalyticsLogger.INSTANCE.logAdTrack(activity, ActionAdsName.OPEN, StatusAdsResult.IMPRESSION, trackingScreen,
            ActionWithAds.SHOW_ADS, adsName, item.getAdsId());
   }

   @Override
   public void onAdShowedFullScreenContent() {
      hasShowAds.element = true;
      LoggerUtil.INSTANCE.d("AppOpenManager onAdShowedFullScreenContent");
      // Set before the callbacks so they observe the ad as showing; runIfAdReady refuses further
      // shows until the dismissal clears it.
      manager.setShowing(true);
      ShowCallback managerCallback = manager.getShowCallback();
      if (managerCallback != null) {
         managerCallback.onShowed();
      }
      ShowCallback callback = showCallback;
      if (callback != null) {
         callback.onShowed();
      }
      AnalyticsLogger tracker = AnalyticsLogger.INSTANCE;
      Activity currentActivity = activity;
      ActionAdsName name = ActionAdsName.OPEN;
      StatusAdsResult result = StatusAdsResult.SHOWED;
      tracker.logAdTrack(currentActivity, name, result, trackingScreen, ActionWithAds.SHOW_ADS, adsName,
            item.getAdsId());
      tracker.logAdResult(activity, name, result, adsName, trackingScreen);
   }
}
