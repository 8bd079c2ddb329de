/*
 * Turns a list of items into content URIs plus one MIME type for sharing, and reports the outcome
 * through a mutable Ref holder rather than a return value. The caller passes the items, an output
 * list that resolved File objects are appended to, and a Ref whose element receives either a
 * status code or a new AsyncTaskResultKotlin holding the MIME type and URIs. Items are resolved
 * one at a time through resolveShareFile. A failure on a single item is logged and that item is
 * skipped, and more than 100 resolved files ends with a limit status.
 */
package com.welnoren.file.explorer.manager.base.util

import android.net.Uri
import androidx.core.content.FileProvider
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope

suspend fun DataRepository.shareFileInto(
    filterChecked: Boolean,
    listFile: ArrayList<HomeSubListDto>?,
    result: Ref.ObjectRef<AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>>,
    arrayList: ArrayList<File>,
    isApplication: Boolean,
) {
    coroutineScope {
        try {
            // With filterChecked only checked items are shared; a null listFile becomes an empty
            // list, so the check below reports NO_HAVE_FILE.
            val listItem = if (filterChecked) {
                listFile?.filter { it.isChecked } ?: listOf()
            } else {
                listFile ?: listOf()
            }

            if (listItem.isNullOrEmpty()) {
                result.element.resultType = ResultType.NO_HAVE_FILE
                return@coroutineScope
            }

            listItem.forEach {
                try {
                    // supervisorScope stops a failing resolveShareFile from cancelling the
                    // enclosing coroutineScope; the exception comes out of await and is caught
                    // below, so only that item is dropped.
                    val file = supervisorScope {
                        async {
                            resolveShareFile(
                                isApplication,
                                listItem,
                                it,
                            )
                        }.await()
                    }
                    arrayList.add(file)
                } catch (e: Exception) {
                    LoggerUtil.e(
                        "shareFile,e=" + e.stackTraceToString()
                    )
                }
            }

            // The limit is checked after resolution, so arrayList still holds the resolved files
            // when LIMIT_SHARE_FILE is reported.
            if (arrayList.size > 100) {
                result.element.resultType = ResultType.LIMIT_SHARE_FILE
                return@coroutineScope
            }
            val listUri: ArrayList<Uri> = arrayListOf()
            arrayList.forEach {
                // A file outside the provider's configured paths makes getUriForFile throw, which
                // the outer catch turns into OTHER.
                val uri: Uri = FileProvider.getUriForFile(
                    MyApp.getAppContext(), MyApp.getAppContext().packageName,
                    it
                )
                listUri.add(uri)
            }

            var mimeType: String? = UtilsApp.getMimeType(arrayList[0].path)
            var matchTypeMime = true
            if (arrayList.size > 1) {
                arrayList.forEach {
                    if (mimeType != UtilsApp.getMimeType(it.path)) {
                        matchTypeMime = false
                    }
                }
            }

            if (!matchTypeMime || mimeType == null) {
                mimeType = "*/*"
            }

            try {
                // Replacing element drops any earlier resultType, which is why SUCCESS is set on
                // the new object afterwards.
                result.element =
                    AsyncTaskResultKotlin(Pair(mimeType, listUri))
            } catch (e: Exception) {
                LoggerUtil.e("mkdir," + e.stackTraceToString())
            }
            result.element.resultType = ResultType.SUCCESS
        } catch (e: Exception) {
            LoggerUtil.e(
                "shareFile,e=" + e.stackTraceToString()
            )
            result.element.resultType = ResultType.OTHER
        }
    }
}
