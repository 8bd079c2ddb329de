package app.misc

import android.os.Build
import android.os.storage.StorageVolume
import java.io.File

/** The folder a storage volume is mounted at. */
object StorageVolumeHelper {
    @JvmStatic
    fun getPath(volume: StorageVolume): File {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            volume.directory?.let { return it }
        }
        // Before Android 11 the path is only reachable through the hidden getPathFile().
        return try {
            volume.javaClass.getMethod("getPathFile").invoke(volume) as File
        } catch (e: ReflectiveOperationException) {
            File(volume.javaClass.getMethod("getPath").invoke(volume) as String)
        }
    }

    @JvmStatic
    fun getVolumeDirectory(volume: StorageVolume): File = getPath(volume)
}
