/*
 * Turns a flat file list into folder rows, one per distinct parentPath. Each row carries the
 * group's file count, the folder's own name and lastModified date, and the first child's path in
 * fileList. dataRepository.sortFile sorts the rows using the view model's currentSortBy. The
 * direction is MAX_TO_MIN only when currentSortType holds that value, and MIN_TO_MAX otherwise.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import com.welnoren.file.explorer.manager.base.model.FileConstant
import com.welnoren.file.explorer.manager.base.model.FileListDto
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import java.io.File

// Builds one folder header entry per parent path, then sorts the result.
fun CategoryDetailViewModel.groupFoldersByParent(items: ArrayList<HomeSubListDto>, format: String): ArrayList<HomeSubListDto> {
    return dataRepository.sortFile(ArrayList<HomeSubListDto>().apply {
        // groupBy keeps keys in first-seen order: files under /a, /b, /a give two groups, /a with
        // 2 items and /b with 1.
        items.groupBy {
            it.parentPath
        }.forEach {
            try {
                val fileOfList = File(it.key)
                // format receives the group size, so a format of "%d items" with 3 files gives "3
                // items".
                val countItems = String.format(format, it.value.size)
                add(
                    HomeSubListDto(
                        path = it.key,
                        name = fileOfList.name,
                        childSize = it.value.size,
                        fileType = FileType.TYPE_FOLDER.ordinal,
                        fileList = arrayListOf(
                            FileListDto(
                                pathString = it.value.firstOrNull()?.path ?: "",
                            )
                        ),
                        dataString = countItems,
                        date = fileOfList.lastModified(),
                        iconData = IconDataParcelable(
                            0,
                            FileConstant.getInstance().loadMimeIcon(
                                FileType.TYPE_FOLDER.ordinal,
                                true
                            )
                        ),
                        isDirectory = true
                    )
                )
            } catch (e: Exception) {
                // A failure here skips only this parent's row; the other groups are still added
                // and sorted.
                LoggerUtil.e("getFolderOfFile," + e.stackTraceToString())
            }
        }
    }, if (currentSortType.value == HomeSortType.SORT_MAX_TO_MIN) HomeSortType.SORT_MAX_TO_MIN else HomeSortType.SORT_MIN_TO_MAX, currentSortBy, true, true)
}
