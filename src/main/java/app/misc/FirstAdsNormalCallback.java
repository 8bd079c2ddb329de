/*
 * Outcome callback for the plain single-ad path of loadFirstAds. On any outcome it clears the
 * manager's firstAdsMode and then records a LOAD_OPEN_TIME event with the elapsed time, startTime
 * as the load id, the outcome, position "first" and type "normal".
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import android.content.Context;

import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;

public final class FirstAdsNormalCallback extends Lambda implements Function1 {
   public final AppOpenManager manager;
   public final long startTime;

   @Override
   public Object invoke(Object o) {
      invoke((String) o);
      return Unit.INSTANCE;
   }

   public final void invoke(String action) {
      // Cleared for every outcome string, "loaded", "load_fail" or an early answer, so later
      // isAdAvailable(true) checks count priority-0 items again.
      AppOpenManager.access$setFirstAdsMode$p(manager, false);
      AnalyticsLogger.INSTANCE.trackAllEvents((Context) AppOpenManager.access$getContextRef$p(manager).get(),
            TrackingEventName.LOAD_OPEN_TIME,
            new Pair<>("time", String.valueOf(System.currentTimeMillis() - startTime)),
            new Pair<>("load_id", String.valueOf(startTime)), new Pair<>("action", action),
            new Pair<>("ads_position", "first"), new Pair<>("ads_type", "normal"));
   }

   public FirstAdsNormalCallback(AppOpenManager manager, long startTime) {
      super(1);
      this.manager = manager;
      this.startTime = startTime;
   }
}
