package com.welnoren.file.explorer.manager.feature.cloud.detail

import android.content.Context
import app.misc.dr1
import app.misc.lz0
import app.misc.xd1
import app.misc.yw2
import app.misc.zp1
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import java.util.Collections

/**
 * Returns SUCCESS only when the call returns a non-null file. Both a null result and any exception
 * give ERROR, and the second value is always false.
 */
suspend fun RenameFileWorker(context: Context, viewModel: CloudDetailChildViewModel, newName: String,item: HomeSubListDto): Pair<ResultType, Boolean?> {
    return try {
        val credential = zp1
            .d(context, Collections.singleton("https://www.googleapis.com/auth/drive"))
        credential.c(viewModel.mCurrentAccount)
        val mService: lz0 =
            lz0.a(yw2.a().a(), dr1(), credential)
                .f()

        val body = xd1()
        body.w(newName)
        // item.path is what this call targets.
        val file = mService.m().d(item.path, body).j()
        if (file != null) {
            Pair(ResultType.SUCCESS, false)
        } else {
            Pair(ResultType.ERROR, false)
        }
    } catch (e: Exception) {
        Pair(ResultType.ERROR, false)
    }
}
