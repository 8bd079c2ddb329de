/*
 * Holds the data that dialogs show: the size of one file or a list of files, and the original name
 * and path of items in the recycle bin. All work runs in uiScope, which is tied to viewModelJob.
 * onCleared cancels that job. Both size lookups write to the one shared mSizeFile. The repository
 * callback posts progress values, and the lookup's return value is assigned when it finishes.
 */
package com.welnoren.file.explorer.manager.feature.dialogs.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.DataRepository
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DialogViewModel constructor(
    private val dataRepository: DataRepository
) : ViewModel() {

    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    val mSizeFile = MutableLiveData<String>()

    fun getAllFileDetail(context: Context, file: HomeSubListDto) {
        uiScope.launch(Dispatchers.Main) {
            try {
                // The async block is awaited at once. It only wraps the lookup, so that a failure
                // logs and sets an empty string instead of reaching the outer catch.
                mSizeFile.value = async {
                    try {
                        dataRepository.getSizeFile(context, file) { files ->
                            mSizeFile.postValue(files)
                        }
                    } catch (e: Exception) {
                        LoggerUtil.d("getFileSize $e")
                        ""
                    }
                }.await()
            } catch (e: Exception) {
                LoggerUtil.d("getAllFileDetail $e")
            }
        }
    }

    fun getFileSize(): LiveData<String> {
        return mSizeFile
    }

    /**
     * Returns the same mSizeFile that getAllFileDetail fills, so an observer of either call sees
     * results from both.
     */
    fun getListFileSize(
        context: Context,
        arrayList: ArrayList<HomeSubListDto>
    ): LiveData<String> {
        uiScope.launch(Dispatchers.Main) {
            try {
                mSizeFile.value = try {
                    dataRepository.getListSizeFile(context, arrayList) { files ->
                        mSizeFile.postValue(files)
                    }
                } catch (e: Exception) {
                    LoggerUtil.d("getFileSize $e")
                    ""
                }
            } catch (e: Exception) {
                LoggerUtil.d("getAllFileDetail $e")
            }
        }
        return mSizeFile
    }

    /**
     * Each call returns a new LiveData. A null context or a path outside the recycle bin gets the
     * input pair at once. A recycle bin path is set later, once the lookup is done.
     */
    fun getRecyclerBinPath(context: Context?, name: String, path: String): LiveData<Pair<String, String>>{
        val data = MutableLiveData<Pair<String, String>>()
        if (context == null) {
            data.value = Pair(name, path)
            return data
        }
        // Only paths inside the recycle bin folder are resolved to their original location
        if (path.contains("EX_RECYCLE_BIN_TAG") && path.contains(".exRecycleBinFolder")) {
            uiScope.launch(Dispatchers.Main) {
                // The repository lookup runs on the IO dispatcher. The result is set back on Main,
                // as LiveData setValue requires.
                val pair: Pair<String, String> = withContext(Dispatchers.IO) {
                    dataRepository.getPathOfRecycleBin(context, name, path)
                }
                data.value = pair
            }

            return data
        }

        data.value = Pair(name, path)
        return data
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops pending lookups, so they cannot write to LiveData after the
        // view model is cleared.
        viewModelJob.cancel()
        uiScope.cancel()
    }
}
