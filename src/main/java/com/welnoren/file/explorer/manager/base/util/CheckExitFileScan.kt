/*
 * Returns which of the given items clash by name, ignoring case, with entries already in the
 * target folder. Each item gets an async task that compares it against every child and adds
 * matches to one shared list.
 */
package com.welnoren.file.explorer.manager.base.util

import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.io.File
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun checkExitFile(targetPath: String, files: ArrayList<HomeSubListDto>): ArrayList<HomeSubListDto> {
    return try {
        val targetFile = File(targetPath)
        val conflictList = ArrayList<HomeSubListDto>()
        coroutineScope {
            files.map { file ->
                async {
                    // The folder is listed again for each item, and a null listing adds nothing.
                    targetFile.listFiles()?.map {
                        async {
                            if (file.name.lowercase(Locale.ROOT) == it.name.lowercase(Locale.ROOT)) {
                                // Tasks can add at the same time, so each add locks the list.
                                synchronized(conflictList) { conflictList.add(file) }
                            }
                        }
                    }?.awaitAll()
                }
            }.awaitAll()
        }
        conflictList
    } catch (e: Exception) {
        // On any exception, the result is an empty list, as if nothing clashed.
        ArrayList()
    }
}
