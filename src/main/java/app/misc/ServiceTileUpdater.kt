package app.misc

import android.content.ComponentName
import android.content.Context
import android.service.quicksettings.TileService
import com.welnoren.file.explorer.manager.service.ftp.FtpTileService

/** Asks the system to refresh the FTP tile after the server changed state. */
object ServiceTileUpdater {
    @JvmStatic
    fun update(context: Context?, fromTile: Boolean) {
        if (context == null) return
        try {
            TileService.requestListeningState(context, ComponentName(context, FtpTileService::class.java))
        } catch (e: Exception) {
        }
    }
}
