/*
 * Orders configured ads by descending priority by comparing b to a; priorities 1, 3, 2 sort to 3,
 * 2, 1. loadAdsSequent uses it to set the order of its chain.
 */
package app.misc;

import kotlin.comparisons.ComparisonsKt;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails;

import java.util.Comparator;

public final class ItemDetailsComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T a, T b) {
      return ComparisonsKt.compareValues(((OpenAdsItemDetails) b).getPriority(),
            ((OpenAdsItemDetails) a).getPriority());
   }
}
