/*
 * Checks one folder entry against the name with "(i)" inserted. On a match it raises the shared
 * index and, while that index stays below 100, rescans for a suffix starting from it.
 */
package com.welnoren.file.explorer.manager.base.util

import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

suspend fun DataRepository.findPerfectConflictEndRenameItem(
    targetPath: String,
    currentName: String,
    i: Ref.IntRef,
    file: File,
    newEndName: Ref.ObjectRef<String>
) {
    var newEndName1 = getName(currentName)
    newEndName1 = if(newEndName1.contains(".")) newEndName1.replaceLast(".","(${i.element}).") else "$newEndName1(${i.element})"
    val newEndName1Check = newEndName1.lowercase(Locale.ROOT)
    val nameOfFileCheck = file.name.lowercase(Locale.ROOT)
    // The comparison ignores case, so an entry "A(1).TXT" matches the candidate "a(1).txt".
    if(newEndName1Check!= nameOfFileCheck){
        return
    }
    i.element++
    if(i.element < 100)
    newEndName.element = findPerfectConflictEndRename(targetPath, currentName, i.element)
}
