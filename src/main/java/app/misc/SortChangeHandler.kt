package app.misc

import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.SortByType

/** Re-sorts the child list by the chosen field, keeping the parent's sort direction */
class SortChangeHandler(private val fragment: CloudDetailFragment) : Function1<SortByType, Unit> {
    /**
     * Falls back to SORT_MAX_TO_MIN when the parent view model or its sort type is null. Does
     * nothing if childViewModel is null.
     */
    override fun invoke(type: SortByType) {
        fragment.mViewModel?.sortNormal(
            false,
            fragment.mViewModelFragment?.currentSortType ?: HomeSortType.SORT_MAX_TO_MIN,
            type
        )
    }
}
