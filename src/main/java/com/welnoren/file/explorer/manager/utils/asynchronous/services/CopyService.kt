package com.welnoren.file.explorer.manager.utils.asynchronous.services

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.misc.CopyManager
import app.misc.CopyNotifier
import app.misc.CopyProgressHandler
import app.misc.NotificationHelper
import com.exfile.explorer.filemanager.fileexplorer.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs one copy or move request that CopyTask queued through CopyNotifier (extras FILE_PATHS,
 * COPY_DIRECTORY, MODE, move, is_root, TAG_COPY_NAME), with CopyManager doing the work. Stopping
 * the service cancels the running batch. When the batch ends the lists reload (KEY_INTENT_LOAD_LIST)
 * and the requester's completion callback (CALLBACK_ID) runs.
 */
class CopyService : Service() {

    private var progress: CopyProgressHandler? = null
    private var copyNotifier: CopyNotifier? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras ?: run {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        val handler = CopyProgressHandler()
        progress = handler
        val notifier = CopyNotifier(handler)
        copyNotifier = notifier
        notifier.startProgress(object : CopyNotifier.ProgressCallbacks {
            override fun onStart() = showProgressNotification(handler)
            override fun onComplete() = cancelNotification()
            override fun canContinue(): Boolean = !handler.isCancelled
            override val context: Context get() = this@CopyService
        })
        val callbackId = extras.getInt(EXTRA_CALLBACK_ID, -1)
        CopyManager(handler, notifier).start(extras, null) {
            notifier.finishStep()
            cancelNotification()
            sendBroadcast(Intent("KEY_INTENT_LOAD_LIST").setPackage(packageName))
            callbacks.remove(callbackId)?.invoke()
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    private fun showProgressNotification(handler: CopyProgressHandler) {
        val builder = NotificationCompat.Builder(this, NotificationHelper.CHANNEL_ID)
            .setContentTitle(handler.currentName)
            .setSmallIcon(R.drawable.ic_ex_blue)
            .setOngoing(true)
        NotificationHelper.updateProgress(this, builder, handler.progressFraction.toInt())
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(NOTIFICATION_ID, builder.build())
    }

    private fun cancelNotification() {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFICATION_ID)
    }

    override fun onDestroy() {
        progress?.isCancelled = true
        // A stopped batch never reaches its completion, so its request leaves the queue here.
        copyNotifier?.finishStep()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_CALLBACK_ID = "CALLBACK_ID"
        private const val NOTIFICATION_ID = 898
        private val nextId = AtomicInteger()
        private val callbacks = ConcurrentHashMap<Int, () -> Unit>()

        /** Keeps a completion callback for a request; the id goes into its intent. */
        @JvmStatic
        fun register(onDone: () -> Unit): Int {
            val id = nextId.incrementAndGet()
            callbacks[id] = onDone
            return id
        }
    }
}
