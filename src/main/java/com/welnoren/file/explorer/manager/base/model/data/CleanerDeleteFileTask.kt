/*
 * Deletes a list of ChildItem entries by turning each into a HomeSubListDto of its path and title
 * and passing the list to DeleteTaskKotlin.doInBackground, whose result is returned as is. Each
 * string that the delete task reports goes to the optional callback.
 */
package com.welnoren.file.explorer.manager.base.model.data

import com.welnoren.file.explorer.manager.base.model.ChildItem
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.welnoren.file.explorer.manager.base.util.DeleteTaskKotlin

class CleanerDeleteFileTask(
    private val listFile: ArrayList<ChildItem>?,
    private val callback: ((String) -> Unit)?
){
    operator fun invoke(): AsyncTaskResultKotlin<Boolean> {
        val convertList: ArrayList<HomeSubListDto> = arrayListOf()
        // A null list leaves convertList empty, and that empty list is still passed to the delete
        // task.
        listFile?.let {
            it.forEach {
                convertList.add(
                    HomeSubListDto(
                        it.path,
                        it.title
                    )
                )
            }
        }
        return DeleteTaskKotlin().doInBackground(convertList, { callback?.invoke(it) })
    }

}
