/*
 * Starts ServiceManager as a foreground service when the boot broadcast arrives, unless an
 * instance is already running. Any exception from starting it is ignored.
 */
package com.welnoren.file.explorer.manager.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Starts ServiceManager after the device has booted (declared in the manifest for that).
 */
class AutoRebootRvr : BroadcastReceiver() {

    fun register(context: Context) {
        // Registers at runtime for the same boot action the manifest declares.
        context.registerReceiver(this, IntentFilter(Intent.ACTION_BOOT_COMPLETED))
    }

    fun unregister(context: Context) {
        try {
            context.unregisterReceiver(this)
        } catch (e: Exception) {
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A running instance means there is nothing to start.
        if (ServiceManager.getInstance() != null) return
        try {
            ContextCompat.startForegroundService(context, Intent(context, ServiceManager::class.java))
        } catch (e: Exception) {
        }
    }
}
