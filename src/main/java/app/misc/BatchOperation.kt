package app.misc

import android.content.Context
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.base.util.replaceLast
import kotlinx.coroutines.runBlocking
import java.io.File

/**
 * Moves lists of entries into their destination folders (list i into folder i) by renaming them;
 * where a rename can't cross volumes, the entry is copied and the source deleted. A rename suffix
 * ("_copy.") keeps both files on a name conflict, given only to the names that clash; the name is
 * made unique in the folder.
 */
class BatchOperation(
    private val fileLists: ArrayList<ArrayList<HomeSubListDto>>,
    private val isRoot: Boolean,
    private val targetPath: String,
    private val context: Context,
    private val openMode: CommonFileOpenMode
) {
    fun execute(destinations: ArrayList<String>, rename: String, onDone: () -> Unit) {
        val moved = ArrayList<HomeSubListDto>()
        for (i in fileLists.indices) {
            val destination = destinations.getOrNull(i) ?: continue
            File(destination).mkdirs()
            for (source in fileLists[i]) {
                val name = if (rename.isBlank() || !File(destination, source.name).exists()) source.name
                else source.name.replaceLast(".", rename)
                val uniqueName = if (rename.isBlank()) name
                else runBlocking { UtilsApp.findPerfectConflictRename(destination, name) }
                val target = File(destination, uniqueName)
                if (move(File(source.path), target)) {
                    moved.add(HomeSubListDto(target.path, target.name))
                }
            }
        }
        FileUtilsKotlin.scanFile(context, moved.toTypedArray())
        onDone()
    }

    private fun move(source: File, target: File): Boolean {
        if (source.path == target.path) return true
        if (target.exists()) target.deleteRecursively()
        if (source.renameTo(target)) return true
        if (isRoot) {
            try {
                app.shared.core.LinetInvoker.renameAsRoot(source.path, target.path)
                if (target.exists()) return true
            } catch (e: Exception) {
            }
        }
        return try {
            source.copyRecursively(target, overwrite = true) && DeleteHelper.deleteFile(source, context)
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        /** Modes whose entries this class can move. */
        @JvmField
        val supportedModes = setOf(CommonFileOpenMode.FILE, CommonFileOpenMode.ROOT)
    }
}
