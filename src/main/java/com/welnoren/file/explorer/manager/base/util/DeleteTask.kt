package com.welnoren.file.explorer.manager.base.util

import android.content.Context
import app.misc.CopyManager
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

/**
 * Deletes files for good, one at a time, through CopyManager's delete (which also drops their
 * media-store rows); onMsg gets each path as it goes. execute runs on the calling thread and hands
 * back the finished result: true when every file was deleted.
 */
class DeleteTask(private val context: Context, private val onMsg: (String) -> Unit) {
    fun execute(vararg files: HomeSubListDto): Future<Boolean> =
        CompletableFuture.completedFuture(DeleteTaskKotlin().doInBackground(files.toList(), onMsg, context).result == true)
}

/** The same delete, giving an AsyncTaskResultKotlin. */
class DeleteTaskKotlin {
    fun doInBackground(
        files: List<HomeSubListDto>,
        onMsg: (String) -> Unit,
        context: Context = com.welnoren.file.explorer.manager.MyApp.getInstance()
    ): AsyncTaskResultKotlin<Boolean> {
        val manager = CopyManager()
        var allDeleted = true
        for (file in files) {
            onMsg(file.path)
            val result = manager.copyFiles(context, arrayListOf(file))
            if (result.exception != null) return AsyncTaskResultKotlin(result.exception)
            if (result.resultType != ResultType.SUCCESS) allDeleted = false
        }
        return AsyncTaskResultKotlin(allDeleted, if (allDeleted) ResultType.SUCCESS else ResultType.ERROR)
    }
}
