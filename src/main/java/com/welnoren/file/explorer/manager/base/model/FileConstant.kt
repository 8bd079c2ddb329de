/*
 * Maps a path or MIME type to a FileType ordinal and maps that ordinal to a row icon or a short
 * name. getTypeOfFile first looks in the extension table, which initMimeTypes fills once, then
 * falls back to Android's MimeTypeMap and getMimeTypeOfFile. loadMimeIcon and mapFileType turn the
 * ordinal back into a FileType through FileType.values(). The companion exposes one shared
 * instance.
 */
package com.welnoren.file.explorer.manager.base.model

import android.webkit.MimeTypeMap
import com.exfile.explorer.filemanager.fileexplorer.R
import java.util.Locale

/**
 * File types by extension and MIME type (as FileType ordinals) and the row icon of each type.
 */
class FileConstant {

    /**
     * Maps a lowercase extension without its dot to a FileType, and stays empty until
     * initMimeTypes runs.
     */
    private val extensionTypes = HashMap<String, FileType>()

    fun initMimeTypes() {
        // A non-empty table means it was filled already, so the call that getTypeOfFile makes each
        // time costs nothing after the first.
        if (extensionTypes.isNotEmpty()) return
        put(FileType.TYPE_VIDEO, "mp4", "mkv", "avi", "3gp", "3gpp", "mov", "wmv", "flv", "webm", "m4v", "ts", "mpg", "mpeg")
        put(FileType.TYPE_IMAGE, "jpg", "jpeg", "png", "bmp", "webp", "heic", "heif", "ico", "tif", "tiff")
        put(FileType.TYPE_GIF, "gif")
        put(FileType.TYPE_AUDIO, "mp3", "wav", "ogg", "m4a", "aac", "flac", "amr", "wma", "opus", "mid", "midi")
        put(FileType.TYPE_APK, "apk", "xapk", "apks")
        put(FileType.TYPE_COMPRESSED, "zip", "rar", "7z", "tar", "gz", "bz2", "tgz", "xz", "jar")
        put(FileType.TYPE_PDF, "pdf")
        put(FileType.TYPE_DOCUMENTS, "doc", "docx", "odt", "rtf", "epub")
        put(FileType.TYPE_PPT, "ppt", "pptx", "odp")
        put(FileType.TYPE_EXCEL, "xls", "xlsx", "ods", "csv")
        put(FileType.TYPE_TEXT, "txt", "log", "md", "ini", "conf")
        put(FileType.TYPE_CODE, "java", "kt", "c", "cpp", "h", "py", "js", "html", "htm", "css", "xml", "json", "sh", "php")
        put(FileType.TYPE_CERTIFICATE, "cer", "crt", "pem", "p12", "pfx", "der")
        put(FileType.TYPE_CONTACT, "vcf", "vcard")
        put(FileType.TYPE_EVENTS, "ics", "vcs")
        put(FileType.TYPE_FONT, "ttf", "otf", "woff", "woff2")
        put(FileType.TYPE_ENCRYPTED, "aes", "gpg", "pgp", "enc")
    }

    private fun put(type: FileType, vararg extensions: String) {
        for (e in extensions) extensionTypes[e] = type
    }

    /** The FileType ordinal of a path, by its extension; folders are TYPE_FOLDER. */
    fun getTypeOfFile(path: String?, isDirectory: Boolean): Int {
        if (isDirectory) return FileType.TYPE_FOLDER.ordinal
        initMimeTypes()
        // The name is taken after the last slash so that a dot in a folder name is not read as an
        // extension; for /a.b/readme the name readme has no dot and gives TYPE_OTHER. A null path
        // also gives TYPE_OTHER.
        val name = path?.substringAfterLast('/') ?: return FileType.TYPE_OTHER.ordinal
        if (!name.contains('.')) return FileType.TYPE_OTHER.ordinal
        // Only the text after the last dot counts, and its case is folded: Backup.TAR.GZ gives gz,
        // which is TYPE_COMPRESSED.
        val extension = name.substringAfterLast('.').lowercase(Locale.ROOT)
        extensionTypes[extension]?.let { return it.ordinal }
        // Extensions missing from the table are looked up in the platform MIME table; if that has
        // no entry, the result is null and the type is TYPE_OTHER.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return if (mime != null) getMimeTypeOfFile(mime, false) else FileType.TYPE_OTHER.ordinal
    }

    /** The FileType ordinal of a MIME type. */
    fun getMimeTypeOfFile(mimeType: String?, isFolder: Boolean): Int {
        if (isFolder) return FileType.TYPE_FOLDER.ordinal
        val mime = mimeType?.lowercase(Locale.ROOT) ?: return FileType.TYPE_OTHER.ordinal
        // The branches are tried in order, and the order matters. image/gif is checked before
        // image/, and presentation and spreadsheet are checked before document, so
        // application/vnd.openxmlformats-officedocument.presentationml.presentation, which also
        // contains document, becomes TYPE_PPT. text/plain and text/csv are caught before the
        // general text/ branch can give TYPE_CODE.
        return when {
            mime == "image/gif" -> FileType.TYPE_GIF
            mime.startsWith("image/") -> FileType.TYPE_IMAGE
            mime.startsWith("video/") -> FileType.TYPE_VIDEO
            mime.startsWith("audio/") -> FileType.TYPE_AUDIO
            mime == "application/vnd.android.package-archive" -> FileType.TYPE_APK
            mime == "application/pdf" -> FileType.TYPE_PDF
            mime.contains("zip") || mime.contains("rar") || mime.contains("7z") || mime.contains("tar")
                    || mime.contains("gzip") || mime.contains("bzip") -> FileType.TYPE_COMPRESSED
            mime.contains("presentation") || mime.contains("powerpoint") -> FileType.TYPE_PPT
            mime.contains("spreadsheet") || mime.contains("excel") || mime == "text/csv" -> FileType.TYPE_EXCEL
            mime.contains("word") || mime.contains("document") || mime == "application/rtf" -> FileType.TYPE_DOCUMENTS
            mime.contains("vcard") -> FileType.TYPE_CONTACT
            mime.contains("calendar") -> FileType.TYPE_EVENTS
            mime.contains("font") -> FileType.TYPE_FONT
            mime.contains("x509") || mime.contains("pkcs") -> FileType.TYPE_CERTIFICATE
            mime == "text/plain" -> FileType.TYPE_TEXT
            mime.startsWith("text/") || mime.contains("json") || mime.contains("xml") || mime.contains("javascript") -> FileType.TYPE_CODE
            else -> FileType.TYPE_OTHER
        }.ordinal
    }

    /** The row icon of a FileType ordinal. */
    fun loadMimeIcon(type: Int, isDirectory: Boolean): Int {
        if (isDirectory) return R.drawable.ic_folder_normal
        // getOrNull turns an ordinal outside FileType's range, negative or too large, into null,
        // which falls to the else icon instead of throwing.
        return when (FileType.values().getOrNull(type)) {
            FileType.TYPE_FOLDER -> R.drawable.ic_folder_normal
            FileType.TYPE_VIDEO -> R.drawable.ic_category_video
            FileType.TYPE_IMAGE, FileType.TYPE_GIF -> R.drawable.ic_category_image
            FileType.TYPE_AUDIO -> R.drawable.ic_category_audio
            FileType.TYPE_APK -> R.drawable.ic_category_apps
            FileType.TYPE_COMPRESSED -> R.drawable.ic_category_archives
            FileType.TYPE_DOCUMENTS, FileType.TYPE_PDF, FileType.TYPE_PPT, FileType.TYPE_EXCEL,
            FileType.TYPE_TEXT, FileType.TYPE_CODE -> R.drawable.ic_category_document
            FileType.TYPE_APPLICATION -> R.drawable.ic_category_application
            else -> R.drawable.ic_other
        }
    }

    /** The row icon of a path. */
    fun loadMimeIcon(path: String?, isDirectory: Boolean): Int =
        loadMimeIcon(getTypeOfFile(path, isDirectory), isDirectory)

    /** A short name of a FileType ordinal ("video", "pdf"...). */
    fun mapFileType(type: Int): String =
        FileType.values().getOrNull(type)?.name?.removePrefix("TYPE_")?.lowercase(Locale.ROOT) ?: "other"

    /**
     * Java callers can read the instance field or call getInstance(), and both give the same
     * object.
     */
    companion object {
        @JvmField
        val instance = FileConstant()

        @JvmStatic
        fun getInstance(): FileConstant = instance
    }
}
