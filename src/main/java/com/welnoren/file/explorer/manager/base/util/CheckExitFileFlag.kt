/*
 * Reports whether the target folder already holds an entry with the same name as the given file,
 * ignoring case, by comparing each child name in its own async task.
 */
package com.welnoren.file.explorer.manager.base.util

import java.io.File
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun checkExitFile(targetPath: String, filePath: String): Boolean {
    return try {
        val destFile = File(targetPath)
        val fileData = File(filePath)
        var isConflict = false
        coroutineScope {
            // When targetPath is not a readable directory, listFiles returns null, so no
            // comparison runs and the result stays false.
            destFile.listFiles()?.map {
                async {
                    if (fileData.name.lowercase(Locale.ROOT) == it.name.lowercase(Locale.ROOT)) {
                        isConflict = true
                    }
                }
            }?.awaitAll()
        }
        isConflict
    } catch (e: Exception) {
        // Any exception gives the same answer as no match.
        false
    }
}
