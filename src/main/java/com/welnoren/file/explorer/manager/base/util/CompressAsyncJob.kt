/*
 * Runs the zip step on the IO dispatcher and stores its outcome in the caller's shared result
 * holder, passing progress through to the optional callback.
 */
package com.welnoren.file.explorer.manager.base.util

import kotlinx.coroutines.Dispatchers
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

suspend fun compressAsyncTask(
    resultType: Ref.ObjectRef<ResultType>,
    repository: DataRepository,
    baseFiles: ArrayList<HomeSubListDto>,
    zipPath: String,
    callback: ((Pair<Long, Long>) -> Unit)?,
    totalBytes: Ref.LongRef
) {
    // The outcome goes through resultType, so the caller reads it after this suspend call returns.
    resultType.element = withContext(Dispatchers.IO) {
        // totalBytes.element is read on every progress tick, so a value the caller sets later
        // shows up in the pair, for example (5000, 1200).
        repository.executeZip(
            MyApp.appInstance,
            FileUtilsKotlin.hybridListToFileArrayList(baseFiles),
            zipPath
        ) {
            // reports (total bytes, bytes written so far)
            callback?.invoke(Pair(totalBytes.element, it))
        }
    }
}
