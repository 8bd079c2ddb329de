/*
 * Exposes the fragment's two-argument updateDataList as a one-argument function. The JVM
 * descriptor names a Pair and a boolean with a void return.
 */
package app.misc

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import kotlin.jvm.internal.AdaptedFunctionReference

// Bound reference to CloudDetailFragment.updateDataList, called with its default flag
class UpdateDataListRef(receiver: Any) : AdaptedFunctionReference(
    1,
    receiver,
    CloudDetailFragment::class.java,
    "updateDataList",
    "updateDataList(Lkotlin/Pair;Z)V",
    0
), Function1<Pair<ArrayList<HomeSubListDto>, ResultType>, Any?> {
    /**
     * The receiver must be a CloudDetailFragment, or the cast throws ClassCastException.
     */
    override fun invoke(p0: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        (receiver as CloudDetailFragment).updateDataList(p0)
    }
}
