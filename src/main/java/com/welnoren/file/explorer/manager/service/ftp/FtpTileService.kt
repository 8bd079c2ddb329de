package com.welnoren.file.explorer.manager.service.ftp

import android.content.Intent
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService

/**
 * Quick-settings tile of the FTP server: shows whether it runs and starts or stops it; a start from
 * here is reported as STARTED_FROM_TILE.
 */
class FtpTileService : TileService() {

    override fun onStartListening() {
        super.onStartListening()
        qsTile?.let {
            it.state = if (FtpService.isRunning()) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
            it.updateTile()
        }
    }

    override fun onClick() {
        super.onClick()
        val action = if (FtpService.isRunning()) FtpReceiver.ACTION_STOP_FTPSERVER else FtpReceiver.ACTION_START_FTPSERVER
        sendBroadcast(Intent(action).setPackage(packageName).putExtra(FtpService.EXTRA_FROM_TILE, true))
    }
}
