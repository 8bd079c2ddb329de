/*
 * Turns one bucket of candidate files into titled groups of exact duplicates and appends them to a
 * shared result list. The bucket's files go through repository.findExactDuplicates. Each returned
 * file list is mapped to HomeSubListDto entries through HomeSubListMapper and the repository, and
 * onScanUpdate receives every file name as it is processed. The group counter and totalSize are
 * Ref objects shared with the caller, so numbering and the running byte total carry over between
 * scans. Any exception ends the scan silently.
 */
package com.welnoren.file.explorer.manager.base.model.data

import android.content.Context
import app.misc.HomeSubListMapper
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupChildItem
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File
import kotlin.jvm.internal.Ref

private class DuplicateGroupScanTask(
    private val entry: Map.Entry<String, ArrayList<File>>,
    private val repository: CleanerDataRepository,
    private val result: ArrayList<AnalyzeGroupChildItem>,
    private val context: Context,
    private val group: Ref.IntRef,
    private val totalSize: Ref.LongRef,
    private val onScanUpdate: (String) -> Unit,
    private val showHidden: Boolean
) {
    suspend fun scan() = try {
        // A bucket of more than 100 files is cut to its first 100; for a bucket of 250 files,
        // indices 0 to 99 are compared and the rest are ignored.
        val duplicates: HashMap<Long, ArrayList<File>> = if (entry.value.size > 100) {
            val limit100Files = ArrayList(entry.value.subList(0, 100))
            repository.findExactDuplicates(limit100Files)
        } else {
            repository.findExactDuplicates(entry.value)
        }
        try {
            val resultInsert = ArrayList<AnalyzeGroupChildItem>()

            for ((_, value) in duplicates) {

                val analyzeResultEN = AnalyzeGroupChildItem()
                if (value.size > 0) {
                    analyzeResultEN.title =
                        context.resources?.getString(R.string.txt_analyze_group) + " " + group.element
                    var sizeGroup: Long = 0
                    val array = ArrayList<HomeSubListDto>()
                    // -1: no file seen yet, -2: the group mixes different file types
                    var type = -1
                    for (innerFile in value) {
                        val filePath = innerFile.name
                        onScanUpdate(filePath)

                        val fileEntryInsert = HomeSubListMapper.createFileEntry(
                            innerFile,
                            showHidden
                        )
                        fileEntryInsert?.let {
                            val entryInsert: HomeSubListDto = repository.createListParcelables(
                                context,
                                fileEntryInsert,
                                false
                            )

                            entryInsert.dataString = entryInsert.path
                            sizeGroup += innerFile.length()
                            try {
                                // A group whose entries differ in fileType ends as -2; types 3, 3,
                                // 5 give 3, then 3, then -2.
                                if (type == -1) {
                                    type = entryInsert.fileType
                                } else if (type != entryInsert.fileType) {
                                    type = -2
                                }
                                array.add(entryInsert)
                            } catch (exception: Exception) {
                            }
                        }
                    }

                    // Mixed groups are dropped and do not increment the counter, so the next group
                    // reuses the number already put in this title. A group where createFileEntry
                    // returned null for every file still increments it.
                    if (type != -2) {
                        analyzeResultEN.items = array
                        analyzeResultEN.type = type
                        analyzeResultEN.total = sizeGroup
                        group.element++
                    }
                }

                totalSize.element += analyzeResultEN.total
                // Groups with no items are left out, which includes kept groups where no file
                // could be mapped.
                if (analyzeResultEN.items.isNotEmpty()) {
                    resultInsert.add(analyzeResultEN)
                }
            }

            // Groups are gathered locally and appended in one call, so an exception in the loop
            // adds none of this bucket's groups. The group counter and totalSize may already have
            // changed by then.
            result.addAll(resultInsert)
        } catch (exception: Exception) {
        }
    } catch (exception: Exception) {
    }
}
