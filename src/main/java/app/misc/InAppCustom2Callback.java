/*
 * Records one LOAD_OPEN_TIME event for a sequential in-app load. The event carries the
 * milliseconds since startTime, startTime as the load id, the outcome string, position "in_app"
 * and type "custom_2". For example, a start at 3,000 with "load_fail" at 4,250 gives time "1250".
 */
package app.misc;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import android.content.Context;

import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName;

public final class InAppCustom2Callback extends Lambda implements Function1 {
   public final AppOpenManager manager;
   public final long startTime;

   @Override
   public Object invoke(Object o) {
      invoke((String) o);
      return Unit.INSTANCE;
   }

   public final void invoke(String it) {
      // The context is read from the manager's weak reference when the outcome arrives, so it can
      // be null by then.
      AnalyticsLogger.INSTANCE.trackAllEvents((Context) AppOpenManager.access$getContextRef$p(manager).get(),
            TrackingEventName.LOAD_OPEN_TIME,
            new Pair<>("time", String.valueOf(System.currentTimeMillis() - startTime)),
            new Pair<>("load_id", String.valueOf(startTime)), new Pair<>("action", it),
            new Pair<>("ads_position", "in_app"), new Pair<>("ads_type", "custom_2"));
   }

   public InAppCustom2Callback(AppOpenManager manager, long startTime) {
      super(1);
      this.manager = manager;
      this.startTime = startTime;
   }
}
