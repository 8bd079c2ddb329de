/*
 * Reads the saved order of home category types as a JSON array. If reading or parsing throws, it
 * falls back to a fixed default order and tries to save that order. It then appends the Other type
 * and turns each type into a child item with getItemDto, passing the Downloads path. Types for
 * which getItemDto returns null are dropped, and the finished list replaces listDto.listChild in a
 * single assignment.
 */
package com.welnoren.file.explorer.manager.feature.home

import android.content.Context
import android.os.Environment
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeListChildDto
import com.welnoren.file.explorer.manager.base.model.HomeListDto
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.google.gson.Gson
import java.io.File

/**
 * Loads the category-shortcut list from [CommonSharedPreferences] and sets the
 * resulting items as the children of the given [HomeListDto].
 */
internal fun HomeViewModel.loadCategoryList(
    listDto: HomeListDto,
    context: Context
) {
    val externalStorage = Environment.getExternalStorageDirectory()
    val list = arrayListOf<HomeListChildDto>()
    // Gson returns null for a null string, so a missing value makes toList() throw. That
    // exception, like a parse error, is caught and sends control to the default branch.
    val listDefaultData = try {
        val jsonString = CommonSharedPreferences.getInstance()
            .getString("KEY_LIST_CURRENT_CATEGORY_v2")
        val categoryTypes = Gson().fromJson(jsonString, Array<HomeCategoryType>::class.java)
            .toList()
        // The result is copied into an ArrayList so TYPE_OTHER can be appended and entries removed
        // below.
        ArrayList(categoryTypes)
    } catch (ex: Exception) {
        val listDefault = arrayListOf(
            HomeCategoryType.TYPE_CLEANER,
            HomeCategoryType.TYPE_CLEANER_PHONE,
            HomeCategoryType.TYPE_CLEANER_POWER,
            HomeCategoryType.TYPE_CLEANER_CPU,
            HomeCategoryType.TYPE_DOWNLOAD,
            HomeCategoryType.TYPE_VIDEO,
            HomeCategoryType.TYPE_AUDIO,
            HomeCategoryType.TYPE_IMAGE,
            HomeCategoryType.TYPE_APPS,
            HomeCategoryType.TYPE_DOCUMENT,
            HomeCategoryType.TYPE_FTP
        )
        //Save list homepage shortcuts.
        try {
            // A failed save is swallowed, so the defaults are still used now and the stored value
            // is read again on the next call.
            val json = Gson().toJson(listDefault)
            CommonSharedPreferences.getInstance()
                .putString("KEY_LIST_CURRENT_CATEGORY_v2", json)
        } catch (ex: Exception) {
        }
        listDefault
    }
    //Always append the Other category.
    listDefaultData.add(HomeCategoryType.TYPE_OTHER)
    val pathDownload = File(externalStorage, Environment.DIRECTORY_DOWNLOADS).absolutePath

    // The list is drained from the front, so output order matches stored order; for example, the
    // 11 defaults plus Other give 12 lookups.
    while (listDefaultData.isNotEmpty()) {
        val type = listDefaultData.removeAt(0)
        val dto = getItemDto(context, type.value, pathDownload) ?: continue
        list.add(dto)
    }
    listDto.listChild = list
}
