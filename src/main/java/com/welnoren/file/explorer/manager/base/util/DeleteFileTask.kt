/*
 * Copies the files into a new list, with null giving an empty one, and returns the delete task's
 * result for that copy.
 */
package com.welnoren.file.explorer.manager.base.util

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto

fun deleteFileTask(listFile: ArrayList<HomeSubListDto>?, callback: (String) -> Unit): AsyncTaskResultKotlin<Boolean> {
    val arrayList = ArrayList<HomeSubListDto>()
    arrayList.addAll(listFile ?: arrayListOf())
    val task = DeleteTaskKotlin().doInBackground(arrayList, DeleteFileCallback(callback))

    return task
}
