/*
 * Builds the home screen's recent-files list and publishes it through the given LiveData. Recent
 * entries are grouped by modification date, then by parent folder, then by file type. The result
 * is a flat run of one header, date sub-headers and TYPE_RECENT rows. Ad rows are spliced in at
 * widening gaps, and the list is sent with postValue, so this can run off the main thread.
 */
package com.welnoren.file.explorer.manager.feature.home

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope
import app.misc.FileLister

import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto
import com.welnoren.file.explorer.manager.base.model.HomeListDto
import com.welnoren.file.explorer.manager.base.model.HomeRevType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.exfile.explorer.filemanager.fileexplorer.R

import java.io.File

class BuildRecentListCoroutine(
    private val context: Context,
    private val model: HomeViewModel,
    private val data: MutableLiveData<ArrayList<HomeListDto>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        Log.e("TAGGGGGG", "2")
        // A null result from loadCategory becomes an empty list, and an empty input ends with an
        // empty list posted, with no header and no ads.
        val listRecent = FileLister(
            context,
            HomeCategoryType.TYPE_RECENT.value.toString(),
            CommonFileOpenMode.CUSTOM,
            keepEmptyEntries = false,
            showHiddenFiles = false
        ).loadCategory()?.second ?: ArrayList()
        Log.e("TAGGGGGG", "3")
        val recentFiles = ArrayList<HomeSubListDto>()
        recentFiles.addAll(listRecent)

        val mListShow = ArrayList<HomeListDto>()
        if (recentFiles.isNotEmpty()) {
            val listFilesWithDate =
                recentFiles.groupBy { it?.dateModification }
            // Both groupBy and the LinkedHashMap keep first-seen order. Groups whose date is null
            // or blank are dropped here, yet the header below is still added.
            val filteredList = LinkedHashMap<String?, List<HomeSubListDto>>()
            listFilesWithDate.forEach { (date, list) ->
                if (!date.isNullOrBlank()) filteredList.put(date, list)
            }
            mListShow.add(
                HomeListDto(
                    HomeRevType.TYPE_HEADER.ordinal,
                    model.getStringRes(context, R.string.txt_new_file)
                )
            )
            filteredList.forEach { (date, list) ->
                try {
                    mListShow.add(
                        HomeListDto(
                            HomeRevType.TYPE_SUB_HEADER.ordinal,
                            date ?: ""
                        )
                    )
                    val listFilesWithType =
                        list.groupBy { it.parentPath }
                    // Within a date, each folder is split by fileType, so a folder holding two
                    // file types gives two TYPE_RECENT rows, each with one child holding that
                    // type's files.
                    listFilesWithType.forEach { (data, list) ->
                        val listWithPath = ArrayList<HomeListDto>()
                        listWithPath.addAll(list.groupBy { it.fileType }.toList().map {
                            val list = ArrayList<HomeListChildDto>()
                            val item = ArrayList<HomeSubListDto>()
                            item.addAll(it.second)
                            list.add(
                                HomeListChildDto(
                                    data, "", model.mapHomeType(it.first),
                                    listSub = item
                                )
                            )
                            var file: File? = null
                            try {
                                file = File(data)
                            } catch (_: Exception) {
                            }
                            // The title is taken from the storage entry whose path equals this
                            // folder. Failing that it is the File name, or "unknown" when the File
                            // could not be built.
                            val title = model.listStorage.value?.firstOrNull {
                                it.pathString == data
                            }?.title ?: file?.name ?: "unknown"
                            HomeListDto(
                                HomeRevType.TYPE_RECENT.ordinal,
                                title,
                                listChild = list,
                                pathString = data
                            )
                        })
                        mListShow.addAll(listWithPath)
                    }
                } catch (e: Exception) {
                    Log.e("TAGGGGGG", "3 ${e.message}")
                }
            }
        }

        val finalList = ArrayList<HomeListDto>()
        finalList.addAll(mListShow)
        // Example: the first ad goes at index 4 and each gap then grows by one, so the next goes
        // at 4+7=11 and then at 11+8=19. If the row before a slot is a sub-header, the slot moves
        // one further.
        val prevShowAds = 4
        var nextShowAds = prevShowAds
        var latestAdsPosition = 6
        // Insert ad rows at growing intervals, never directly after a sub-header
        for (i in 0..finalList.size) {
            // The loop range is fixed from the size before any insertion. The size check keeps an
            // ad from landing at or past the list's current end.
            if (i == nextShowAds && i != 0 && nextShowAds < finalList.size) {
                val prevViewType = finalList[nextShowAds - 1].viewType
                if (prevViewType != HomeRevType.TYPE_SUB_HEADER.ordinal) {
                    finalList.add(
                        index = i,
                        element = HomeListDto(
                            HomeRevType.TYPE_ADS.ordinal,
                        )
                    )
                    latestAdsPosition++
                    nextShowAds += latestAdsPosition
                } else nextShowAds += 1
            }
        }

        data.postValue(finalList)
    }
}
