/*
 * Connects one step of the sequential chain to the next. AppOpenManager.loadAdsNext reports to
 * this listener. A result, which loadAdsNext sends only on failure, makes loadNextAd try the next
 * entry with the same shared iterator, request, tracking screen, ad name and start time. A
 * successful load is passed to the outer listener and ends the chain with "loaded". The outer
 * listener does not hear the intermediate failures, only the final result.
 */
package app.misc;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails;
import com.google.android.gms.ads.AdRequest;

import java.util.Iterator;

public final class NextAdsCallback implements AdsListener {
   public final AdsListener listener;
   public final Function1<String, Unit> callback;
   public final AppOpenManager manager;
   /**
    * Shared across the chain, so each step advances the same position in the priority-sorted list.
    */
   public final Iterator<OpenAdsItemDetails> iterator;
   public final AdRequest request;
   public final String trackingScreen;
   public final String adsName;
   public final long startTime;

   public NextAdsCallback(AdsListener listener, Function1<? super String, Unit> callback, AppOpenManager manager,
         Iterator<OpenAdsItemDetails> iterator, AdRequest request, String trackingScreen, String adsName,
         long startTime) {
      this.listener = listener;
      this.callback = (Function1<String, Unit>) callback;
      this.manager = manager;
      this.iterator = iterator;
      this.request = request;
      this.trackingScreen = trackingScreen;
      this.adsName = adsName;
      this.startTime = startTime;
   }

   // any result moves on to the next ad in the queue
   @Override
   public void onAdsResult(boolean isLoaded) {
      AppOpenManager.access$loadNextAd(manager, iterator, request, listener, trackingScreen, adsName, startTime,
            callback);
   }

   @Override
   public void onAdsLoaded() {
      AdsListener adsListener = listener;
      if (adsListener != null) {
         adsListener.onAdsLoaded();
      }
      // The outer listener runs before the timing callback records "loaded"; no further entries
      // are requested after this.
      callback.invoke("loaded");
   }
}
