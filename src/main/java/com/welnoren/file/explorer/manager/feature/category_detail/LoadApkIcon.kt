/*
 * Loads an APK's icon off the main thread and posts it to the given LiveData.
 */
package com.welnoren.file.explorer.manager.feature.category_detail

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CategoryDetailViewModel.loadApkIcon(
    data: MutableLiveData<Drawable?>,
    context: Context,
    fullPath: String?
) {
    viewModelScope.launch {
        val icon = withContext(Dispatchers.IO) {
            return@withContext fetchApkIcon(context, fullPath)
        }
        // This runs on viewModelScope's main dispatcher, so setting value directly is allowed; a
        // null icon is posted as null.
        data.value = icon
    }
}
