package com.welnoren.file.explorer.manager.base.util

import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

suspend fun DataRepository.findPerfectConflictEndRename(
    targetPath: String,
    currentName: String,
    index: Int = 1
): String {
    // The result is the suffix that the caller puts in place of the name's last dot: "(n)." for a
    // name with a dot, "(n)" for one without.
    val newEndName = Ref.ObjectRef<String>()
    newEndName.element = if (currentName.contains(".")) "($index)." else "($index)"
    try {
        val i = Ref.IntRef()
        i.element = index
        // A missing or unlisted folder yields the suffix for index.
        val files = File(targetPath).listFiles() ?: return newEndName.element

        // coroutineScope waits for every per-file check before the name is read.
        coroutineScope {
            files.map {
                async {
                    findPerfectConflictEndRenameItem(targetPath, currentName, i, it, newEndName)
                }
            }.awaitAll()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
    }
    return newEndName.element
}
