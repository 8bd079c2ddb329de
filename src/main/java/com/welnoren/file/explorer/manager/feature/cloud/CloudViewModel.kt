/*
 * Keeps the cloud account list and its selection state for a screen and exposes them as LiveData.
 * Loads run on the IO dispatcher inside a Main-bound scope, and saving, deleting or renaming each
 * reloads the whole list afterwards. Selection changes alter the listed items in place, then
 * recompute the checked count and isCheckedAll. The scope is cancelled in onCleared.
 */
package com.welnoren.file.explorer.manager.feature.cloud

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welnoren.file.explorer.manager.base.model.CloudAccountDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.CloudDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CloudViewModel(private val dataRepository: CloudDataRepository) : ViewModel() {

    private val viewModelJob = Job()

    /**
     * Bound to Main so LiveData values can be set directly, and a child of viewModelJob so
     * cancelling it stops every launched coroutine.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val mCheckedCount = MutableLiveData<Int>()
    val mListAccount = MutableLiveData<ArrayList<CloudAccountDto>>()
    private val mEnableSelectMode = MutableLiveData<Boolean>()

    var isCheckedAll = false
    var mCurrentAccountDto = MutableLiveData<CloudAccountDto>()

    init {
        mEnableSelectMode.value = false
    }

    val checkedCount: LiveData<Int>
        get() = mCheckedCount

    val enableEditMode: LiveData<Boolean>
        get() = mEnableSelectMode

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        uiScope.cancel()
    }

    fun resetCheckCount() {
        mCheckedCount.value = 0
        isCheckedAll = false
    }

    fun getAllAccount(): LiveData<ArrayList<CloudAccountDto>> {
        // The LiveData is returned at once and only gets the new value after the IO load finishes,
        // so observers first see the previous list, or nothing.
        uiScope.launch(Dispatchers.Main) {
            val listHasType = withContext(Dispatchers.IO) {
                dataRepository.getAllAccount()
            }
            // Copying into a new ArrayList gives observers a new instance on every load.
            val newList = ArrayList<CloudAccountDto>()
            newList.addAll(listHasType)
            mListAccount.value = newList
        }
        return mListAccount
    }

    fun deleteAccount(list: List<CloudAccountDto>) {
        uiScope.launch {
            list.forEach {
                dataRepository.deleteAccount(it.email)
            }
            getAllAccount()
        }
    }

    fun saveAccount(accountDto: CloudAccountDto) {
        uiScope.launch {
            dataRepository.saveAccount(accountDto)
            getAllAccount()
        }
    }

    fun setEnableEditMode(enable: Boolean): LiveData<Boolean> {
        // When the mode is unchanged, a fresh LiveData with no value is returned, so an observer
        // of the result receives nothing.
        if (mEnableSelectMode.value == enable) {
            return MutableLiveData()
        }
        mEnableSelectMode.value = enable
        return mEnableSelectMode
    }

    fun renameAccount(email: String, newName: String): LiveData<ResultType> {
        val liveResult = MutableLiveData<ResultType>()
        uiScope.launch {
            dataRepository.updateAccount(newName, email)
            getAllAccount()
        }
        return liveResult
    }

    fun selectAccount(accountDto: CloudAccountDto) {
        uiScope.launch {
            val findAccount =
                mListAccount.value?.find {
                    it.email == accountDto.email && it.personId == accountDto.personId
                }
            findAccount?.isChecked = accountDto.isChecked
            // The count falls back to the previous count, then 0, when no list is loaded. With 3
            // accounts and 2 checked, the count is 2 and isCheckedAll is false. Checking the third
            // makes the count 3, equal to the size, so it becomes true. An empty list also gives 0
            // == 0, which is true.
            mCheckedCount.value =
                mListAccount.value?.count { it.isChecked } ?: mCheckedCount.value ?: 0
            isCheckedAll = (mCheckedCount.value ?: 0) == (mListAccount.value?.size ?: 0)
        }
    }

    fun selectAllFile(checked: Boolean): LiveData<ArrayList<CloudAccountDto>> {
        // Set synchronously, before the coroutine updates the items.
        this.isCheckedAll = checked
        uiScope.launch {
            val newData =
                withContext(Dispatchers.Default) {
                    // The items are changed in place on the current list. Reassigning it below is
                    // what notifies observers.
                    val newList = mListAccount.value ?: arrayListOf()
                    newList.forEach {
                        it.isChecked = checked
                    }
                    return@withContext newList to ResultType.UPDATE_ALL_PAYLOAD
                }
            mCheckedCount.value = if (!checked) 0 else mListAccount.value?.size ?: 0
            mListAccount.value = newData.first
        }
        return mListAccount
    }
}
