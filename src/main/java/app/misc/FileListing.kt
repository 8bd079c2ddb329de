/*
 * Folder lister that reports each entry through callbacks instead of returning a list. listFiles
 * tries java.io first and falls back to executeListing as root, turning each line into an entry
 * through ListingParser and marking it ROOT.
 */
package app.misc

import app.shared.core.RootShell
import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExShellNotRunningException
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import java.io.File

/**
 * Lists a folder: through java.io when it can be read, otherwise (with root) through "ls -l" as
 * root. onTypeChange gets the mode the listing used.
 */
object FileListing {

    @JvmStatic
    fun listFiles(
        path: String,
        root: Boolean,
        showHidden: Boolean,
        onTypeChange: (CommonFileOpenMode) -> Unit,
        onFileFound: (HomeSubListDto) -> Unit
    ) {
        val folder = File(path)
        val children = folder.listFiles()
        // A readable folder, or no root to try, stays with java.io; an unreadable folder without
        // root reports FILE and finds nothing.
        if (children != null || !root) {
            onTypeChange(CommonFileOpenMode.FILE)
            for (child in children ?: return) {
                HomeSubListMapper.createFileEntry(child, showHidden)?.let(onFileFound)
            }
            return
        }
        val (lines, toybox) = executeListing(path, true, showHidden)
        onTypeChange(CommonFileOpenMode.ROOT)
        for (line in lines) {
            // A line that cannot be parsed is skipped, and the listing goes on.
            val parsed = try {
                ListingParser.parseListingLine(line, toybox)
            } catch (e: Exception) {
                null
            } ?: continue
            val name = parsed.name
            // With -la the listing includes . and .., which are not entries.
            if (name.isEmpty() || name == "." || name == "..") continue
            if (!showHidden && name.startsWith(".")) continue
            // The path is joined with one slash: "/sdcard" and "x" give "/sdcard/x", and "/" and
            // "x" give "/x". A leading d in the permissions marks a folder.
            val dto = HomeSubListDto(
                path = (if (path.endsWith("/")) path else "$path/") + name,
                name = name,
                date = parsed.date,
                longSize = parsed.size,
                permissions = parsed.permission,
                symlink = parsed.link,
                isDirectory = parsed.permission.startsWith("d"),
                isHidden = name.startsWith(".")
            )
            dto.mode = CommonFileOpenMode.ROOT
            onFileFound(dto)
        }
    }

    /** Lines of "ls -l" of a folder, and whether they came in toybox's format. */
    @JvmStatic
    fun executeListing(path: String, root: Boolean, showHidden: Boolean): Pair<List<String>, Boolean> {
        val flags = if (showHidden) "-la" else "-l"
        val lines = try {
            if (root) RootShell.run("ls", flags, path)
            else ProcessBuilder("ls", flags, path).start().inputStream.bufferedReader().readLines()
        } catch (e: ExShellNotRunningException) {
            emptyList()
        } catch (e: java.io.IOException) {
            emptyList()
        }
        // The toybox format is assumed when any line's sixth whitespace-separated field is all
        // digits; the "total" summary line is then dropped.
        val toybox = lines.any { line -> line.split(" ").filter { it.isNotEmpty() }.getOrNull(5)?.all { it.isDigit() } == true }
        return Pair(lines.filter { !it.startsWith("total") }, toybox)
    }
}
