package com.welnoren.file.explorer.manager.feature.detail

import androidx.lifecycle.MutableLiveData
import app.misc.ExceptionFormatter
import app.misc.FileLister
import app.misc.Pair
import app.misc.StringHelper
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class DetailChildViewModel {

    /**
     * The value is set after withContext returns, on the dispatcher the job was launched on.
     */
    private fun loadFavoriteListJob(
        data: MutableLiveData<List<HomeSubListDto>>,
        list: List<HomeSubListDto>,
        model: DetailChildViewModel
    ): suspend CoroutineScope.() -> Unit = {
        val result = withContext(Dispatchers.Default, filterExistingFilesJob(list, model))
        data.value = result
    }

    // Keeps favorites whose file still exists and removes the others from the repository.
    private fun filterExistingFilesJob(
        list: List<HomeSubListDto>,
        model: DetailChildViewModel
    ): suspend CoroutineScope.() -> ArrayList<HomeSubListDto> = {
        val filteredFiles = ArrayList<HomeSubListDto>()
        for (file in list) {
            try {
                // A blank or missing path removes the favorite from the repository. If one entry
                // throws, only that entry is dropped and the loop goes on.
                if (!StringHelper.isBlank(file.path) && File(file.path).exists()) {
                    filteredFiles.add(file)
                } else {
                    model.dataRepository.deleteFavoriteFile(file.path)
                }
            } catch (ignored: Exception) {
            }
        }
        filteredFiles
    }

    private fun loadDurationJob(
        data: MutableLiveData<String>,
        z: Boolean,
        model: DetailChildViewModel,
        path: String
    ): suspend CoroutineScope.() -> Unit = {
        try {
            val duration = withContext(Dispatchers.IO, fetchDurationJob(z, model, path))
            data.value = duration
        } catch (ex: Exception) {
            LoggerUtil.e("getDurationOfFile VM, " + ExceptionFormatter.format(ex))
            // On failure the observer still gets a value, an empty string, instead of keeping the
            // old duration.
            data.value = ""
        }
    }

    private fun fetchDurationJob(
        z: Boolean,
        model: DetailChildViewModel,
        path: String
    ): suspend CoroutineScope.() -> String = {
        var duration = ""
        try {
            // When z is true the repository is never queried and the result is an empty string.
            if (!z) {
                duration = model.dataRepository.getDurationOfFile(path)
            }
        } catch (ex: Exception) {
            LoggerUtil.e("getDurationOfFile VM, " + ExceptionFormatter.format(ex))
        }
        duration
    }

    private fun refreshFileListJob(
        z: Boolean,
        model: DetailChildViewModel,
        positions: ArrayList<Int>
    ): suspend CoroutineScope.() -> Unit = {
        val result = if (z) {
            // The positions are only used as currentSelectedTypes in this branch; the other branch
            // loads without any type filter.
            withContext(Dispatchers.Default, loadFilesByPositionsJob(model, positions))
        } else {
            withContext(Dispatchers.Default, loadFileListJob(model))
        }

        if (model.mEnableSearchMode.value == true) {
            // In search mode the new list is tagged OTHER and listDataSearch is left as it was,
            // then the current query is applied again so the visible results stay filtered.
            result?.let { it.second?.let { files -> model.listFile.value = Pair(files, ResultType.OTHER) } }
            model.searchCurrentList(model.currentSearchQuery)
        } else {
            result?.let { pair ->
                pair.second?.let { files ->
                    model.listFile.value = Pair(files, ResultType.SUCCESS)
                    model.listDataSearch.value = Pair(files, ResultType.SUCCESS)
                }
            }
        }
    }

    private fun loadFileListJob(
        model: DetailChildViewModel
    ): suspend CoroutineScope.() -> Pair<CommonFileOpenMode, ArrayList<HomeSubListDto>>? = {
        val fileLister = FileLister(
            MyApp.getContext(),
            model.currentPath,
            CommonFileOpenMode.FILE,
            showHiddenFiles = false,
            mainList = true,
            isFromAnalyze = model.mIsFromAnalyze
        )
        fileLister.loadCategory(model.mTotalDataUsed)
    }

    private fun loadFilesByPositionsJob(
        model: DetailChildViewModel,
        positions: ArrayList<Int>
    ): suspend CoroutineScope.() -> Pair<CommonFileOpenMode, ArrayList<HomeSubListDto>>? = {
        val fileLister = FileLister(
            MyApp.getContext(),
            model.currentPath,
            CommonFileOpenMode.FILE,
            showHiddenFiles = false,
            mainList = true,
            runAsRoot = false,
            currentSelectedTypes = positions,
            isFromAnalyze = model.mIsFromAnalyze
        )
        val result = fileLister.loadCategory(model.mTotalDataUsed)
        model.mCurrentListDataPath.clear()
        result?.second?.forEach { file ->
            try {
                // The list is cleared first, so a null result leaves it empty rather than stale.
                model.mCurrentListDataPath.add(file)
            } catch (ignored: Exception) {
            }
        }
        result
    }

    private fun toggleCheckJob(
        dto: HomeSubListDto,
        model: DetailChildViewModel
    ): suspend CoroutineScope.() -> Unit = {
        val matchResult = withContext(Dispatchers.IO, findMatchingItemJob(model, dto))
        matchResult?.isChecked = dto.isChecked
        matchResult?.let {
            val currentCount = model.mCheckedCount.value ?: 0
            // A null count counts as 0. Each toggle moves the count by exactly one, so checking
            // one item at 3 gives 4 and unchecking it gives 2.
            val strategy = if (it.isChecked) currentCount + 1 else currentCount - 1
            model.mCheckedCount.value = strategy
        }
    }

    private fun findMatchingItemJob(
        model: DetailChildViewModel,
        dto: HomeSubListDto
    ): suspend CoroutineScope.() -> HomeSubListDto? = {
        model.currentListData.value?.first?.firstOrNull {
            // Blank paths never match, not even two blank paths, so a blank dto changes neither
            // the state nor the count.
            !StringHelper.isBlank(it.path) && !StringHelper.isBlank(dto.path) && it.path == dto.path
        }
    }
}
