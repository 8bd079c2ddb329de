/*
 * Collects the path of every item, in list order, and passes them to the favorites DAO's
 * deleteList in one call.
 */
package com.welnoren.file.explorer.manager.base.util

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

suspend fun deleteListFileTask(list: ArrayList<HomeSubListDto>, repository: DataRepository) {
    val listpath = arrayListOf<String>()
    for (item in list) {
        listpath.add(item.path)
    }
    repository.fileFavoriteDao.deleteList(listpath)
}
