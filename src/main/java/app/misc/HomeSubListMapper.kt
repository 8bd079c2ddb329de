/*
 * Turns files and directories into HomeSubListDto entries and answers questions about paths.
 * Directory contents come from FileListing.listFiles, whose callback results are collected into
 * lists. Single File objects become DTOs carrying a size, dates, an r/w/x string and a type from
 * FileConstant. isDirectory instead parses the parent's detailed listing text with ListingParser,
 * so it can follow links, and falls back to File.isDirectory.
 */
package app.misc

import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.base.model.FileConstant
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.utils.filesystem.CommonHyFileParcelable
import java.io.File

object HomeSubListMapper {

    /**
     * Exact, case-sensitive match against each element; an empty array gives false.
     */
    fun containsName(a: Array<String>, name: String): Boolean {
        for (s in a) {
            if (s == name) {
                return true
            }
        }
        return false
    }

    /**
     * Lists the parent with root and hidden entries enabled and looks for a DTO whose path equals
     * the given string exactly; a path with no parent component gives false without listing
     * anything.
     */
    fun isListedInParent(path: String): Boolean {
        val parent = File(path).parent
        if (parent != null && parent.length > 0) {
            val list = ArrayList<HomeSubListDto>()
            FileListing.listFiles(parent, true, true, {}, { list.add(it) })
            for (dto in list) {
                if (dto.path == path) {
                    return true
                }
            }
        }
        return false
    }

    fun createFileEntry(x: File, includeHidden: Boolean): HomeSubListDto? {
        
        // Directories report size 0 instead of File.length().
        val size = if (!x.isDirectory) x.length() else 0L
        val path = x.path
        val name = x.name
        val date = x.lastModified()
        val isDirectory = x.isDirectory
        val isHidden = x.isHidden
        val permission = getPermissionString(x)
        val dateModified = x.lastModified()

        val dto = HomeSubListDto(
            path = path,
            name = name,
            date = date,
            isDirectory = isDirectory,
            longSize = size,
            permissions = permission,
            isHidden = isHidden
        )

        val typeOfFile = FileConstant.getInstance().getTypeOfFile(dto.path, dto.isDirectory)
        dto.name = x.name
        dto.mode = CommonFileOpenMode.FILE
        dto.fileType = typeOfFile

        // Hidden files yield null unless includeHidden is set, so callers must handle a null
        // entry.
        if (includeHidden) return dto
        return if (!x.isHidden) dto else null
    }

    /**
     * Drops every character other than letters, digits, whitespace and @ / : { } - _ = + . , ' ",
     * so "a;b|c" becomes "abc".
     */
    fun stripSpecialCharacters(input: String): String {
        return Regex("[^a-zA-Z0-9@/:}{\\-_=+.,'\"\\s]").replace(input, "")
    }

    /**
     * A null or blank path returns an empty list without calling FileListing.
     */
    fun listDirectory(path: String?, root: Boolean, showHidden: Boolean): ArrayList<HomeSubListDto> {
        val files = ArrayList<HomeSubListDto>()
        if (path == null || path.isBlank()) {
            return ArrayList()
        }
        FileListing.listFiles(path, root, showHidden, {}, { files.add(it) })
        return files
    }

    // Follows symbolic links up to a depth of 5 using the parent's detailed listing.
    fun isDirectory(path: String?, depth: Int): Boolean {
        try {
            val file = File(path)
            val name = file.name
            val parentPath = file.parent
            if (!parentPath.isNullOrEmpty()) {
                // Only the first listing line that has a space-separated token equal to the name
                // decides the result, because every branch below returns or breaks.
                for (line in FileListing.executeListing(stripSpecialCharacters(parentPath), true, false).first) {
                    val parts = line.split(" ").toTypedArray()
                    if (containsName(parts, name)) {
                        try {
                            val parsedFile: CommonHyFileParcelable = ListingParser.parseListingLine(line, true)
                            if (parsedFile.permission.trim().startsWith("d")) {
                                return true
                            }
                            if (parsedFile.permission.trim().startsWith("l")) {
                                // Starting at depth 0, link targets are followed until a call at
                                // depth 6 meets another link, and that call falls back to
                                // File.isDirectory.
                                if (depth > 5) {
                                    return file.isDirectory
                                }
                                return isDirectory(parsedFile.link.trim(), depth + 1)
                            }
                            return file.isDirectory
                        } catch (e: Exception) {
                            e.printStackTrace()
                            break
                        }
                    }
                }
            }
            return file.isDirectory
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Adds r, w and x for each access check that passes, so a file that is readable and executable
     * but not writable gives "rx", and a file that passes none gives an empty string.
     */
    fun getPermissionString(f: File): String {
        var str = ""
        if (f.canRead()) {
            str = "r"
        }
        if (f.canWrite()) {
            str = "${str}w"
        }
        if (f.canExecute()) {
            str = "${str}x"
        }
        return str
    }
}
