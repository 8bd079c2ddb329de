package com.welnoren.file.explorer.manager.feature.category_detail

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.misc.FileLister
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.ApplicationManagerTask
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class CategoryDetailViewModel : BaseViewModel() {
    var categoryType: String = HomeCategoryType.TYPE_AUDIO.value.toString()


    fun loadFolderCount(numberSelected: MutableLiveData<Int>, oldPath: String, context: Context) =
        viewModelScope.launch {
            val number = withContext(Dispatchers.IO) {
                dataRepository.checkFolder(File(oldPath), context)
            }
            // This runs on the main thread after the IO work, so value can be set directly.
            numberSelected.value = number
        }

    fun deleteFiles(
        resultPath: MutableLiveData<AsyncTaskResultKotlin<Boolean?>>,
        onDeletePath: (path: String) -> Unit
    ) =
        viewModelScope.launch {
            resultPath.value =
                dataRepository.deleteFile(
                    listCheckedFile,
                    onDeletePath
                )
        }

    fun deleteOrRecycle(
        status: Boolean,
        resultPath: MutableLiveData<AsyncTaskResultKotlin<Boolean?>>,
        onDeletePath: (path: String) -> Unit,
        activity: Activity,
        onProgress: (Int) -> Unit,
        mListPath: ArrayList<HomeSubListDto>
    ) =
        viewModelScope.launch {
            if (status) {
                withContext(Dispatchers.IO) {
                    dataRepository.moveFileToRecycleBin(
                        activity,
                        onResult = onDeletePath,
                        onProgress = onProgress,
                        listPath = mListPath,
                        onFinished = {
                            try {
                                // Errors from the media store reload are swallowed, so the result
                                // below is still posted. postValue is used because this callback
                                // can run off the main thread.
                                val pathList = ArrayList<String>()
                                if (!mListPath.isNullOrEmpty()) {
                                    mListPath.forEach { pathList.add(it.path) }
                                    dataRepository.reloadAllMediaStore(
                                        activity,
                                        listPath = pathList
                                    )
                                }
                            } catch (e: java.lang.Exception) {
                            }
                            resultPath.postValue(it)
                        }
                    )
                }
            } else {
                // With status false, files are deleted outright from listCheckedFile and mListPath
                // is not used.
                resultPath.value =
                    dataRepository.deleteFile(
                        listCheckedFile,
                        onDeletePath
                    )
            }

        }

    fun loadCategoryFiles(
        context: Context,
        categoryType: String
    ) = liveData(Dispatchers.Default) {
        val listFinished: ArrayList<HomeSubListDto> = withContext(Dispatchers.IO) {
            val listLoader = FileLister(
                context,
                currentPath,
                CommonFileOpenMode.CUSTOM,
                false,
                false
            )
            val tagFiles = listLoader.loadCategory()
            val listInput: ArrayList<HomeSubListDto>
            val listFinished: ArrayList<HomeSubListDto>
            val newList = ArrayList<HomeSubListDto>()
            if (categoryType == HomeCategoryType.TYPE_IMAGE.value.toString()) {
                // Sorting before groupBy keeps the date groups newest first, because groupBy keeps
                // the order in which each key first appears. Files with a null or blank
                // dateModification are dropped from the image list.
                val groupedByDate =
                    (tagFiles?.second as ArrayList<HomeSubListDto>?)?.sortedWith(
                        DateModificationComparator<HomeSubListDto>()
                    )?.groupBy {
                        it.dateModification
                    }?.filterKeys { !it.isNullOrBlank() }

                // each date gets a header row, followed by the files of that date
                groupedByDate?.forEach { entry ->
                    newList.add(HomeSubListDto("", "${entry.key ?: ""}"))
                    entry.value.forEach { newList.add(it) }
                }

                listFinished = newList
            } else {

                // A null result from loadCategory gives an empty list rather than an error.
                listInput = tagFiles?.second ?: arrayListOf()

                // Any value other than SORT_MAX_TO_MIN, including null, falls back to ascending
                // order.
                val typeSort =
                    if (currentSortType.value == HomeSortType.SORT_MAX_TO_MIN) HomeSortType.SORT_MAX_TO_MIN else HomeSortType.SORT_MIN_TO_MAX

                listFinished = dataRepository.sortFile(
                    listInput,
                    typeSort,
                    currentSortBy,
                    isCHeck = true,
                    isSave = true
                )

            }
            listFinished
        }

        emit(listFinished)
    }

    fun loadListManager(
        context: Context
    ): LiveData<ArrayList<HomeSubListDto>> =
        liveData(Dispatchers.Default) {
            emit(withContext(Dispatchers.IO) {
                ApplicationManagerTask().getListManager(context).first
            })
        }

    /**
     * Arguments are swapped so compareValues sorts newest first; a null date sorts last, and any
     * element that is not a HomeSubListDto throws ClassCastException.
     */
    class DateModificationComparator<T> : Comparator<Any> {
        override fun compare(o1: Any?, o2: Any?): Int {
            val value2 = (o1 as HomeSubListDto)
            val value1 = (o2 as HomeSubListDto)
            return compareValues(value1.date, value2.date)
        }

    }
}
