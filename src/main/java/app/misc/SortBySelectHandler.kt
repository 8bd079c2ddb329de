/*
 * Re-sorts the child view model's list by the chosen field, with ignoreHiddenFile false. It uses
 * the parent view model's current sort type, or SORT_MAX_TO_MIN when that is missing.
 */
package app.misc

import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.SortByType

internal class SortBySelectHandler(
    private val fragment: DetailFragment,
) : (SortByType) -> Unit {
    override fun invoke(sortBy: SortByType) = applySortBy(sortBy)

    private fun applySortBy(sortBy: SortByType) {
        fragment.getChildViewModel()?.sortNormal(
            ignoreHiddenFile = false,
            sortType = fragment.parentViewModel?.currentSortType
                ?: HomeSortType.SORT_MAX_TO_MIN,
            sortBy = sortBy,
        )
    }
}
