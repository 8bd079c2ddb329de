package com.welnoren.file.explorer.manager.feature.analyze.detail

import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.ErrorCallBackKotlin
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType

/**
 * Each callback maps to one ResultType; done gives SUCCESS or ERROR by its flag. postValue lets
 * callbacks arrive on any thread, but if several are posted before the main thread runs, only the
 * last is delivered.
 */
class ErrorResultCallback(private val data: MutableLiveData<in ResultType>) : ErrorCallBackKotlin {
    override fun invalidName(dto: HomeSubListDto?) {
           data.postValue(ResultType.INVALID_NAME)
    }

    override fun exists(dto: HomeSubListDto?) {
        data.postValue(ResultType.EXIST_FILE)
    }

    override fun done(dto: HomeSubListDto?, success: Boolean) {
        data.postValue(if (success) ResultType.SUCCESS else ResultType.ERROR)
    }

    override fun launchSAF(
        dto: HomeSubListDto?,
        first: HomeSubListDto?
    ) {
        data.postValue(ResultType.SAF_SD_CARD)
    }

    override fun launchSAF(dto: HomeSubListDto?) {
        data.postValue(ResultType.SAF_SD_CARD)
    }
}
