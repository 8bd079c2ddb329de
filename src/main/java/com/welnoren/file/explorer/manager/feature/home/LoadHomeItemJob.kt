/*
 * Fills a home list DTO with category data on a background dispatcher, then publishes that same
 * DTO instance through the supplied LiveData.
 */
package com.welnoren.file.explorer.manager.feature.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welnoren.file.explorer.manager.base.model.HomeListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadHomeItemJob(
    private val it: MutableLiveData<HomeListDto>,
    private val dto: HomeListDto,
    private val model: HomeViewModel,
    val context: Context
) {



     suspend fun run() {
        withContext(Dispatchers.Default) { model.loadCategoryList(dto, context) }
        // This sets the value directly rather than posting it, so run must resume on the main
        // thread.
        it.value = dto
    }
}
