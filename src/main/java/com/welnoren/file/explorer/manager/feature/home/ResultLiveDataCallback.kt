/*
 * Turns each file-operation callback into a ResultType posted to one LiveData, so an observer
 * reads the outcome as a single status value.
 */
package com.welnoren.file.explorer.manager.feature.home

import androidx.lifecycle.MutableLiveData

import com.welnoren.file.explorer.manager.base.model.ErrorCallBackKotlin
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType

class ResultLiveDataCallback(private val data: MutableLiveData<ResultType>) :
    ErrorCallBackKotlin {
    override fun done(path: HomeSubListDto, result: Boolean) {
        // postValue works from any thread. If several values are posted before the main thread
        // handles them, only the last is delivered.
        data.postValue(if (result) ResultType.SUCCESS else ResultType.ERROR)
    }

    /**
     * Both launchSAF overloads post the same SAF_SD_CARD status whatever paths they receive.
     */
    override fun launchSAF(path: HomeSubListDto) {
        data.postValue(ResultType.SAF_SD_CARD)
    }

    override fun launchSAF(from: HomeSubListDto, to: HomeSubListDto) {
        data.postValue(ResultType.SAF_SD_CARD)
    }

    override fun invalidName(path: HomeSubListDto) {
        data.postValue(ResultType.INVALID_NAME)
    }

    override fun exists(to: HomeSubListDto) {
        data.postValue(ResultType.EXIST_FILE)
    }
}
