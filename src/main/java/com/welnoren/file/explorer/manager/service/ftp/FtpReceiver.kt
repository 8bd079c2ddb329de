package com.welnoren.file.explorer.manager.service.ftp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Answers the start and stop broadcasts of the FTP screen and of the tile by starting or stopping
 * FtpService.
 */
class FtpReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val service = Intent(context, FtpService::class.java)
        when (intent.action) {
            ACTION_START_FTPSERVER -> {
                service.putExtra(FtpService.EXTRA_FROM_TILE, intent.getBooleanExtra(FtpService.EXTRA_FROM_TILE, false))
                context.startService(service)
            }
            ACTION_STOP_FTPSERVER -> context.stopService(service)
        }
    }

    companion object {
        const val ACTION_START_FTPSERVER = "ez.ftpservice.FTPReceiver.ACTION_START_FTPSERVER"
        const val ACTION_STOP_FTPSERVER = "ez.ftpservice.FTPReceiver.ACTION_STOP_FTPSERVER"
    }
}
