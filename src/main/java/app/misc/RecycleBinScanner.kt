/*
 * Scans a recycle-bin folder tree and turns its contents into `ChildItem` entries, then wraps them
 * in one `GroupItem` with their summed size. `collectRecycleBinItems` walks the tree recursively
 * and sends each leaf through `HomeSubListMapper.createFileEntry` and then `toChildItem`, which
 * measures the size and picks the icons. `buildRecycleBinGroup` calls the collector and adds each
 * item's size to the shared `totalSize` field.
 */
package app.misc

import android.content.Context
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.ChildItem
import com.welnoren.file.explorer.manager.base.model.FileConstant
import com.welnoren.file.explorer.manager.base.model.GroupItem
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.GetItemsOrAndSizeTask
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File

class RecycleBinScanner(private val context: Context) {
    /**
     * Nothing here resets this field, so it keeps adding up across every `buildRecycleBinGroup`
     * call on the same instance.
     */
    var totalSize = 0L

    /**
     * Returns null only when `context` is null. This `context` parameter shadows the constructor's
     * `context`.
     */
    suspend fun toChildItem(context: Context?,item: HomeSubListDto,isCheck: Boolean = false): ChildItem? {
        context ?: return null
        var fileLength = 0L
        // If sizing throws `NumberFormatException`, the item keeps a length of 0 and is still
        // returned.
        try {
            val getItemsTask = GetItemsOrAndSizeTask(context)
            fileLength = getItemsTask.getListFileSizeLong(arrayListOf(item))
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        val fileName = item.getName(context)
        val childPath = FileConstant.instance.getTypeOfFile(item.path, item.isDirectory)

        // Only names ending in `.apk` get an icon read from the package; every other file gets a
        // null icon.
        val icon = if (fileName.endsWith(".apk") && fileName.isNotEmpty()) {
            UtilsApp.getIconOfApkFile(
                MyApp.getAppContext(),
                item.path
            )
        } else {
            null
        }

        return ChildItem(
            item.path,
            fileName,
            icon,
            fileLength,
            childPath,
            item.path,
            isCheck,
            FileConstant.instance.loadMimeIcon(childPath, item.isDirectory),
            ""
        )
    }

    suspend fun collectRecycleBinItems(
        context: Context?,
        recycleBinFile: File?,
        isDefault: Boolean = true,
        isCheck: Boolean,
        isSkipPRB: Boolean = false,
    ): ArrayList<ChildItem> {
        // When `isDefault` is true, the `recycleBinFile` argument is ignored. A null context or an
        // unavailable external directory yields null here, and so an empty list.
        val recycleBinFile2 = if (isDefault) {
            context?.getExternalFilesDir(".exRecycleBinFolder")
        } else recycleBinFile

        // `listFiles` returns null for a non-directory or an I/O error, which also gives an empty
        // list.
        val items = recycleBinFile2?.listFiles() ?: return ArrayList()
        val list = mutableListOf<ChildItem>()

        items.forEach { file ->
            when {
                // The name test keeps tag folders out of this branch so they reach the next one.
                // Once inside a tag folder (`isSkipPRB` true), a subdirectory is not entered and
                // falls to `else` as one entry. For example, in root/A/EX_RECYCLE_BIN_TAG/B/x, A
                // is entered, the tag folder is entered, and B is listed without x.
                file.isDirectory && file.name != "EX_RECYCLE_BIN_TAG" && !isSkipPRB -> {
                    list.addAll(
                        collectRecycleBinItems(
                            context = context,
                            recycleBinFile = file,
                            isDefault = false,
                            isCheck = false,
                            isSkipPRB = false
                        )
                    )
                }

                file.name == "EX_RECYCLE_BIN_TAG" -> {
                    list.addAll(
                        collectRecycleBinItems(
                            context = context,
                            recycleBinFile = file,
                            isDefault = false,
                            isCheck = isCheck,
                            isSkipPRB = true,
                        )
                    )
                }

                else -> {
                    // A null result from the mapper skips the file. Each `ChildItem` built here is
                    // created with `isCheck` false.
                    val homeSubListDto = HomeSubListMapper.createFileEntry(file,isCheck)
                    if (homeSubListDto != null) {
                        val childItem = toChildItem(context,  homeSubListDto, isCheck = false)
                        childItem?.let { list.add(it) }
                    }
                }
            }
        }

        return ArrayList(list)
    }


    suspend fun buildRecycleBinGroup(
        context: Context?,
        recycleBinFile: File?,
        isDefault: Boolean = true,
        isCheck: Boolean,
        isSkipPRB: Boolean = false,
    ): GroupItem? {
        val list = collectRecycleBinItems(
            context,
            recycleBinFile,
            isDefault,
            isCheck,
            isSkipPRB
        )
        // An empty scan returns null and leaves `totalSize` unchanged.
        return if (list.isNotEmpty()) {
            var total = 0L
            list.forEach {
                total += it.cacheSize
                totalSize += it.cacheSize
            }
            GroupItem().apply {
                // The title is null when `context` is null.
                title = context?.getString(R.string.txt_junk_recycler_bin)
                this.isCheck = false
                this.total = total
                this.items = list
            }
        } else {
            null
        }
    }
}
