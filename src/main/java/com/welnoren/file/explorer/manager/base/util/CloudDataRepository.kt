/*
 * Turns Drive API file listings into HomeSubListDto rows for the file browser, and runs the cloud
 * account DAO calls through coroutines on the IO dispatcher. getAllFile passes each DriveFile
 * through createCloudFileDto, can append two virtual folders, and then sorts the whole list.
 * createCloudFileDto works out the size text, a file-type ordinal and the icon data from the MIME
 * type. Local files go through HomeSubListMapper and the inherited createFileDto instead.
 * getInstance builds one shared instance lazily and gives the DataRepository base the favorites
 * DAO taken from the same context.
 */
package com.welnoren.file.explorer.manager.base.util

import android.content.Context
import androidx.lifecycle.LiveData
import app.misc.FileComparator
import app.misc.HomeSubListMapper
import com.welnoren.file.explorer.manager.base.model.CloudAccountDto
import com.welnoren.file.explorer.manager.base.model.FileConstant
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.model.data.CloudAccountDao
import com.welnoren.file.explorer.manager.base.model.data.CloudAccountDatabase
import com.welnoren.file.explorer.manager.base.model.data.FileFavoriteDatabase
import com.welnoren.file.explorer.manager.utils.adapters.data.IconDataParcelable
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File
import com.google.api.services.drive.model.File as DriveFile
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes the favorites DAO from FileFavoriteDatabase for the base class and the account DAO as a
 * constructor argument, so both come from the context given to getInstance.
 */
class CloudDataRepository(
    context: Context,
    private val cloudAccountDao: CloudAccountDao
) : DataRepository(
    FileFavoriteDatabase.getInstance(context).fileFavoriteDao()
) {
    suspend fun saveAccount(accountDto: CloudAccountDto) {
        // Moves the insert onto the IO dispatcher, so the write runs off the caller's thread and
        // the call returns only after the insert finishes.
        withContext(Dispatchers.IO) {
            cloudAccountDao.insert(accountDto)
        }
    }

    suspend fun getAccount(email: String): LiveData<CloudAccountDto> {
        // The result is a LiveData, so callers read the account by observing it rather than from
        // the return value itself.
        return withContext(Dispatchers.IO) {
            cloudAccountDao.findByEmail(email)
        }
    }

    suspend fun checkAccount(email: String): LiveData<Boolean> {
        return withContext(Dispatchers.IO) {
            cloudAccountDao.checkExistAccount(email)
        }
    }

    suspend fun deleteAccount(email: String) {
        withContext(Dispatchers.IO) {
            cloudAccountDao.delete(email)
        }
    }

    suspend fun updateAccount(newName: String, email: String) {
        withContext(Dispatchers.IO) {
            cloudAccountDao.update(newName, email)
        }
    }

    /**
     * Unlike the other account calls, this one does not switch dispatchers, so the DAO query runs
     * on the calling thread.
     */
    fun getAllAccount(): List<CloudAccountDto> {
        return cloudAccountDao.getAllNormal()
    }

    fun isGoogleDriverFolder(type: String): Boolean {
        // Only an exact match counts, so the separate Drive shortcut type is not treated as a
        // folder.
        return type == "application/vnd.google-apps.folder"
    }

    fun createCloudFileDto(context: Context?, baseFile: DriveFile): HomeSubListDto? {
        // Without a context no row is built, and getAllFile then leaves this file out of its list.
        if (context == null) {
            return null
        }
        val type = baseFile.mimeType
        val isFolder = isGoogleDriverFolder(type)
        // Any failure while reading or converting getSize(), such as a missing value, falls back
        // to 0 bytes.
        val fileSizeInBytes: Long = if (!isFolder) {
            try {
                baseFile.getSize().toLong()
            } catch (e: Exception) {
                0L
            }
        } else {
            // folders have no size; the lookup result is not used
            try {
                baseFile.getSize()
            } catch (e: Exception) {
            }
            0L
        }
        var fileSize = ""
        if (!isFolder) {
            // A size of 0, including the fallback above, leaves the size text empty rather than
            // formatting it, and folders keep the empty text too.
            if (fileSizeInBytes == 0L) {
                fileSize = ""
            } else {
                try {
                    // The byte count is converted and then formatted for display; if a
                    // NumberFormatException is thrown, sizeString stays empty.
                    fileSize = UtilsApp.formatStorage(
                        UtilsApp.convertStorageSize(fileSizeInBytes)
                    )
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
        // Any type listed in checkGoogleFileType, for example a spreadsheet, becomes TYPE_DRIVE.
        // Every other type, the folder type included, is mapped by FileConstant from the MIME type
        // and isFolder.
        val fileTypeInt = if (checkGoogleFileType(type)) {
            FileType.TYPE_DRIVE.ordinal
        } else {
            FileConstant.getInstance().getMimeTypeOfFile(type, isFolder)
        }
        with(HomeSubListDto()) {
            name = baseFile.name
            // The path field holds the Drive file id rather than a filesystem path.
            path = baseFile.id
            permissions = baseFile.permissions?.toString()
            longSize = fileSizeInBytes
            sizeString = fileSize
            fileType = fileTypeInt
            isDirectory = isFolder
            // modifiedTime is dereferenced directly, so every DriveFile passed in needs that field
            // set.
            date = baseFile.modifiedTime.value
            // Drive-native entries use webViewLink only. Other entries prefer webContentLink, then webViewLink, then "" so
            // symlink is never null.
            symlink = if (fileType == FileType.TYPE_DRIVE.ordinal) {
                baseFile.webViewLink ?: ""
            } else {
                baseFile.webContentLink ?: baseFile.webViewLink ?: ""
            }

            // This formats the date assigned a few lines above, so that assignment has to stay
            // before this one.
            dateModification = UtilsApp.formatDate(date)
            // Drive-native types show a remote type icon, and image, video and GIF entries use thumbnailLink
            // as the thumbnail. Both also carry a local icon id. Every other type gets only the
            // local icon id.
            iconData = if (fileTypeInt == FileType.TYPE_DRIVE.ordinal) {
                val linkIcon = formatIconLink(type)
                val iconId: Int = FileConstant.getInstance().loadMimeIcon(fileTypeInt, isFolder)
                IconDataParcelable(2, linkIcon, iconId)
            } else if (fileTypeInt == FileType.TYPE_IMAGE.ordinal
                || fileTypeInt == FileType.TYPE_VIDEO.ordinal
                || fileTypeInt == FileType.TYPE_GIF.ordinal
            ) {
                val iconId: Int = FileConstant.getInstance().loadMimeIcon(fileTypeInt, isFolder)
                IconDataParcelable(2, baseFile.thumbnailLink, iconId)
            } else {
                val iconId: Int = FileConstant.getInstance().loadMimeIcon(fileTypeInt, isFolder)
                IconDataParcelable(0, iconId)
            }
            // The filled DTO is returned from inside the with block, so once a context is given
            // the result is never null.
            return this

        }
    }

    /**
     * Appends the MIME type, unencoded, to a fixed icon URL prefix; only TYPE_DRIVE entries use
     * it.
     */
    fun formatIconLink(type: String): String {
        return "https://drive-thirdparty.googleusercontent.com/64/type/$type"
    }

    fun createFileCloudDto(
        context: Context,
        file: File
    ): HomeSubListDto? {

        // Local files are mapped by HomeSubListMapper first; a null from it, or from the inherited
        // createFileDto, makes the result null.
        val baseFile = HomeSubListMapper.createFileEntry(file, false)
        if (baseFile != null) {
            return createFileDto(context, baseFile, false)
        }
        return null
    }


    fun checkGoogleFileType(type: String): Boolean {
        // Only these Drive-native types return true; the folder type is not among them, so folders
        // are classified by FileConstant.
        return when (type) {
            "application/vnd.google-apps.audio",
            "application/vnd.google-apps.photo",
            "application/vnd.google-apps.video",
            "application/vnd.google-apps.document",
            "application/vnd.google-apps.drawing",
            "application/vnd.google-apps.form",
            "application/vnd.google-apps.fusiontable",
            "application/vnd.google-apps.presentation",
            "application/vnd.google-apps.script",
            "application/vnd.google-apps.shortcut",
            "application/vnd.google-apps.site",
            "application/vnd.google-apps.spreadsheet",
            "application/vnd.google-apps.unknown",
            "application/vnd.google-apps.drive-sdk",
            "application/vnd.google-apps.file",
            "application/vnd.google-apps.map" -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun getAllFile(
        context: Context?,
        files: MutableList<DriveFile>,
        isAdd: Boolean
    ): ArrayList<HomeSubListDto> {
        val list: ArrayList<HomeSubListDto> = ArrayList()
        // Conversion returns null only when context is null, so a null context gives an empty list
        // apart from any virtual folders.
        for (baseFile in files) {
            val parcelable = createCloudFileDto(context, baseFile)
            if (parcelable != null) {
                list.add(parcelable)
            }
        }
        // Both virtual folders use fixed path keys in place of Drive ids and have no date value,
        // so their date text is set to N/A.
        if (isAdd) {
            //add share with me
            run {
                val dto = HomeSubListDto()
                dto.name = "Share with me"
                dto.path = "CLOUD_SHARE_WITH_ME"
                dto.fileType = FileType.TYPE_FOLDER.ordinal
                dto.isDirectory = true
                dto.dateModification = "N/A"
                dto.iconData = IconDataParcelable(
                    0,
                    R.drawable.ic_folder_normal
                )
                list.add(dto)
            }
            //add TRASH
            run {
                val dto = HomeSubListDto()
                dto.name = "Recycle bin"
                dto.path = "CLOUD_TRASH"
                dto.fileType = FileType.TYPE_FOLDER.ordinal
                dto.isDirectory = true
                dto.dateModification = "N/A"
                dto.iconData = IconDataParcelable(
                    0,
                    R.drawable.ic_folder_normal
                )
                list.add(dto)
            }
        }
        // Sorting runs after the virtual folders are appended, so they are ordered together with
        // the real entries by FileComparator's name sort rather than staying at the end.
        Collections.sort(
            list, FileComparator(
                true,
                SortByType.SORT_BY_NAME,
                HomeSortType.SORT_MAX_TO_MIN.value,
                false
            )
        )

        return list
    }

    companion object {

        /**
         * Volatile makes an instance written under the lock visible to threads that read it
         * without the lock.
         */
        @Volatile
        private var instance: CloudDataRepository? = null

        /**
         * Double-checked locking: the first read skips the lock once the instance exists, and the
         * second read inside the lock stops two threads from both constructing one. Later calls
         * ignore their context and return the first instance.
         */
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: CloudDataRepository(
                    context,
                    CloudAccountDatabase.getInstance(context).cloudAccountDao()
                ).also { instance = it }
            }
    }
}
