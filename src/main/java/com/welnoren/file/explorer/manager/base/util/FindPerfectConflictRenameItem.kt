/*
 * When a folder entry's name equals the current name, ignoring case, this asks for a numbered
 * suffix and writes it into the shared newName.
 */
package com.welnoren.file.explorer.manager.base.util

import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

suspend fun DataRepository.findPerfectConflictRenameItem(
    currentName: String,
    file: File,
    targetPath: String,
    newName: Ref.ObjectRef<String>
) {
    var newName1 = getName(currentName)
    newName1 = newName1.lowercase(Locale.ROOT)
    val nameOfFile = file.name.lowercase(Locale.ROOT)
    if (newName1 != nameOfFile) {
        return
    }
    val abc = findPerfectConflictEndRename(targetPath, newName.element)
    // A name with no dot has the suffix, such as "(1)", appended at its end.
    newName.element = if(newName.element.contains(".")) newName.element.replaceLast(".",abc) else newName.element + abc
}
