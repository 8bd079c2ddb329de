/*
 * Wraps one file-system path as a record that Room stores, Android parcels between components, and
 * the rest of the class answers file questions about (name, size, parent, existence, streams,
 * deletion) for many storage kinds. The persisted and parcelled columns hold cached metadata. The
 * live queries branch on the in-memory `mode` field, which is separate from the stored `openMode`
 * column. `mode` starts as FILE and changes only when `generateMode` or a caller sets it. Local
 * and root paths go through `java.io.File` or the `HomeSubListMapper` shell helpers. OTG paths are
 * resolved through `OtgFileHelper` document lookups. SFTP and the cloud modes mostly fall through
 * to fixed results such as 0, false, null or an empty list.
 */
package com.welnoren.file.explorer.manager.base.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Patterns

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import app.misc.DeleteHelper
import app.misc.ExclusionFilter
import app.misc.ExternalSdCardHelper
import app.misc.FileListing
import app.misc.HomeSubListMapper
import app.misc.OnFileFound
import app.misc.RootDeleteCommand
import app.shared.core.FileStreamHelper
import app.shared.core.OtgFileHelper
import app.shared.core.mkdirFolder

import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExCloudPluginException
import com.welnoren.file.explorer.common_file.file_operations.exceptions.ExShellNotRunningException
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.common_file.file_operations.filesystem.StorageNaming
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.welnoren.file.explorer.manager.base.util.StorageNamingHelper
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.welnoren.file.explorer.manager.utils.adapters.data.LayoutElementParcelable
import com.google.gson.Gson

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

@Entity(tableName = "files_favorite")
data class HomeSubListDto(
    @ColumnInfo(name = "path")
    @PrimaryKey
    var path: String,
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "dateFolder")
    var dateFolder: Long = 0L,
    @ColumnInfo(name = "fileType")
    var fileType: Int = 0,
    @Ignore
    var fileList: ArrayList<FileListDto> = arrayListOf(),

    @ColumnInfo(name = "dataString")
    var dataString: String = "",
    @ColumnInfo(name = "dataFloat")
    var dataFloat: Float = 0f,
    @ColumnInfo(name = "iconInt")
    var iconInt: Int = 0,

    @ColumnInfo(name = "totalSize")
    var totalSize: Long = 0,
    @ColumnInfo(name = "freeSize")
    var freeSize: Long = 0,

    @ColumnInfo(name = "iconData")
    @TypeConverters(IconDataConverter::class)
    var iconData: IconDataParcelable? = null,
    @ColumnInfo(name = "permissions")
    var permissions: String? = null,
    @ColumnInfo(name = "symlink")
    var symlink: String? = null,
    @ColumnInfo(name = "size")
    var sizeString: String? = null,
    @ColumnInfo(name = "isDirectory")
    var isDirectory: Boolean = false,
    @ColumnInfo(name = "date")
    var date: Long = 0L,
    @ColumnInfo(name = "longSize")
    var longSize: Long = 0L,
    @ColumnInfo(name = "dateModification")
    var dateModification: String = "",
    @ColumnInfo(name = "isShowThumb")
    var isShowThumb: Boolean = false,
    @ColumnInfo(name = "openMode")
    @TypeConverters(OpenModeDataConverter::class)
    var openMode: CommonFileOpenMode = CommonFileOpenMode.FILE,

    @ColumnInfo(name = "childSize")
    var childSize: Int = 0,

    @Ignore
    var isChecked: Boolean = false,

    @ColumnInfo(name = "parentPath")
    var parentPath: String = "",

    @ColumnInfo(name = "uriString")
    var uriString: String = "",

    @ColumnInfo(name = "durationString")
    var durationString: String = "",
    @ColumnInfo(name = "isHidden")
    var isHidden: Boolean = false,
    @ColumnInfo(name = "fileId")
    var fileId: Long = 0L

) : Parcelable {

    // Builds an empty instance with blank path and name, leaving every other column at its
    // default.
    constructor() : this(path = "", name = "")

    // Builds the child path by joining a parent directory and a name. The result sits in
    // `openMode`, not in `mode`, so the live queries still treat the instance as FILE until `mode`
    // is set.
    constructor(
        pathz: String,
        namez: String,
        isDirectoryz: Boolean,
        mode: CommonFileOpenMode
    ) : this(pathz, namez) {
        this.isDirectory = isDirectoryz
        openMode = mode
        // Avoids a double slash under the file-system root. For example, ("/", "sdcard") becomes
        // "/sdcard", while ("/storage", "a.txt") becomes "/storage/a.txt".
        if (pathz == "/") {
            path += namez
        } else {
            path += "/$namez"
        }
    }

    // Runtime storage kind that every query below switches on. It is neither stored by Room nor
    // written to the parcel, so an instance loaded from either source reads as FILE until
    // reassigned.
    @Ignore
    var mode: CommonFileOpenMode = CommonFileOpenMode.FILE

    @Ignore
    var imageDrawable: Drawable? = null

    @Ignore
    private val dataUtils = ExclusionFilter.getInstance()

    // Runtime-only flag that Room ignores and the parcel does not carry, yet `equals` and
    // `hashCode` both include it.
    @Ignore
    var isFavorite: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    // Field order here must match `createFromParcel` exactly, since the parcel has no field tags.
    // `isChecked` is written even though Room ignores it. `mode`, `isFavorite` and `imageDrawable`
    // are not written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeString(name)
        out.writeLong(dateFolder)
        out.writeInt(fileType)
        // Writes the list as a count followed by each element, and the reader relies on that count
        // to know how many `FileListDto` records to read back.
        out.writeInt(fileList.size)
        for (v in fileList) v.writeToParcel(out, flags)
        out.writeString(dataString)
        out.writeFloat(dataFloat)
        out.writeInt(iconInt)
        out.writeLong(totalSize)
        out.writeLong(freeSize)
        // A leading 0/1 marker records whether an icon follows, so a null icon round-trips as
        // null.
        if (this.iconData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.iconData?.writeToParcel(out, flags)
        }
        out.writeString(permissions)
        out.writeString(symlink)
        out.writeString(sizeString)
        out.writeInt(if (isDirectory) 1 else 0)
        out.writeLong(date)
        out.writeLong(longSize)
        out.writeString(dateModification)
        out.writeInt(if (isShowThumb) 1 else 0)
        // Stores the enum by name, which the reader turns back with `valueOf`. Renaming an enum
        // constant would therefore make older parcels fail to load.
        out.writeString(openMode.name)

        out.writeInt(childSize)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeString(parentPath)
        out.writeString(uriString)
        out.writeString(durationString)
        out.writeInt(if (isHidden) 1 else 0)
        out.writeLong(fileId)
    }

    // Returns `longSize` as a percentage of the given total. For example, longSize 250 with total
    // 1000 gives 0.25 × 100 = 25.0.
    fun getPercent(totalOfFile: Long): Float {
        return try {
            val div = (longSize).toFloat() / totalOfFile.toFloat()
            div * 100
        } catch (e: Exception) {
            0f
        }
    }

    // ROOT finds this entry in a listing of its parent and uses the size cached there. SFTP trusts
    // the stored `longSize`. OTG asks the document lookup and falls back to 0. Every other mode
    // returns 0.
    fun length(context: Context?): Long {
        return when (mode) {
            CommonFileOpenMode.FILE -> {
                file.length()
            }
            CommonFileOpenMode.ROOT -> {
                generateBaseFileFromParent()?.longSize ?: 0L
            }
            CommonFileOpenMode.SFTP -> {
                longSize
            }
            CommonFileOpenMode.OTG -> {
                OtgFileHelper.getDocumentFile(path, context, false)?.length() ?: 0L
            }
            else -> 0L
        }
    }

    // Only the fallback branch reads anything: it lists `path` through `HomeSubListMapper` (the
    // `true` argument is passed as given). SFTP, OTG and the four cloud modes all return an empty
    // list.
    fun listFiles(context: Context?, showHidden: Boolean): ArrayList<HomeSubListDto> {
        var v: ArrayList<HomeSubListDto> = ArrayList()
        when (mode) {
            CommonFileOpenMode.SFTP -> {}
            CommonFileOpenMode.OTG -> {
                v = ArrayList()
            }
            CommonFileOpenMode.DROPBOX, CommonFileOpenMode.BOX, CommonFileOpenMode.GDRIVE, CommonFileOpenMode.ONEDRIVE -> {
                try {
                    v = ArrayList()
                } catch (e: ExCloudPluginException) {
                    e.printStackTrace()
                    v = ArrayList()
                }
            }
            else -> {
                v = HomeSubListMapper.listDirectory(path, true, showHidden)
            }
        }

        return v
    }

    // OTG paths cannot be checked through `java.io.File`, so they exist exactly when the document
    // lookup finds them. All other modes defer to `exists()`.
    fun exists(context: Context?): Boolean {
        return if (isOtgFile) OtgFileHelper.getDocumentFile(path, context, false) != null else this.exists()
    }


    //get readable name for any file stored in local storage
    fun getName(context: Context?): String {
        return when (mode) {
            CommonFileOpenMode.FILE -> {
                file.name
            }
            CommonFileOpenMode.ROOT -> {
                File(path).getName()

            }
            CommonFileOpenMode.OTG -> {
                val docFile = OtgFileHelper.getDocumentFile(path, context, false)
                docFile?.name ?: ""
            }
            else -> {
                val mPath = if (path.endsWith("/"))
                    path.substring(0, path.length - 1)
                else
                    path
                return mPath.substring(mPath.lastIndexOf('/') + 1)
            }
        }
    }

    // Copies by serializing to JSON and back with Gson. On any exception or a StackOverflowError
    // it returns this same instance, so callers cannot assume the result is a separate object.
    fun deepCopy(): HomeSubListDto {
        return try {
            Gson().fromJson(Gson().toJson(this), HomeSubListDto::class.java)
        } catch (e: Exception) {
            this
        } catch (e: StackOverflowError) {
            this
        }
    }

    fun isDirectory(context: Context?): Boolean {
        return when (mode) {
            CommonFileOpenMode.FILE -> {
                file.isDirectory
            }
            CommonFileOpenMode.ROOT -> {
                var exist = false
                // A not-running shell is caught and printed, so the root check answers false
                // instead of throwing.
                try {
                    exist = HomeSubListMapper.isDirectory(path, 5)
                } catch (e: ExShellNotRunningException) {
                    e.printStackTrace()
                }
                exist
            }
            CommonFileOpenMode.SFTP -> {
                false
            }
            CommonFileOpenMode.OTG -> {
                val docFile = OtgFileHelper.getDocumentFile(path, context, false)
                docFile != null && docFile.isDirectory()
            }
            else -> {
                val file = File(path)
                file.isDirectory
            }
        }
    }

    // ROOT reads the date cached in the parent listing. Every other case that is not a local file
    // reports the modification time of "/", so the value is not specific to the entry.
    fun lastModified(): Long {
        return when (mode) {
            CommonFileOpenMode.FILE -> {
                file.lastModified()
            }
            CommonFileOpenMode.ROOT -> {
                generateBaseFileFromParent()?.date ?: File("/").lastModified()

            }
            else -> {
                File("/").lastModified()
            }
        }
    }

    fun mkdir(context: Context) {
        mkdirFolder(file, context)
    }

    // Only SFTP and SMB paths are reformatted, using the URI-parsing helper in the companion.
    // Other modes return the argument unchanged.
    fun getReadablePath(path: String): String {
        return if (isSftp || isSmb) parseAndFormatUriForDisplay(path) else path
    }

    fun getParent(context: Context): String {
        return when (mode) {
            CommonFileOpenMode.FILE, CommonFileOpenMode.ROOT -> {
                file.parent
            }
            CommonFileOpenMode.SFTP -> {
                val s = StringBuilder(path)
                val name = getName(context)
                StringBuilder(s.substring(0, s.length - (name?.length ?: 0) - 1)).toString()
            }
            else -> {
                val s = StringBuilder(path)
                val name = getName(context)
                StringBuilder(s.substring(0, s.length - (name?.length ?: 0) - 1)).toString()
            }
        }
    }

    // Removes the simple name and its slash, then passes the parent path and its last segment to
    // the storage-naming helper. For example, "/storage/emulated/0/Download/a.txt" gives the
    // parent "/storage/emulated/0/Download" and the segment "Download".
    fun getParentName(): String {
        val builder = StringBuilder(path)
        val parentPathBuilder = StringBuilder(builder.substring(0, builder.length - ((getSimpleName()?.length ?: 0) + 1)))
        return StorageNamingHelper.getNameForDeviceDescription(
            MyApp.getAppContext(),
            StorageNaming.getDeviceDescriptionLegacy(parentPathBuilder.toString()),
            parentPathBuilder.substring(parentPathBuilder.lastIndexOf("/") + 1, parentPathBuilder.length)
        )
    }

    // Returns the text after the last slash: the whole path when there is no slash, and an empty
    // string when the path ends in a slash.
    fun getSimpleName(): String? {
        val builder = StringBuilder(path)
        return builder.substring(builder.lastIndexOf("/") + 1, builder.length)
    }

    // FILE and ROOT report the total size of the partition holding the path, not the size of the
    // file.
    fun getTotal(context: Context?): Long {
        return when (mode) {
            CommonFileOpenMode.FILE, CommonFileOpenMode.ROOT -> {
                file.totalSpace
            }
            CommonFileOpenMode.OTG -> {
                // the document length is read but not used, the total stays 0
                OtgFileHelper.getDocumentFile(path, context, false)?.length()
                0L
            }
            else -> 0L
        }
    }

    // Reports the bytes usable on the partition of a local or root path. Every other mode reports
    // 0.
    fun getUsableSpace(): Long {
        return when (mode) {
            CommonFileOpenMode.FILE, CommonFileOpenMode.ROOT -> {
                file.usableSpace
            }
            else -> 0L
        }
    }

    val isLocal: Boolean
        get() = mode == CommonFileOpenMode.FILE

    val isRoot: Boolean
        get() = mode == CommonFileOpenMode.ROOT

    val isSftp: Boolean
        get() = mode == CommonFileOpenMode.SFTP

    val isSmb: Boolean
        get() = mode == CommonFileOpenMode.SMB

    val isOtgFile: Boolean
        get() = mode == CommonFileOpenMode.OTG
    val isOneDriveFile: Boolean
        get() = mode == CommonFileOpenMode.ONEDRIVE
    val isBoxFile: Boolean
        get() = mode == CommonFileOpenMode.BOX
    val isGoogleDriveFile: Boolean
        get() = mode == CommonFileOpenMode.GDRIVE
    val isDropBoxFile: Boolean
        get() = mode == CommonFileOpenMode.DROPBOX
    // Matches only when the whole path is one of the single-digit strings "0" through "6".
    // `generateMode` checks this before the provider prefixes and maps it to CUSTOM.
    val isCustomPath: Boolean
        get() = path == "0" || path == "1" || path == "2" || path == "3" || path == "4" ||
                path == "5" || path == "6"

    // True only for a path that is not a directory, is not in any remote, OTG or cloud mode, is
    // not one of the custom digit paths, and does not match Android's email-address pattern.
    fun isSimpleFile(): Boolean {
        return !(isSmb ||
                isOtgFile ||
                isCustomPath ||
                Patterns.EMAIL_ADDRESS.matcher(path).matches() ||
                file == null ||
                file.isDirectory == true ||
                isOneDriveFile ||
                isGoogleDriveFile ||
                isDropBoxFile ||
                isBoxFile ||
                isSftp)
    }

    // The SFTP branch defers to the `Context` overload, whose SFTP branch returns 0, so SFTP sizes
    // come out as 0 from either overload.
    fun folderSize(): Long {
        return when (mode) {
            CommonFileOpenMode.FILE -> {
                FileUtilsKotlin.folderSize(file, null)
            }
            CommonFileOpenMode.ROOT -> {
                generateBaseFileFromParent()?.longSize ?: 0L

            }
            CommonFileOpenMode.SFTP -> {
                folderSize(MyApp.getInstance())
            }
            else -> {
                0L
            }
        }
    }

    // Same as the overload above, except that OTG folders are measured through the document-based
    // helper using the given context.
    fun folderSize(context: Context?): Long {

        return when (mode) {
            CommonFileOpenMode.FILE -> {
                FileUtilsKotlin.folderSize(file, null)
            }
            CommonFileOpenMode.ROOT -> {
                generateBaseFileFromParent()?.longSize ?: 0L

            }
            CommonFileOpenMode.OTG -> {
                FileUtilsKotlin.otgFolderSize(path, context)
            }
            CommonFileOpenMode.SFTP -> {
                0L
            }
            else -> {
                0L
            }
        }
    }


    // Builds a new `File` from the current path on every read, so it always follows later changes
    // to `path`.
    val file: File
        get() = File(path)

    // Opens the path directly with no mode dispatch apart from SFTP. A missing file is logged and
    // yields null, and the caller owns closing any stream returned.
    fun getInputStream(): InputStream? {
        if (isSftp) {
            return null
        }
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(path)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        return inputStream
    }

    fun getInputStream(context: Context): InputStream? {
        return when (mode) {
            CommonFileOpenMode.SFTP -> {
                null
            }
            // Opens the OTG document through the content resolver. It yields null when the
            // document is not found or the open throws `FileNotFoundException`.
            CommonFileOpenMode.OTG -> {
                val contentResolver = context.contentResolver
                var inputStream: InputStream? = null

                val docFile = OtgFileHelper.getDocumentFile(path, context, false)
                try {
                    docFile?.uri?.let {
                        inputStream = contentResolver.openInputStream(it)
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }

                inputStream
            }
            else -> {
                var inputStream: FileInputStream? = null

                try {
                    inputStream = FileInputStream(path)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }

                inputStream
            }
        }
    }

    // Drops everything from the last dot onward. For example, "report.tar.gz" becomes
    // "report.tar", ".bashrc" (dot at index 0) becomes an empty string, and a name without a dot
    // is returned whole.
    fun getNameString(context: Context?): String {
        val name: String = getName(context) ?: ""
        val lastIndexOfDot = name.lastIndexOf(".")
        return name?.substring(0, if (lastIndexOfDot == -1) name.length else lastIndexOfDot) ?: ""
    }

    // SFTP yields null. OTG differs from the read path only in passing `true` to the document
    // lookup before opening through the content resolver. Every other mode goes through
    // `FileStreamHelper`, and any exception it throws becomes null.
    fun getOutputStream(context: Context): OutputStream? {
        return when (mode) {
            CommonFileOpenMode.SFTP -> {
                null
            }
            CommonFileOpenMode.OTG -> {
                val contentResolver = context.contentResolver

                var outputStream: OutputStream? = null

                val documentFile = OtgFileHelper.getDocumentFile(path, context, true)

                try {
                    documentFile?.uri?.let {
                        outputStream = contentResolver.openOutputStream(it)
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }

                return outputStream
            }
            else -> {
                try {
                    FileStreamHelper.getOutputStream(file, context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }

    // Unlike `isDirectory(Context)`, this reports false for OTG without a lookup. SFTP defers to
    // that method, which returns false. Modes not named fall through to the local `File` check at
    // the end.
    fun checkIsDirectory(): Boolean {
        when (mode) {
            CommonFileOpenMode.FILE -> {
                return file.isDirectory == true
            }
            CommonFileOpenMode.ROOT -> {
                var exist = false
                try {
                    exist = HomeSubListMapper.isDirectory(path, 5)
                } catch (e: ExShellNotRunningException) {
                    e.printStackTrace()
                }
                return exist
            }
            CommonFileOpenMode.SFTP -> return isDirectory(MyApp.getInstance())
            CommonFileOpenMode.OTG -> return false
            else -> {}
        }

        return file.isDirectory == true
    }

    // Only local and root paths can be confirmed. Root existence means the path appears in its
    // parent's shell listing, and every other mode reports false.
    fun exists(): Boolean {
        return if (isLocal) {
            file.exists()
        } else if (isRoot) {
            HomeSubListMapper.isListedInParent(path)
        } else {
            false
        }
    }

    @Throws(ExShellNotRunningException::class)
    fun delete(context: Context, isRootExplorer: Boolean): Boolean {
        if (isSftp) {
            return false
        } else if (isRoot && isRootExplorer) {
            mode = CommonFileOpenMode.ROOT
            RootDeleteCommand.deleteFile(path)
        } else {
            DeleteHelper.deleteFile(file, context)
        }

        // Success is judged by re-checking `exists()`. Since that is false for every mode other
        // than FILE and ROOT, those other modes report true after the helper call.
        return !this.exists()
    }

    // Reports each child of this directory to `onFileFound`. SFTP and the cloud modes report
    // nothing, OTG walks the documents, and every other mode uses `FileListing` with the root flag
    // from the caller.
    fun forEachChildrenFile(
        context: Context,
        isRootExplorer: Boolean,
        onFileFound: OnFileFound
    ) {
        when (mode) {
            CommonFileOpenMode.SFTP,
            CommonFileOpenMode.DROPBOX,
            CommonFileOpenMode.BOX,
            CommonFileOpenMode.GDRIVE,
            CommonFileOpenMode.ONEDRIVE -> {}
            CommonFileOpenMode.OTG -> {
                OtgFileHelper.forEachDocumentFile(path, context, onFileFound)
            }
            else -> {
                FileListing.listFiles(
                    path,
                    isRootExplorer,
                    true,
                    {

                    },
                    { mFile ->
                        val path = mFile?.path ?: ""
                        val name = mFile?.name ?: ""
                        // Each child is built with the two-argument primary constructor, so it
                        // carries only path and name, with `mode` FILE and all cached columns at
                        // their defaults. A null entry becomes blank path and name.
                        val baseFile = HomeSubListDto(path, name)
                        onFileFound.onFileFound(baseFile)
                    }
                )
            }
        }
    }

    // Lists the whole parent directory, with the third argument true, and returns the child whose
    // path equals this one exactly, or null if none does. The ROOT branches of `length`,
    // `lastModified` and `folderSize` each repeat this full listing per call.
    fun generateBaseFileFromParent(): HomeSubListDto? {
        val parent = file.parent
        val children = HomeSubListMapper.listDirectory(parent, true, true)
        for (child in children) {
            if (child.path == path) {
                return child
            }
        }
        return null
    }

    // Only FILE and ROOT entries get a list-row element, and all other modes give null. The branch
    // is chosen by the cached `isDirectory` column, not by checking the disk.
    fun generateLayoutElement(c: Context, showThumbs: Boolean): LayoutElementParcelable? {
        return when (mode) {
            CommonFileOpenMode.FILE, CommonFileOpenMode.ROOT -> {
                val currentFile = file
                if (isDirectory) {
                    // For a directory, the size text is the recursive `folderSize()` result, the
                    // numeric size is 0, and the symlink argument is blank.
                    LayoutElementParcelable(
                        c,
                        path,
                        HomeSubListMapper.getPermissionString(currentFile),
                        "",
                        "" + folderSize(),
                        0L,
                        true,
                        "" + currentFile.lastModified(),
                        false,
                        showThumbs,
                        mode
                    )
                } else {
                    LayoutElementParcelable(
                        c,
                        currentFile.path,
                        HomeSubListMapper.getPermissionString(currentFile),
                        currentFile.path,
                        "" + currentFile.length(),
                        currentFile.length(),
                        false,
                        "" + currentFile.lastModified(),
                        false,
                        showThumbs,
                        mode
                    )
                }
            }
            else -> null
        }
    }

    // Infers `mode` from the path. Provider prefixes and the custom digit paths win first, and a
    // null context falls back to FILE. Otherwise an external SD card path becomes FILE, and an
    // unreadable path with the root-mode preference on becomes ROOT. For example, "box:/Docs"
    // becomes BOX, and an unreadable "/data/x" with root mode on becomes ROOT.
    fun generateMode(context: Context?) {
        if (path.startsWith("otg:/")) {
            mode = CommonFileOpenMode.OTG
        } else if (isCustomPath) {
            mode = CommonFileOpenMode.CUSTOM
        } else if (path.startsWith("box:/")) {
            mode = CommonFileOpenMode.BOX
        } else if (path.startsWith("onedrive:/")) {
            mode = CommonFileOpenMode.ONEDRIVE
        } else if (path.startsWith("gdrive:/")) {
            mode = CommonFileOpenMode.GDRIVE
        } else if (path.startsWith("dropbox:/")) {
            mode = CommonFileOpenMode.DROPBOX
        } else if (context == null) {
            mode = CommonFileOpenMode.FILE
        } else {
            val preferences = CommonSharedPreferences.getInstance()
            val rootMode = preferences.getBoolean("PREFERENCE_ROOTMODE", false)
            if (ExternalSdCardHelper.isOnExternalSdCard(file, context)) {
                mode = CommonFileOpenMode.FILE
            } else if (rootMode && !file.canRead()) {
                mode = CommonFileOpenMode.ROOT
            }

            // Any other local path keeps its prior `mode`, except that UNKNOWN or CUSTOM left over
            // from before is normalized to FILE.
            if (mode == CommonFileOpenMode.UNKNOWN || CommonFileOpenMode.CUSTOM == mode) {
                mode = CommonFileOpenMode.FILE
            }
        }
    }


    // Always acts on the local `File` whatever the mode, and returns the platform's success flag.
    fun setLastModified(newModifiedTime: Long): Boolean {
        val file = file
        return file.setLastModified(newModifiedTime)
    }


    companion object {
        private const val TAG = "HFile"

        @JvmField
        val CREATOR: Parcelable.Creator<HomeSubListDto> = object : Parcelable.Creator<HomeSubListDto> {
            // Reads fields in the exact order `writeToParcel` wrote them. The `!!` reads require
            // path, name, dataString, dateModification, parentPath, uriString, durationString and
            // the mode name to be non-null, which the writer's non-null properties guarantee.
            override fun createFromParcel(parcel: Parcel): HomeSubListDto {
                val path1 = parcel.readString()
                val name = parcel.readString()
                val dateFolder = parcel.readLong()
                val fileType = parcel.readInt()
                val size = parcel.readInt()
                val fileList: ArrayList<FileListDto> = ArrayList<FileListDto>(size)
                for (i in 0 until size) {
                    val fileListDto = FileListDto.CREATOR.createFromParcel(parcel)
                    fileList.add(fileListDto)
                }
                val dataString = parcel.readString()
                val dataFloat = parcel.readFloat()
                val iconInt = parcel.readInt()
                val totalSize = parcel.readLong()
                val freeSize = parcel.readLong()

                // Reads the 0/1 presence marker first, so a 0 consumes nothing further for the
                // icon.
                val iconData: IconDataParcelable? = if (parcel.readInt() == 0) null else IconDataParcelable.CREATOR.createFromParcel(parcel)
                val permissions = parcel.readString()
                val symlink = parcel.readString()
                val sizeString = parcel.readString()
                val isDirectory = parcel.readInt() != 0
                val date = parcel.readLong()
                val longSize = parcel.readLong()
                val dateModification = parcel.readString()
                val isShowThumb = parcel.readInt() != 0
                val openMode = CommonFileOpenMode.valueOf(parcel.readString()!!)

                val childSize = parcel.readInt()
                val isChecked = parcel.readInt() != 0
                val parentPath = parcel.readString()
                val uriString = parcel.readString()
                val durationString = parcel.readString()
                val isHidden = parcel.readInt() != 0
                val fileId = parcel.readLong()
                return HomeSubListDto(
                    path1!!,
                    name!!,
                    dateFolder,
                    fileType,
                    fileList,
                    dataString!!,
                    dataFloat,
                    iconInt,
                    totalSize,
                    freeSize,
                    iconData,
                    permissions,
                    symlink,
                    sizeString,
                    isDirectory,
                    date, longSize, dateModification!!, isShowThumb, openMode, childSize, isChecked, parentPath!!, uriString!!, durationString!!, isHidden, fileId
                )
            }

            override fun newArray(size: Int): Array<HomeSubListDto?>? {
                return arrayOfNulls(size)
            }
        }

        //this method just parse data not get info from real location
        fun parseAndFormatUriForDisplay(uriString: String): String {
            val uri = Uri.parse(uriString)
            return String.format(
                "%s://%s%s",
                uri.scheme, uri.host, uri.path
            )
        }
    }


    // Compares every data column plus the runtime `isChecked`, `isFavorite` and `mode`, but not
    // `fileId` or `imageDrawable`. It matches `hashCode` field for field.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HomeSubListDto

        if (path != other.path) return false
        if (name != other.name) return false
        if (dateFolder != other.dateFolder) return false
        if (fileType != other.fileType) return false
        if (fileList != other.fileList) return false
        if (dataString != other.dataString) return false
        if (dataFloat != other.dataFloat) return false
        if (iconInt != other.iconInt) return false
        if (totalSize != other.totalSize) return false
        if (freeSize != other.freeSize) return false
        if (iconData != other.iconData) return false
        if (permissions != other.permissions) return false
        if (symlink != other.symlink) return false
        if (sizeString != other.sizeString) return false
        if (isDirectory != other.isDirectory) return false
        if (date != other.date) return false
        if (longSize != other.longSize) return false
        if (dateModification != other.dateModification) return false
        if (isShowThumb != other.isShowThumb) return false
        if (openMode != other.openMode) return false
        if (childSize != other.childSize) return false
        if (isChecked != other.isChecked) return false
        if (parentPath != other.parentPath) return false
        if (uriString != other.uriString) return false
        if (durationString != other.durationString) return false
        if (isHidden != other.isHidden) return false
        if (isFavorite != other.isFavorite) return false
        if (mode != other.mode) return false

        return true
    }

    // Combines the same fields as `equals` with the usual ×31 scheme. Because mutable flags such
    // as `isChecked` and `mode` are included, changing them changes the hash of an instance
    // already held in a hash set or map key.
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + dateFolder.hashCode()
        result = 31 * result + fileType
        result = 31 * result + fileList.hashCode()
        result = 31 * result + dataString.hashCode()
        result = 31 * result + dataFloat.hashCode()
        result = 31 * result + iconInt
        result = 31 * result + totalSize.hashCode()
        result = 31 * result + freeSize.hashCode()
        result = 31 * result + (iconData?.hashCode() ?: 0)
        result = 31 * result + (permissions?.hashCode() ?: 0)
        result = 31 * result + (symlink?.hashCode() ?: 0)
        result = 31 * result + (sizeString?.hashCode() ?: 0)
        result = 31 * result + isDirectory.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + longSize.hashCode()
        result = 31 * result + (dateModification?.hashCode() ?: 0)
        result = 31 * result + isShowThumb.hashCode()
        result = 31 * result + openMode.hashCode()
        result = 31 * result + childSize
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + parentPath.hashCode()
        result = 31 * result + uriString.hashCode()
        result = 31 * result + durationString.hashCode()
        result = 31 * result + isHidden.hashCode()
        result = 31 * result + (isFavorite.hashCode())
        result = 31 * result + (mode.hashCode())
        return result
    }

}
