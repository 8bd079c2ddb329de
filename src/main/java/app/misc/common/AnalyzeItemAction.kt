package app.misc.common

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

/**
 * What a section of the storage-analysis screens does when it is tapped (onClick: open the
 * section's detail list) or when one of its file rows is tapped (onClickItem).
 */
interface AnalyzeItemAction {
    fun onClick()

    fun onClickItem(dto: HomeSubListDto?)
}
