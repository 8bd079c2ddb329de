/*
 * Loads and shows app-open ads through Google Mobile Ads. It keeps one shared manager, created by
 * Companion.getInstance, and a list of loaded ads in loadedItems sorted by priority. loadFirstAds
 * and loadInAppAds fetch OpenAdsDetails from ConfigAds and pick parallel, sequential or single
 * loading. The loaders share a run of early checks (ads blocked by purchase, an ad already
 * available, another load in progress) and report an outcome string such as "loaded" or
 * "load_fail" to a timing callback, plus a result to an AdsListener. showLoadedAd checks the
 * activity, the time since ConfigAds last showed an ad and availability, then shows the best fresh
 * item with a FullScreenListener and a five-second timeout check. The loadingAds and showing flags
 * are shared by the loaders, the load callbacks and FullScreenListener, which removes a shown item
 * and, after dismissal, starts a new in-app load.
 */
package app.misc;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Result;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsCheckLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsType;
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class AppOpenManager {
   /**
    * The shared manager, set once by Companion.getInstance and read back through the static
    * accessors below.
    */
   public static AppOpenManager instance;
   public static final Companion Companion = new Companion(null);
   /**
    * Manager-wide show callback; FullScreenListener notifies it before the per-call callback
    * passed to showLoadedAd.
    */
   public ShowCallback showCallback;
   /**
    * Listener handed to every load started by loadFirstAds or loadInAppAds. This includes the
    * reload that follows a dismissed ad, so it hears about background loads too.
    */
   public AdsListener adsListener;
   /**
    * True after a first-ads load chose parallel or sequential mode. While true,
    * isAdAvailable(true) ignores loaded items whose priority is zero or below, so a priority-0
    * item from loadSingleAd does not count as a first ad.
    */
   public boolean firstAdsMode;
   /**
    * Set just before a load request is issued and cleared by the load callbacks. While it is true,
    * a new load attempt answers "other_ads_loading" instead of starting another request.
    */
   public boolean loadingAds;
   /**
    * True from onAdShowedFullScreenContent until onAdDismissedFullScreenContent; runIfAdReady will
    * not show a second ad while it is set.
    */
   public boolean showing;
   /**
    * Held weakly, so the loaders check for null and answer "context null" if the context has been
    * collected.
    */
   public final WeakReference<Context> contextRef;
   /**
    * Last non-blank ad unit id given to a loader, or any id given to showAdsWithFlow. Its prefix
    * picks the analytics ad name in showLoadedAd, and FullScreenListener reloads with it after a
    * dismissal.
    */
   public String adsId;
   /**
    * Loaded ads. Each load callback re-sorts the list by descending priority after adding to it,
    * and FullScreenListener removes an item once it has been dismissed or has failed to show.
    * Stale items are skipped by the availability checks but are not removed here.
    */
   public final ArrayList<OpenAdsLoadedItem> loadedItems;

   public AppOpenManager(WeakReference<Context> contextRef) {
      this.contextRef = contextRef;
      // Starts empty so the startsWith checks in showLoadedAd have a non-null string before any
      // loader has stored an id.
      this.adsId = "";
      this.loadedItems = new ArrayList<>();
   }

   /**
    * Fills in omitted arguments from the mask bits: bit 2 gives a 1000 ms delay, bit 4 the
    * tracking screen "in_app" and bit 8 a null callback. For example, mask 6 keeps the given
    * callback but uses 1000 ms and "in_app"; onShow is always passed through as given.
    */
   public static void showLoadedAd$default(AppOpenManager manager, Activity activity, long delay, String trackingScreen,
         ShowCallback callback, Function0 onShow, int mask, Object marker) {
      manager.showLoadedAd(activity, (mask & 2) != 0 ? 1000L : delay, (mask & 4) != 0 ? "in_app" : trackingScreen,
            (mask & 8) != 0 ? null : callback, onShow);
   }

   /**
    * Posted on the main looper five seconds after show() is called. hasShowAds is set by every
    * FullScreenListener event except a click, so this only logs TIME_OUT and calls onFailed when
    * the ad produced no showed, impression, dismissed or failed event in that time. It does not
    * remove the item or change showing.
    */
   public static final void onShowTimeout(BooleanRef hasShowAds, String trackingScreen, String adsName,
         OpenAdsLoadedItem item, ShowCallback callback) {
      // A full-screen event that arrives after this check has run is still handled normally by
      // FullScreenListener.
      if (!hasShowAds.element) {
         LoggerUtil.INSTANCE.d("AppOpenManager timeout show open ads ");
         AnalyticsLogger tracker = AnalyticsLogger.INSTANCE;
         AppInitializer.Companion companion = AppInitializer.Companion;
         Context context = companion.getApplicationContext();
         ActionAdsName name = ActionAdsName.OPEN;
         StatusAdsResult result = StatusAdsResult.TIME_OUT;
         tracker.logAdTrack(context, name, result, trackingScreen, ActionWithAds.SHOW_ADS, adsName, item.getAdsId());
         tracker.logAdResult(companion.getApplicationContext(), name, result, adsName, trackingScreen);
         if (callback != null) {
            callback.onFailed();
         }
      }
   }

   /**
    * Static forwarders that the callback classes in this package use to reach the manager's
    * loaders and its instance, context, loadedItems, firstAdsMode and loadingAds state.
    */
   public static final void access$loadAdsParallel(AppOpenManager manager, String adsId, String trackingScreen,
         boolean timeOutAds, List list, AdsListener listener, Function1 callback) {
      manager.loadAdsParallel(adsId, trackingScreen, timeOutAds, list, listener, callback);
   }

   public static final void access$loadAdsSequent(AppOpenManager manager, String adsId, String trackingScreen,
         boolean timeOutAds, List list, AdsListener listener, Function1 callback) {
      manager.loadAdsSequent(adsId, trackingScreen, timeOutAds, list, listener, callback);
   }

   public static final AppOpenManager access$getInstance$cp() {
      return instance;
   }

   public static final WeakReference access$getContextRef$p(AppOpenManager manager) {
      return manager.contextRef;
   }

   public static final ArrayList access$getLoadedItems$p(AppOpenManager manager) {
      return manager.loadedItems;
   }

   public static final void access$loadNextAd(AppOpenManager manager, Iterator iterator, AdRequest request,
         AdsListener listener, String trackingScreen, String adsName, long startTime, Function1 callback) {
      manager.loadNextAd(iterator, request, listener, trackingScreen, adsName, startTime, callback);
   }

   public static final void access$setInstance$cp(AppOpenManager manager) {
      instance = manager;
   }

   public static final void access$setFirstAdsMode$p(AppOpenManager manager, boolean firstAdsMode) {
      manager.firstAdsMode = firstAdsMode;
   }

   public static final void access$setLoadingAds$p(AppOpenManager manager, boolean loadingAds) {
      manager.loadingAds = loadingAds;
   }

   /**
    * Bit 1 of the mask replaces the argument with false, so every call through here checks
    * availability without the first-ads priority filter.
    */
   public static boolean isAdAvailable$default(AppOpenManager manager, boolean isFirstAds, int mask, Object marker) {
      return manager.isAdAvailable((mask & 1) != 0 ? false : isFirstAds);
   }

   /**
    * Runs 200 ms after showAdsWithFlow found an ad. It wraps the show in two Function0 actions and
    * lets runIfAdReady pick one. The ready action calls showLoadedAd with the same delay, so the
    * delay and availability checks run a second time. The fail action logs ADS_NOT_VALID under
    * LOAD_AND_SHOW_ADS and calls onFailed.
    */
   public static final void runDelayedShow(AppOpenManager manager, String trackingScreen, Activity activity, long delay,
         ShowCallback callback, String adsName) {
      final class ReadyAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            showAd();
            return Unit.INSTANCE;
         }

         public final void showAd() {
            LoggerUtil.INSTANCE.d("AppOpenManager loadAndShowAds ads Available");
            manager.showLoadedAd(activity, delay, trackingScreen, callback, null);
         }

         public ReadyAction() {
            super(0);
         }
      }
      final class ReadyFailAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            reportFailure();
            return Unit.INSTANCE;
         }

         public final void reportFailure() {
            LoggerUtil.INSTANCE.d("AppOpenManager loadAndShowAds ads Available fail ");
            AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.OPEN,
                  StatusAdsResult.ADS_NOT_VALID, trackingScreen, ActionWithAds.LOAD_AND_SHOW_ADS, adsName, 0L, 64,
                  null);
            ShowCallback showCallback = callback;
            if (showCallback != null) {
               showCallback.onFailed();
            }
         }

         public ReadyFailAction() {
            super(0);
         }
      }
      // When this fails because no ad is available, runIfAdReady also starts an in-app reload
      // before calling the fail action.
      manager.runIfAdReady(new ReadyAction(), new ReadyFailAction(), trackingScreen);
   }

   /**
    * Mask bit 2 replaces timeOutAds with false, so the EXIST log and the listener's true result
    * are kept when an ad already exists.
    */
   public static void loadFirstAds$default(AppOpenManager manager, String adsId, boolean timeOutAds,
         String trackingScreen, int mask, Object marker) {
      manager.loadFirstAds(adsId, (mask & 2) != 0 ? false : timeOutAds, trackingScreen);
   }

   /**
    * Loads ads for in-app placements. The request start time is captured once and shared by the
    * timing callback of whichever mode runs. ConfigAds supplies OpenAdsDetails asynchronously to
    * InAppDetailsAction, which reads the in-app mode and the getAdsBidInApp list. Null details
    * give a null mode and an empty list, which ends in loadSingleAd. Unlike loadFirstAds, this
    * path does not change firstAdsMode.
    */
   public final void loadInAppAds(String adsId, boolean timeOutAds, String trackingScreen) {
      long startTime = System.currentTimeMillis();
      final class InAppDetailsAction extends Lambda implements Function1 {
         public final void onDetails(OpenAdsDetails details) {
            List<OpenAdsItemDetails> list = details == null ? null : details.getAdsBidInApp();
            List<OpenAdsItemDetails> adsBidInApp = list == null ? CollectionsKt.emptyList() : list;
            LoggerUtil.INSTANCE.d("AppOpenManager loadInAppAds mode=" + (details == null ? null : details.getInAppAdsMode())
                  + ",size=" + adsBidInApp.size());
            // Multi-ad loading needs a mode other than NORMAL and at least two entries. For
            // example, PARALLEL with one entry goes to the final else branch and loads a single ad
            // with InAppNormalCallback. An unknown mode with two entries uses loadSingleAd with
            // InAppFallbackCallback.
            if (!Intrinsics.areEqual(details == null ? null : details.getInAppAdsMode(), OpenAdsType.NORMAL.getValue())
                  && adsBidInApp.size() >= 2) {
               if (Intrinsics.areEqual(details == null ? null : details.getInAppAdsMode(),
                     OpenAdsType.PARALLEL.getValue())) {
                  AppOpenManager manager = AppOpenManager.this;
                  AppOpenManager.access$loadAdsParallel(manager, adsId, trackingScreen, timeOutAds, adsBidInApp,
                        manager.getAdsListener(), new InAppCustom1Callback(AppOpenManager.this, startTime));
               } else if (Intrinsics.areEqual(details == null ? null : details.getInAppAdsMode(),
                     OpenAdsType.SEQUENTIALLY.getValue())) {
                  AppOpenManager manager = AppOpenManager.this;
                  AppOpenManager.access$loadAdsSequent(manager, adsId, trackingScreen, timeOutAds, adsBidInApp,
                        manager.getAdsListener(), new InAppCustom2Callback(AppOpenManager.this, startTime));
               } else {
                  AppOpenManager manager = AppOpenManager.this;
                  manager.loadSingleAd(adsId, timeOutAds, trackingScreen, manager.getAdsListener(),
                        new InAppFallbackCallback(AppOpenManager.this, startTime));
               }
            } else {
               AppOpenManager manager = AppOpenManager.this;
               manager.loadSingleAd(adsId, timeOutAds, trackingScreen, manager.getAdsListener(),
                     new InAppNormalCallback(AppOpenManager.this, startTime));
            }
         }

         @Override
         public Object invoke(Object o) {
            onDetails((OpenAdsDetails) o);
            return Unit.INSTANCE;
         }

         public InAppDetailsAction() {
            super(1);
         }
      }
      ConfigAds.Companion.getInstance().getOpenAdsDetails(new InAppDetailsAction());
   }

   /**
    * Step of the sequential chain. It takes the next configured entry, which comes in descending
    * priority order, and loads it through loadAdsNext with a NextAdsCallback as listener. That
    * callback calls back here after a failure, so failures walk down the list until an ad loads or
    * the iterator runs out. For example, with priorities 3, 2 and 1, if 3 fails and 2 loads, the
    * chain stops with "loaded" and 1 is never requested. An empty iterator answers "load_fail"
    * first and then tells the listener false.
    */
   public final void loadNextAd(Iterator<OpenAdsItemDetails> iterator, AdRequest request, AdsListener listener,
         String trackingScreen, String adsName, long startTime, Function1<? super String, Unit> callback) {
      if (iterator.hasNext()) {
         // The context is re-read at each step because the weak reference can be cleared between
         // one asynchronous load and the next.
         Context context = contextRef.get();
         if (context == null) {
            if (listener != null) {
               listener.onAdsResult(false);
            }
            callback.invoke("context null");
            LoggerUtil.INSTANCE.d("AppOpenManager context null");
            return;
         }
         loadAdsNext(iterator.next(), request,
               new NextAdsCallback(listener, callback, this, iterator, request, trackingScreen, adsName, startTime),
               trackingScreen, adsName, startTime, context);
      } else {
         callback.invoke("load_fail");
         if (listener != null) {
            listener.onAdsResult(false);
         }
      }
   }

   public final void setAdsListener(AdsListener adsListener) {
      this.adsListener = adsListener;
   }

   public final void setAdsId(String adsId) {
      this.adsId = adsId;
   }

   public final void setShowCallback(ShowCallback showCallback) {
      this.showCallback = showCallback;
   }

   public final void setShowing(boolean showing) {
      this.showing = showing;
   }

   /**
    * Shows the best loaded ad. BEFORE_SHOW is logged first. The checks then run in this order:
    * activity destroyed or finishing (ACTIVITY_DESTROY), too soon since the last show
    * (ADS_SHOW_FAST), no ad available (ADS_NOT_EXIST). Each failing check calls callback.onFailed
    * once and returns. On success, onShow runs just before START_SHOW is logged and the ad is
    * shown. The manager-wide showCallback only hears from FullScreenListener, not from these early
    * failures.
    */
   public final void showLoadedAd(Activity activity, long delay, String trackingScreen, ShowCallback callback,
         Function0<Unit> onShow) {
      // Shared by the FullScreenListener and the delayed timeout check; it starts false.
      BooleanRef hasShowAds = new BooleanRef();
      String currentAdsId = this.adsId;
      // Ids starting with "ca-app-pub" are tagged as AD_MOB and all others as AD_MANAGER, so an
      // empty adsId is tagged AD_MANAGER.
      String adsName = StringsKt.startsWith(currentAdsId, "ca-app-pub", false)
            ? AdsName.AD_MOB.getValue() : AdsName.AD_MANAGER.getValue();
      AnalyticsLogger tracker = AnalyticsLogger.INSTANCE;
      ActionAdsName name = ActionAdsName.OPEN;
      StatusAdsResult result = StatusAdsResult.BEFORE_SHOW;
      ActionWithAds action = ActionWithAds.SHOW_ADS;
      AnalyticsLogger.logAdTrackDefault(tracker, activity, name, result, trackingScreen, action, adsName, 0L, 64, null);
      if (!activity.isDestroyed() && !activity.isFinishing()) {
         // The elapsed time is measured against ConfigAds' last show time. For example, with delay
         // 1000 and the last show 400 ms ago, 400 < 1000 and the call fails as too fast; 1000 ms
         // or more passes.
         if (System.currentTimeMillis() - ConfigAds.Companion.getInstance().getLastShowAdsTime() < delay) {
            LoggerUtil.INSTANCE.d("AppOpenManager show ads so fast");
            AnalyticsLogger.logAdTrackDefault(tracker, activity, name, StatusAdsResult.ADS_SHOW_FAST, trackingScreen,
                  action, adsName, 0L, 64, null);
            if (callback != null) {
               callback.onFailed();
            }
            return;
         }
         if (!isAdAvailable$default(this, false, 1, null)) {
            LoggerUtil.INSTANCE.d("AppOpenManager ads not Available");
            AnalyticsLogger.logAdTrackDefault(tracker, activity, name, StatusAdsResult.ADS_NOT_EXIST, trackingScreen,
                  action, adsName, 0L, 64, null);
            if (callback != null) {
               callback.onFailed();
            }
            return;
         }
         List<OpenAdsLoadedItem> items = this.loadedItems;
         // Puts the highest priority first so that firstFreshItem picks the best ad.
         if (items.size() > 1) {
            CollectionsKt.sortWith(items, new LoadedItemSorter<>());
         }
         OpenAdsLoadedItem item = firstFreshItem();
         // isAdAvailable accepts any item in the list, so the first fresh item after sorting is
         // checked again here.
         if ((item != null ? item.getLoadedAd() : null) == null) {
            LoggerUtil.INSTANCE.d("AppOpenManager ads not Available");
            AnalyticsLogger.logAdTrackDefault(tracker, activity, name, StatusAdsResult.ADS_NOT_EXIST, trackingScreen,
                  action, adsName, 0L, 64, null);
            if (callback != null) {
               callback.onFailed();
            }
            return;
         }
         if (onShow != null) {
            onShow.invoke();
         }
         tracker.logAdTrack(activity, name, StatusAdsResult.START_SHOW, trackingScreen, action, adsName,
               item.getAdsId());
         LoggerUtil.INSTANCE.d("AppOpenManager Will show priority=" + item.getPriority());
         // The listener keeps the chosen item so that it can remove exactly this item from
         // loadedItems when the ad is dismissed or fails to show.
         FullScreenListener listener = new FullScreenListener(hasShowAds, activity, trackingScreen, adsName, item, this,
               callback);
         // The callback is attached before show() so the showed and impression events that follow
         // are not missed.
         AppOpenAd loadedAd = item.getLoadedAd();
         if (loadedAd != null) {
            loadedAd.setFullScreenContentCallback(listener);
         }
         AppOpenAd adToShow = item.getLoadedAd();
         if (adToShow != null) {
            adToShow.show(activity);
         }
         // reports a timeout when no full screen callback arrives within five seconds
         new Handler(Looper.getMainLooper()).postDelayed(
               () -> onShowTimeout(hasShowAds, trackingScreen, adsName, item, callback), 5000L);
         return;
      }
      LoggerUtil.INSTANCE.d("AppOpenManager activity destroy");
      AnalyticsLogger.logAdTrackDefault(tracker, activity, name, StatusAdsResult.ACTIVITY_DESTROY, trackingScreen, action,
            adsName, 0L, 64, null);
      if (callback != null) {
         callback.onFailed();
      }
   }

   /**
    * Converts hours to milliseconds and compares strictly. With 24 hours the limit is 86,400,000
    * ms, so an ad loaded 23 h 59 min ago passes and one loaded exactly 24 h ago does not.
    */
   public final boolean isLoadedWithin(long hours, long loadTime) {
      return new Date().getTime() - loadTime < hours * 3600000L;
   }

   /**
    * Returns the first item, in current list order, that has an ad and is under 24 hours old, or
    * null. showLoadedAd sorts the list just before calling it, so the first match is the
    * highest-priority fresh ad.
    */
   private OpenAdsLoadedItem firstFreshItem() {
      for (OpenAdsLoadedItem candidate : loadedItems) {
         if (candidate.getLoadedAd() != null && isLoadedWithin(24L, candidate.getLoadedTime())) {
            return candidate;
         }
      }
      return null;
   }

   /**
    * Calls onReady only when no ad is showing, an ad is available and ads are not blocked by
    * purchase. Otherwise it calls onFail, and if the cause includes a missing ad it first starts
    * loadInAppAds with timeOutAds true. With ads blocked but an ad still loaded, no reload starts.
    */
   public final void runIfAdReady(Function0<Unit> onReady, Function0<Unit> onFail, String trackingScreen) {
      if (!showing && isAdAvailable$default(this, false, 1, null) && !PurchaseManager.INSTANCE.isAdsBlocked()) {
         onReady.invoke();
      } else {
         if (!isAdAvailable$default(this, false, 1, null)) {
            loadInAppAds(adsId, true, trackingScreen);
         }
         LoggerUtil.INSTANCE.d("AppOpenManager Can not show ad.");
         onFail.invoke();
      }
   }

   /**
    * Requests every configured ad at once. After the context check it logs BEFORE_LOAD and returns
    * early for a purchase block ("vip_user"), an available first ad ("exist_ads") or a load in
    * progress ("other_ads_loading"). Otherwise it sets loadingAds and issues one AppOpenAd.load
    * per entry in descending priority order. Every ParallelLoadCallback shares the same counter,
    * check list, total size and hasCallback flag. Through these, the outcome and listener are
    * reported once, and loadingAds is cleared when a higher-priority success is known or every
    * request has completed.
    */
   public final void loadAdsParallel(String adsId, String trackingScreen, boolean timeOutAds,
         List<OpenAdsItemDetails> list, AdsListener listener, Function1<? super String, Unit> callback) {
      Context context = contextRef.get();
      if (context == null) {
         if (listener != null) {
            listener.onAdsResult(false);
         }
         callback.invoke("context null");
         LoggerUtil.INSTANCE.d("AppOpenManager context null");
         return;
      }
      String adsName;
      // A blank id leaves the stored adsId unchanged and tags analytics as "unknown".
      if (StringsKt.isBlank(adsId)) {
         adsName = "unknown";
      } else {
         this.adsId = adsId;
         if (StringsKt.startsWith(adsId, "ca-app-pub", false)) {
            adsName = AdsName.AD_MOB.getValue();
         } else {
            adsName = AdsName.AD_MANAGER.getValue();
         }
      }
      long currentTimeMillis = System.currentTimeMillis();
      AnalyticsLogger tracker = AnalyticsLogger.INSTANCE;
      AppInitializer.Companion companion = AppInitializer.Companion;
      Context appContext = companion.getApplicationContext();
      ActionAdsName name = ActionAdsName.OPEN;
      StatusAdsResult result = StatusAdsResult.BEFORE_LOAD;
      ActionWithAds action = ActionWithAds.LOAD_ADS;
      tracker.logAdTrack(appContext, name, result, trackingScreen, action, adsName, currentTimeMillis);
      if (PurchaseManager.INSTANCE.isAdsBlocked()) {
         LoggerUtil.INSTANCE.d("AppOpenManager loadAdsParallel IsPurchase");
         tracker.logAdTrack(companion.getApplicationContext(), name, StatusAdsResult.PURCHASED, trackingScreen, action,
               adsName, currentTimeMillis);
         if (listener != null) {
            listener.onAdsResult(false);
         }
         callback.invoke("vip_user");
         return;
      }
      // Uses isAdAvailable(true), so in first-ads mode a loaded priority-0 ad does not stop a new
      // load.
      if (isAdAvailable(true)) {
         // With timeOutAds true, the EXIST log and the listener's true result are skipped, but the
         // callback still receives "exist_ads".
         if (!timeOutAds) {
            tracker.logAdTrack(companion.getApplicationContext(), name, StatusAdsResult.EXIST, trackingScreen, action,
                  adsName, currentTimeMillis);
            if (listener != null) {
               listener.onAdsResult(true);
            }
         }
         callback.invoke("exist_ads");
         LoggerUtil.INSTANCE.d("AppOpenManager loadAdsParallel isAdAvailable");
         return;
      }
      if (loadingAds) {
         if (listener != null) {
            listener.onAdsResult(false);
         }
         callback.invoke("other_ads_loading");
         LoggerUtil.INSTANCE.d("AppOpenManager loadAdsParallel IsLoadingAds");
         return;
      }
      loadingAds = true;
      LoggerUtil.INSTANCE.d("AppOpenManager loadAdsParallel Will load ad");
      tracker.logAdTrack(companion.getApplicationContext(), name, StatusAdsResult.START_LOAD, trackingScreen, action,
            adsName, currentTimeMillis);
      IntRef callbackCount = new IntRef();
      ArrayList<OpenAdsCheckLoadedItem> checkItems = new ArrayList<>();
      int totalSize = list.size();
      AdRequest request = new AdRequest.Builder().build();
      BooleanRef hasCallback = new BooleanRef();
      for (OpenAdsItemDetails details : CollectionsKt.sortedWith(list,
            new PriorityDescComparator<>())) {
         // Check items are appended in the same sorted order as the requests, so an item's index
         // in checkItems is its priority rank. ParallelLoadCallback relies on this to find
         // higher-priority entries.
         checkItems.add(new OpenAdsCheckLoadedItem(details.getIdAds(), false, false));
         String idAds = details.getIdAds();
         ParallelLoadCallback loadCallback = new ParallelLoadCallback(callbackCount, checkItems, totalSize, this,
               hasCallback, callback, listener, trackingScreen, adsName, currentTimeMillis, details, context);
         AppOpenAd.load(context, idAds, request, 1, loadCallback);
      }
   }

   /**
    * Sequential counterpart of loadAdsParallel with the same early returns, except there is no
    * context check here; loadNextAd checks the context before each request. In the blocked case
    * the callback runs before the listener, and when another load is in progress only the callback
    * is told. The configured entries are sorted by descending priority and handed to loadNextAd as
    * an iterator that is shared across the whole chain.
    */
   public final void loadAdsSequent(String adsId, String trackingScreen, boolean timeOutAds,
         List<OpenAdsItemDetails> list, AdsListener listener, Function1<? super String, Unit> callback) {
      String adsName;
      if (StringsKt.isBlank(adsId)) {
         adsName = "unknown";
      } else {
         this.adsId = adsId;
         if (StringsKt.startsWith(adsId, "ca-app-pub", false)) {
            adsName = AdsName.AD_MOB.getValue();
         } else {
            adsName = AdsName.AD_MANAGER.getValue();
         }
      }
      long currentTimeMillis = System.currentTimeMillis();
      AnalyticsLogger tracker = AnalyticsLogger.INSTANCE;
      AppInitializer.Companion companion = AppInitializer.Companion;
      Context appContext = companion.getApplicationContext();
      ActionAdsName name = ActionAdsName.OPEN;
      StatusAdsResult result = StatusAdsResult.BEFORE_LOAD;
      ActionWithAds action = ActionWithAds.LOAD_ADS;
      tracker.logAdTrack(appContext, name, result, trackingScreen, action, adsName, currentTimeMillis);
      if (PurchaseManager.INSTANCE.isAdsBlocked()) {
         LoggerUtil.INSTANCE.d("AppOpenManager loadAdsSequent IsPurchase");
         tracker.logAdTrack(companion.getApplicationContext(), name, StatusAdsResult.PURCHASED, trackingScreen, action,
               adsName, currentTimeMillis);
         callback.invoke("vip_user");
         if (listener != null) {
            listener.onAdsResult(false);
         }
         return;
      }
      // As in the parallel path, the first-ads filter applies here, so zero-priority items do not
      // count when firstAdsMode is set.
      if (isAdAvailable(true)) {
         if (!timeOutAds) {
            tracker.logAdTrack(companion.getApplicationContext(), name, StatusAdsResult.EXIST, trackingScreen, action,
                  adsName, currentTimeMillis);
            if (listener != null) {
               listener.onAdsResult(true);
            }
         }
         callback.invoke("exist_ads");
         LoggerUtil.INSTANCE.d("AppOpenManager loadAdsSequent isAdAvailable");
         return;
      }
      if (loadingAds) {
         callback.invoke("other_ads_loading");
         LoggerUtil.INSTANCE.d("AppOpenManager loadAdsSequent IsLoadingAds");
         return;
      }
      loadingAds = true;
      LoggerUtil.INSTANCE.d("AppOpenManager loadAdsSequent Will load ad");
      tracker.logAdTrack(companion.getApplicationContext(), name, StatusAdsResult.START_LOAD, trackingScreen, action,
            adsName, currentTimeMillis);
      AdRequest request = new AdRequest.Builder().build();
      loadNextAd(CollectionsKt.sortedWith(list, new ItemDetailsComparator<>()).iterator(), request,
            listener, trackingScreen, adsName, currentTimeMillis, callback);
   }

   /**
    * Loads the one ad unit named by adsId. It checks context, purchase block and availability,
    * then a blank id (ID_ADS_BLANK, "id_ads_empty") and a load in progress. Because availability
    * is checked before the blank id, a blank id with a fresh ad already loaded still answers
    * "exist_ads". The loaded ad is stored with priority 0.
    */
   public final void loadSingleAd(String adsId, boolean timeOutAds, String trackingScreen, AdsListener listener,
         Function1<? super String, Unit> callbackAds) {
      Context context = contextRef.get();
      if (context == null) {
         if (listener != null) {
            listener.onAdsResult(false);
         }
         callbackAds.invoke("context null");
         LoggerUtil.INSTANCE.d("AppOpenManager context null");
         return;
      }
      String adsName;
      if (StringsKt.isBlank(adsId)) {
         adsName = "unknown";
      } else {
         this.adsId = adsId;
         if (StringsKt.startsWith(adsId, "ca-app-pub", false)) {
            adsName = AdsName.AD_MOB.getValue();
         } else {
            adsName = AdsName.AD_MANAGER.getValue();
         }
      }
      long startTime = System.currentTimeMillis();
      AnalyticsLogger tracker = AnalyticsLogger.INSTANCE;
      AppInitializer.Companion companion = AppInitializer.Companion;
      Context appContext = companion.getApplicationContext();
      ActionAdsName name = ActionAdsName.OPEN;
      StatusAdsResult result = StatusAdsResult.BEFORE_LOAD;
      ActionWithAds action = ActionWithAds.LOAD_ADS;
      tracker.logAdTrack(appContext, name, result, trackingScreen, action, adsName, startTime);
      if (PurchaseManager.INSTANCE.isAdsBlocked()) {
         LoggerUtil.INSTANCE.d("AppOpenManager IsPurchase");
         tracker.logAdTrack(companion.getApplicationContext(), name, StatusAdsResult.PURCHASED, trackingScreen, action,
               adsName, startTime);
         if (listener != null) {
            listener.onAdsResult(false);
         }
         callbackAds.invoke("vip_user");
         return;
      }
      // Availability here ignores the first-ads filter, so any fresh loaded ad counts, including a
      // priority-0 one.
      if (isAdAvailable$default(this, false, 1, null)) {
         if (!timeOutAds) {
            tracker.logAdTrack(companion.getApplicationContext(), name, StatusAdsResult.EXIST, trackingScreen, action,
                  adsName, startTime);
            if (listener != null) {
               listener.onAdsResult(true);
            }
         }
         callbackAds.invoke("exist_ads");
         LoggerUtil.INSTANCE.d("AppOpenManager isAdAvailable");
         return;
      }
      if (StringsKt.isBlank(adsId)) {
         tracker.logAdTrack(companion.getApplicationContext(), name, StatusAdsResult.ID_ADS_BLANK, trackingScreen,
               action, adsName, startTime);
         if (listener != null) {
            listener.onAdsResult(false);
         }
         callbackAds.invoke("id_ads_empty");
         return;
      }
      if (this.loadingAds) {
         if (listener != null) {
            listener.onAdsResult(false);
         }
         callbackAds.invoke("other_ads_loading");
         LoggerUtil.INSTANCE.d("AppOpenManager IsLoadingAds");
         return;
      }
      this.loadingAds = true;
      LoggerUtil.INSTANCE.d("AppOpenManager Will load ad");
      tracker.logAdTrack(companion.getApplicationContext(), name, StatusAdsResult.START_LOAD, trackingScreen, action,
            adsName, startTime);
      AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
         // Reports one paid event. Micros are divided by 1E06, so 1,500,000 micros becomes 1.5 in
         // the event's currency. The value goes to Adjust as an "admob_sdk" revenue, to the
         // analytics logger in micros, and as a paid impression tagged AD_MANAGER. A null
         // mediation adapter name is logged as "unknown". The context comes from the weak
         // reference at event time and may be null.
         public final void trackPaidEvent(AppOpenManager manager, AppOpenAd ad, AdValue value) {
            LoggerUtil.INSTANCE.d("AppOpenManager OnPaidEventListener ");
            AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
            revenue.setRevenue(value.getValueMicros() / 1E06, value.getCurrencyCode());
            Adjust.trackAdRevenue(revenue);
            AnalyticsLogger paidTracker = AnalyticsLogger.INSTANCE;
            long valueMicros = value.getValueMicros();
            String currencyCode = value.getCurrencyCode();
            AnalyticsLogger.trackRevenueMicrosDefault(paidTracker, valueMicros, currencyCode, null, 4, null);
            Context managerContext = (Context) AppOpenManager.access$getContextRef$p(manager).get();
            AdsPlatformName platformName = AdsPlatformName.AD_MANAGER;
            double revenueValue = value.getValueMicros() / 1E06;
            String revenueCurrency = value.getCurrencyCode();
            String adUnitId = ad.getAdUnitId();
            String mediationAdapterClassName = ad.getResponseInfo().getMediationAdapterClassName();
            paidTracker.logPaidAdImpression(managerContext, platformName, revenueValue, revenueCurrency, adUnitId,
                  mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName,
                  AdsPlatformFormatName.OPEN_AD);
         }

         @Override
         public void onAdFailedToLoad(LoadAdError error) {
            // loadingAds is cleared first so that a load started from the listener or callback is
            // not rejected as "other_ads_loading".
            super.onAdFailedToLoad(error);
            AppOpenManager.access$setLoadingAds$p(AppOpenManager.this, false);
            AdsListener adsListener = listener;
            if (adsListener != null) {
               adsListener.onAdsResult(false);
            }
            callbackAds.invoke("load_fail");
            LoggerUtil.INSTANCE.d("AppOpenManager onAdFailedToLoad ");
            AnalyticsLogger failTracker = AnalyticsLogger.INSTANCE;
            AppInitializer.Companion initializer = AppInitializer.Companion;
            Context failContext = initializer.getApplicationContext();
            ActionAdsName failName = ActionAdsName.OPEN;
            StatusAdsResult failResult = StatusAdsResult.LOAD_FAIL;
            failTracker.logAdTrack(failContext, failName, failResult, trackingScreen, ActionWithAds.LOAD_ADS, adsName,
                  startTime);
            failTracker.logAdResult(initializer.getApplicationContext(), failName, failResult, adsName, trackingScreen);
         }

         @Override
         public void onAdLoaded(AppOpenAd ad) {
            LoggerUtil.INSTANCE.d("AppOpenManager onAdLoaded ");
            super.onAdLoaded(ad);
            AppOpenManager.access$setLoadingAds$p(AppOpenManager.this, false);
            callbackAds.invoke("loaded");
            AppOpenManager manager = AppOpenManager.this;
            ad.setOnPaidEventListener(value -> trackPaidEvent(manager, ad, value));
            AppOpenManager.access$getLoadedItems$p(AppOpenManager.this)
                  .add(new OpenAdsLoadedItem(startTime, ad, 0, System.currentTimeMillis()));
            AppOpenManager sortManager = AppOpenManager.this;
            // Any exception from sorting is caught and dropped, leaving the list in insertion
            // order.
            try {
               Result.Companion resultCompanion = Result.Companion;
               List items = AppOpenManager.access$getLoadedItems$p(sortManager);
               if (items.size() > 1) {
                  CollectionsKt.sortWith(items, new LoadedSortComparator<>());
               }
            } catch (Throwable e) {
               Result.Companion resultCompanion = Result.Companion;
               ResultKt.createFailure(e);
            }
            AdsListener adsListener = listener;
            if (adsListener != null) {
               adsListener.onAdsLoaded();
            }
            AnalyticsLogger loadedTracker = AnalyticsLogger.INSTANCE;
            AppInitializer.Companion initializer = AppInitializer.Companion;
            Context loadedContext = initializer.getApplicationContext();
            ActionAdsName loadedName = ActionAdsName.OPEN;
            StatusAdsResult loadedResult = StatusAdsResult.LOADED;
            loadedTracker.logAdTrack(loadedContext, loadedName, loadedResult, trackingScreen, ActionWithAds.LOAD_ADS,
                  adsName, startTime);
            loadedTracker.logAdResult(initializer.getApplicationContext(), loadedName, loadedResult, adsName,
                  trackingScreen);
         }
      };
      AdRequest request = new AdRequest.Builder().build();
      // Surrounding whitespace is trimmed only for the request; the stored adsId keeps the value
      // as given.
      AppOpenAd.load(context, StringsKt.trim(adsId).toString(), request, 1, loadCallback);
   }

   public final AdsListener getAdsListener() {
      return adsListener;
   }

   public final String getAdsId() {
      return adsId;
   }

   public final ShowCallback getShowCallback() {
      return showCallback;
   }

   // an ad counts when it is loaded, younger than 24 hours and, for first ads in first-ads mode, has a positive priority
   public final boolean isAdAvailable(boolean isFirstAds) {
      Iterator<OpenAdsLoadedItem> iterator = loadedItems.iterator();
      while (iterator.hasNext()) {
         OpenAdsLoadedItem item = iterator.next();
         // With firstAdsMode and isFirstAds both true, a loaded fresh item with priority 0 is
         // skipped. If it is the only item the result is false, while isAdAvailable(false) on the
         // same list returns true.
         if (item.getLoadedAd() != null && isLoadedWithin(24L, item.getLoadedTime())
               && !(isFirstAds && firstAdsMode && item.getPriority() <= 0)) {
            return true;
         }
      }
      return false;
   }

   public final boolean getShowing() {
      return showing;
   }

   /**
    * Loads one entry of the sequential chain; the listener here is the NextAdsCallback built by
    * loadNextAd. A failure clears loadingAds and sends onAdsResult(false), which moves the chain
    * to the next entry. A success stores the ad with its configured priority, re-sorts
    * loadedItems, clears loadingAds and calls onAdsLoaded, which ends the chain. Paid events use
    * the context captured when the load began.
    */
   public final void loadAdsNext(OpenAdsItemDetails details, AdRequest request, AdsListener listener,
         String trackingScreen, String adsName, long startTime, Context context) {
      AppOpenAd.load(context, details.getIdAds(), request, 1, new AppOpenAd.AppOpenAdLoadCallback() {
         public final void trackPaidEvent(Context paidContext, AppOpenAd ad, AdValue value) {
            LoggerUtil.INSTANCE.d("AppOpenManager loadAdsNext OnPaidEventListener ");
            AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
            revenue.setRevenue(value.getValueMicros() / 1E06, value.getCurrencyCode());
            Adjust.trackAdRevenue(revenue);
            AnalyticsLogger paidTracker = AnalyticsLogger.INSTANCE;
            long valueMicros = value.getValueMicros();
            String currencyCode = value.getCurrencyCode();
            AnalyticsLogger.trackRevenueMicrosDefault(paidTracker, valueMicros, currencyCode, null, 4, null);
            AdsPlatformName platformName = AdsPlatformName.AD_MANAGER;
            double revenueValue = value.getValueMicros() / 1E06;
            String revenueCurrency = value.getCurrencyCode();
            String adUnitId = ad.getAdUnitId();
            String mediationAdapterClassName = ad.getResponseInfo().getMediationAdapterClassName();
            paidTracker.logPaidAdImpression(paidContext, platformName, revenueValue, revenueCurrency, adUnitId,
                  mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName,
                  AdsPlatformFormatName.OPEN_AD);
         }

         @Override
         public void onAdFailedToLoad(LoadAdError error) {
            super.onAdFailedToLoad(error);
            AppOpenManager.access$setLoadingAds$p(AppOpenManager.this, false);
            AdsListener adsListener = listener;
            if (adsListener != null) {
               adsListener.onAdsResult(false);
            }
            LoggerUtil.INSTANCE.d("AppOpenManager loadAdsNext onAdFailedToLoad priority:" + details.getPriority());
            AnalyticsLogger failTracker = AnalyticsLogger.INSTANCE;
            AppInitializer.Companion initializer = AppInitializer.Companion;
            Context failContext = initializer.getApplicationContext();
            ActionAdsName failName = ActionAdsName.OPEN;
            StatusAdsResult failResult = StatusAdsResult.LOAD_FAIL;
            failTracker.logAdTrack(failContext, failName, failResult, trackingScreen, ActionWithAds.LOAD_ADS, adsName,
                  startTime);
            failTracker.logAdResult(initializer.getApplicationContext(), failName, failResult, adsName, trackingScreen);
         }

         @Override
         public void onAdLoaded(AppOpenAd ad) {
            super.onAdLoaded(ad);
            // Unlike loadSingleAd, paid events here use the strong context captured for this load,
            // not the weak reference.
            ad.setOnPaidEventListener(value -> trackPaidEvent(context, ad, value));
            AppOpenManager.access$getLoadedItems$p(AppOpenManager.this)
                  .add(new OpenAdsLoadedItem(startTime, ad, details.getPriority(), System.currentTimeMillis()));
            AppOpenManager sortManager = AppOpenManager.this;
            try {
               Result.Companion resultCompanion = Result.Companion;
               List items = AppOpenManager.access$getLoadedItems$p(sortManager);
               if (items.size() > 1) {
                  CollectionsKt.sortWith(items, new NextLoadedComparator<>());
               }
            } catch (Throwable e) {
               Result.Companion resultCompanion = Result.Companion;
               ResultKt.createFailure(e);
            }
            LoggerUtil.INSTANCE.d("AppOpenManager loadAdsNext onAdLoaded priority:" + details.getPriority());
            AppOpenManager.access$setLoadingAds$p(AppOpenManager.this, false);
            AdsListener adsListener = listener;
            if (adsListener != null) {
               adsListener.onAdsLoaded();
            }
            AnalyticsLogger loadedTracker = AnalyticsLogger.INSTANCE;
            AppInitializer.Companion initializer = AppInitializer.Companion;
            Context loadedContext = initializer.getApplicationContext();
            ActionAdsName loadedName = ActionAdsName.OPEN;
            StatusAdsResult loadedResult = StatusAdsResult.LOADED;
            loadedTracker.logAdTrack(loadedContext, loadedName, loadedResult, trackingScreen, ActionWithAds.LOAD_ADS,
                  adsName, startTime);
            loadedTracker.logAdResult(initializer.getApplicationContext(), loadedName, loadedResult, adsName,
                  trackingScreen);
         }
      });
   }

   /**
    * Shows an already loaded ad, or starts a load if there is none. adsId is stored even when
    * blank. With an ad available and a live activity, a show inside the delay window logs
    * ADS_LOAD_FAST and reports false. Otherwise the listener hears onAdsLoaded and the show runs
    * 200 ms later through runDelayedShow, which applies the delay check again. With no ad, it logs
    * ADS_NOT_EXIST, starts loadInAppAds with timeOutAds true and reports false at once, without
    * waiting for the new load.
    */
   public final void showAdsWithFlow(Activity activity, String adsId, long delay, String trackingScreen,
         AdsListener listener, ShowCallback callback) {
      this.adsId = adsId;
      String adsName = StringsKt.startsWith(adsId, "ca-app-pub", false)
            ? AdsName.AD_MOB.getValue() : AdsName.AD_MANAGER.getValue();
      if (isAdAvailable$default(this, false, 1, null)) {
         if (!activity.isDestroyed() && !activity.isFinishing()) {
            if (System.currentTimeMillis() - ConfigAds.Companion.getInstance().getLastShowAdsTime() < delay) {
               LoggerUtil.INSTANCE.d("AppOpenManager loadAndShowAds1 show ads so fast");
               AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.OPEN,
                     StatusAdsResult.ADS_LOAD_FAST, trackingScreen, ActionWithAds.LOAD_AND_SHOW_ADS, adsName, 0L, 64,
                     null);
               if (listener != null) {
                  listener.onAdsResult(false);
               }
               return;
            }
            LoggerUtil.INSTANCE.d("AppOpenManager loadAndShowAds ads Available before");
            if (listener != null) {
               listener.onAdsLoaded();
            }
            AppOpenManager manager = this;
            new Handler(Looper.getMainLooper()).postDelayed(
                  () -> runDelayedShow(manager, trackingScreen, activity, delay, callback, adsName), 200L);
            return;
         }
         LoggerUtil.INSTANCE.d("AppOpenManager loadAndShowAds activity destroy");
         AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.OPEN,
               StatusAdsResult.ACTIVITY_DESTROY, trackingScreen, ActionWithAds.LOAD_AND_SHOW_ADS, adsName, 0L, 64,
               null);
         if (listener != null) {
            listener.onAdsResult(false);
         }
         return;
      }
      AnalyticsLogger.logAdTrackDefault(AnalyticsLogger.INSTANCE, activity, ActionAdsName.OPEN, StatusAdsResult.ADS_NOT_EXIST,
            trackingScreen, ActionWithAds.LOAD_AND_SHOW_ADS, adsName, 0L, 64, null);
      loadInAppAds(adsId, true, trackingScreen);
      if (listener != null) {
         listener.onAdsResult(false);
      }
   }

   /**
    * Loads the first ad of a session. It follows the same mode rules as loadInAppAds but reads
    * getFirstAdsMode and getAdsBid and uses the "first" timing callbacks. Parallel and sequential
    * modes set firstAdsMode before loading. The NORMAL or short-list branch clears it, and so does
    * FirstAdsNormalCallback when that load reports its outcome. An unknown mode with two or more
    * entries leaves firstAdsMode as it was.
    */
   public final void loadFirstAds(String adsId, boolean timeOutAds, String trackingScreen) {
      long startTime = System.currentTimeMillis();
      final class FirstAdsDetailsAction extends Lambda implements Function1 {
         public final void onDetails(OpenAdsDetails details) {
            List<OpenAdsItemDetails> list = details == null ? null : details.getAdsBid();
            List<OpenAdsItemDetails> adsBid = list == null ? CollectionsKt.emptyList() : list;
            LoggerUtil.INSTANCE.d("AppOpenManager loadFirstAds mode=" + (details == null ? null : details.getFirstAdsMode())
                  + ",size=" + adsBid.size());
            if (!Intrinsics.areEqual(details == null ? null : details.getFirstAdsMode(), OpenAdsType.NORMAL.getValue())
                  && adsBid.size() >= 2) {
               if (Intrinsics.areEqual(details == null ? null : details.getFirstAdsMode(),
                     OpenAdsType.PARALLEL.getValue())) {
                  AppOpenManager.access$setFirstAdsMode$p(AppOpenManager.this, true);
                  AppOpenManager manager = AppOpenManager.this;
                  AppOpenManager.access$loadAdsParallel(manager, adsId, trackingScreen, timeOutAds, adsBid,
                        manager.getAdsListener(), new FirstAdsCustom1Callback(AppOpenManager.this, startTime));
               } else if (Intrinsics.areEqual(details == null ? null : details.getFirstAdsMode(),
                     OpenAdsType.SEQUENTIALLY.getValue())) {
                  AppOpenManager.access$setFirstAdsMode$p(AppOpenManager.this, true);
                  AppOpenManager manager = AppOpenManager.this;
                  AppOpenManager.access$loadAdsSequent(manager, adsId, trackingScreen, timeOutAds, adsBid,
                        manager.getAdsListener(), new FirstAdsCustom2Callback(AppOpenManager.this, startTime));
               } else {
                  AppOpenManager manager = AppOpenManager.this;
                  manager.loadSingleAd(adsId, timeOutAds, trackingScreen, manager.getAdsListener(),
                        new FirstAdsFallbackCallback(AppOpenManager.this, startTime));
               }
            } else {
               AppOpenManager.access$setFirstAdsMode$p(AppOpenManager.this, false);
               AppOpenManager manager = AppOpenManager.this;
               manager.loadSingleAd(adsId, timeOutAds, trackingScreen, manager.getAdsListener(),
                     new FirstAdsNormalCallback(AppOpenManager.this, startTime));
            }
         }

         @Override
         public Object invoke(Object o) {
            onDetails((OpenAdsDetails) o);
            return Unit.INSTANCE;
         }

         public FirstAdsDetailsAction() {
            super(1);
         }
      }
      ConfigAds.Companion.getInstance().getOpenAdsDetails(new FirstAdsDetailsAction());
   }

   /**
    * Holds the shared-instance accessor used to create and fetch the manager.
    */
   public static final class Companion {
      public Companion() {
      }

      /**
       * Synchronized, so concurrent first calls create only one manager. The application passed on
       * later calls is ignored because the existing instance keeps its original weak context.
       */
      public final synchronized AppOpenManager getInstance(Application myApplication) {
         AppOpenManager current = AppOpenManager.access$getInstance$cp();
         if (current == null) {
            AppOpenManager.access$setInstance$cp(new AppOpenManager(new WeakReference<>(myApplication)));
            return AppOpenManager.access$getInstance$cp();
         }
         return AppOpenManager.access$getInstance$cp();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
