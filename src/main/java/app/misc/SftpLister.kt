package app.misc

import android.content.Context
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode

/**
 * Lister of an SFTP folder. The app holds no SFTP client and no saved SFTP servers, so there is
 * no connection to list through: it reports no entries.
 */
class SftpLister(val openMode: CommonFileOpenMode, val path: String) {
    fun list(context: Context, root: Boolean, listener: ParcelableListener) {
    }
}
