package com.welnoren.file.explorer.manager.feature.detail

import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.ErrorCallBackKotlin
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType

/**
 * Maps each callback to a single ResultType; done gives SUCCESS or ERROR by its flag. postValue
 * allows any thread, but only the latest of several quick posts may be seen.
 */
class ResultCallback(private val result: MutableLiveData<ResultType>) : ErrorCallBackKotlin {
    override fun done(fileWrapper: HomeSubListDto, isSuccess: Boolean) {
        result.postValue(if (isSuccess) ResultType.SUCCESS else ResultType.ERROR)
    }

    /**
     * Both launchSAF overloads report SAF_SD_CARD.
     */
    override fun launchSAF(homeSubListDto: HomeSubListDto, dto: HomeSubListDto) {
        result.postValue(ResultType.SAF_SD_CARD)
    }

    override fun launchSAF(homeSubListDto: HomeSubListDto) {
        result.postValue(ResultType.SAF_SD_CARD)
    }

    override fun exists(f: HomeSubListDto) {
        result.postValue(ResultType.EXIST_FILE)
    }

    override fun invalidName(f: HomeSubListDto) {
        result.postValue(ResultType.INVALID_NAME)
    }
}
