/*
 * Orders loaded ads by descending priority by comparing b to a; priorities 0, 5, 2 sort to 5, 2,
 * 0. ParallelLoadCallback uses it after each successful load.
 */
package app.misc;

import kotlin.comparisons.ComparisonsKt;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class LoadedItemComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T a, T b) {
      return ComparisonsKt.compareValues(((OpenAdsLoadedItem) b).getPriority(),
            ((OpenAdsLoadedItem) a).getPriority());
   }
}
