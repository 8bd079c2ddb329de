/*
 * Checks every entry of the target folder concurrently, with all checks sharing newName, and
 * returns newName as it stands once every check has finished.
 */
package com.welnoren.file.explorer.manager.base.util

import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun DataRepository.findPerfectConflictRename(
    targetPath: String,
    currentName: String,
    newName: Ref.ObjectRef<String>
): String {
    try {
        // A missing or unlistable folder returns newName untouched.
        val files = File(targetPath).listFiles() ?: return newName.element
        coroutineScope {
            files.map {
                async {
                    findPerfectConflictRenameItem(currentName, it, targetPath, newName)
                }
            }.awaitAll()
        }
    } catch (e: Exception) {
        throw e
    }
    return newName.element
}
