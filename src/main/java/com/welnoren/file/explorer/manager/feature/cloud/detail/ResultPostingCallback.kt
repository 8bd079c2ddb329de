/*
 * Turns ErrorCallBackKotlin events into ResultType values posted to one LiveData, and the item
 * arguments are ignored. Every callback posts exactly one value. postValue may be called from
 * background threads, but if several values are posted before the main thread picks them up, only
 * the last one is delivered.
 */
package com.welnoren.file.explorer.manager.feature.cloud.detail

import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.ErrorCallBackKotlin
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType

internal class ResultPostingCallback(
        private val liveData: MutableLiveData<ResultType>
): ErrorCallBackKotlin {
    override fun done(home: HomeSubListDto, result: Boolean) {
        liveData.postValue(if (result) ResultType.SUCCESS else ResultType.ERROR)
    }

    override fun exists(name: HomeSubListDto) {
        liveData.postValue(ResultType.EXIST_FILE)
    }

    override fun launchSAF(file: HomeSubListDto) {
        liveData.postValue(ResultType.SAF_SD_CARD)
    }

    /**
     * This overload reports the same SAF_SD_CARD result as the one-argument version.
     */
    override fun launchSAF(file: HomeSubListDto, de: HomeSubListDto) {
        liveData.postValue(ResultType.SAF_SD_CARD)
    }

    override fun invalidName(file: HomeSubListDto) {
        liveData.postValue(ResultType.INVALID_NAME)
    }
}
