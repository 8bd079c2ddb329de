/*
 * Builds readable size summaries and raw byte totals for HomeSubListDto items. A directory's
 * direct children are counted through forEachChildrenFile, and its size comes from
 * FileUtilsKotlin.folderSize; each value folderSize passes to its lambda is forwarded to the
 * caller's callback as text marked with ">". A file uses its own length. The list methods start
 * one coroutine per item on Dispatchers.IO and add the results into a shared AtomicLong, then read
 * it once every job has finished.
 */
package com.welnoren.file.explorer.manager.base.util

import android.content.Context
import android.text.format.Formatter.formatFileSize
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.exfile.explorer.filemanager.fileexplorer.R
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class GetItemsOrAndSizeTask(private val context: Context) {

    /**
     * Joins the item count, a plural label chosen by itemsCount, a comma and the formatted size. A
     * count of 0 drops the number but still picks the plural for 0, and greaterThan puts ">"
     * before the size. Any exception is logged and gives "".
     */
    private fun getText(itemsCount: Int, sizeByte: Long, greaterThan: Boolean): String {
        return try {
            var s = if (itemsCount == 0) "" else "$itemsCount "

            s += context.resources.getQuantityString(R.plurals.items, itemsCount) + ", " + (if (greaterThan) ">" else "") + formatFileSize(
                context,
                sizeByte
            )

            s
        } catch (e: Exception) {
            LoggerUtil.e("getText, $e")
            ""
        }
    }

    fun doInBackground(file: HomeSubListDto, callback: (String) -> Unit): String {
        var length = file.length(context)
        // This fallback only feeds the file branch, because directories are sized by folderSize.
        if (length == 0L) {
            // fall back to the size stored on the item
            length = file.longSize
        }
        var result: String

        if (file.isDirectory(context)) {
            val count = AtomicInteger(0)
            file.forEachChildrenFile(context, false) { count.incrementAndGet() }
            val itemsCount = count.get()

            result = getText(
                itemsCount,
                FileUtilsKotlin.folderSize(file) {
                    callback(getText(itemsCount, it, true))
                },
                false
            )
        } else {
            // For example, a length of 1500 gives the formatted size followed by "(1500 " plus the
            // bytes plural and ")".
            result = "${formatFileSize(context, length)} ($length ${
                context.resources.getQuantityString(
                    R.plurals.bytes,
                    length.toInt()
                )
            })"
        }
        return result
    }

    fun getFileSize(file: HomeSubListDto): Long {
        // Unlike doInBackground, a zero length is returned as is, with no fallback to longSize.
        var length = file.length(context)
        if (file.isDirectory(context)) {
            val count = AtomicInteger(0)
            file.forEachChildrenFile(context, false) { count.incrementAndGet() }
            val itemsCount = count.get()
            length = FileUtilsKotlin.folderSize(file) {

            }

        }
        return length
    }

    suspend fun getListFileSize(
        listFile: ArrayList<HomeSubListDto>,
        callback: (String) -> Unit
    ): String {
        var result: String = ""
        try {
            // coroutineScope waits for every async child, and a failure in one child cancels the
            // others.
            coroutineScope {
                // summed from several IO threads at once
                val totalSize = AtomicLong(0L)
                val deferredJobs = listFile.map { file ->
                    async(Dispatchers.IO) {
                        val length = file.length(context)
                        if (file.isDirectory(context)) {
                            val count = AtomicInteger(0)
                            file.forEachChildrenFile(context, false) { count.incrementAndGet() }
                            val itemsCount = count.get()
                            val size = FileUtilsKotlin.folderSize(file) {
                                // The callback may run on several IO threads at once, one for each
                                // directory.
                                callback(getText(itemsCount, it, true))
                            }
                            totalSize.addAndGet(size)
                        } else {
                            totalSize.addAndGet(length)
                        }
                    }
                }
                // totalSize is read only after this, so it holds every item's contribution. An
                // empty list gives 0.
                deferredJobs.awaitAll()
                result = context.resources.getString(
                    R.string.txt_bytes_file_format,
                    formatFileSize(context, totalSize.get()),
                    "${totalSize.get()}"
                )
            }

        } catch (e: CancellationException) {
            // Cancellation is rethrown so it reaches the caller instead of being logged as an
            // error.
            throw e
        } catch (e: Exception) {
            // A failure leaves result as "", its starting value.
            LoggerUtil.e("getListFileSize, $e")
        }
        return result
    }

    suspend fun getListFileSizeLong(
        listFile: ArrayList<HomeSubListDto>
    ): Long {
        // summed from several IO threads at once
        val totalSize = AtomicLong(0L)
        try {
            coroutineScope {

                val deferredJobs = listFile.map { file ->
                    async(Dispatchers.IO) {
                        val length = file.length(context)
                        if (file.isDirectory(context)) {
                            val count = AtomicInteger(0)
                            file.forEachChildrenFile(context, false) { count.incrementAndGet() }
                            val itemsCount = count.get()
                            val size = FileUtilsKotlin.folderSize(file) {}
                            totalSize.addAndGet(size)
                        } else {
                            totalSize.addAndGet(length)
                        }
                    }
                }
                deferredJobs.awaitAll()

            }

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoggerUtil.e("getListFileSize, $e")
        }
        // After a logged failure, this returns only what was added before the scope was cancelled.
        return totalSize.get()
    }


}
