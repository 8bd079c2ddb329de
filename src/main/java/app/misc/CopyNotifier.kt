/*
 * Queues copy request Intents so their services start one at a time, shows a waiting notification
 * while requests are queued behind the running one, and polls the transferred byte count each
 * second to report progress. The companion holds the shared state: a byte counter fed by
 * updateCallback, the pending queue whose head is the running request, the notification objects
 * and the current progress task. enqueue starts the first request at once; the second triggers
 * init, which builds the notification and starts a QueueTask that starts the next head once no
 * progress task is running. An instance's startProgress creates the ProgressTask, and finishStep
 * drops the head, stops that task and calls onFinished.
 */
package app.misc

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.text.format.Formatter
import androidx.core.app.NotificationCompat
import com.welnoren.file.explorer.common_file.file_operations.utils.CallbackUpdate
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.exfile.explorer.filemanager.fileexplorer.R
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

class CopyNotifier(private val progressHandler: CopyProgressHandler) {

    /**
     * Each new instance resets the companion's shared byte counter and lastState, so counting for
     * a new copy begins at zero.
     */
    init {
        bytesTransferred = 0L
        lastState = -1
    }

    /** Set by the first finishStep: the copy's end and its service's stop may both call it. */
    private var finished = false

    /**
     * Locks this instance, while enqueue and init lock the companion object.
     */
    @Synchronized
    fun finishStep() {
        // Later calls return at once, so one instance removes the queue head at most once.
        if (finished) return
        finished = true
        // Drop the request that was being processed
        try {
            // The queue head is the request currently running; it is removed only here.
            if (!pendingIntents.isEmpty()) {
                // remove() throws on an empty queue; the isEmpty check guards that, and the catch
                // covers the queue emptying between check and removal.
                pendingIntents.remove()
            }
        } catch (e: Exception) {
        }
        if (progressTask?.isRunning() == true) {
            progressTask?.stop(true)
        }
        // onFinished lives in the companion, so the callback given to setOnFinished runs for
        // whichever instance finishes.
        onFinished?.invoke()
    }

    fun startProgress(callbacks: ProgressCallbacks) {
        // Replaces the shared progressTask that QueueTask checks before starting the next request.
        progressTask = ProgressTask(true, callbacks, progressHandler)
        totalSize = progressHandler.totalSize
    }

    companion object SharedState {
        @Volatile
        private var bytesTransferred: Long = 0L

        private var notificationManager: NotificationManager? = null

        private var notificationBuilder: NotificationCompat.Builder? = null

        private var progressTask: TimedTask? = null

        private var onFinished: (() -> Unit)? = null

        var onProgress: ((Float) -> Unit)? = null

        private var totalSize: Long = 0L

        /**
         * Ignores total and adds only delta, so the counter is the sum of deltas since the last
         * reset: deltas 4096 and 8192 give 12288.
         */
        val updateCallback: CallbackUpdate = object : CallbackUpdate {
            override fun onUpdate(total: Long, delta: Long) {
                bytesTransferred += delta
            }
        }

        /**
         * Stays -1 while bytes keep moving, becomes 0 after a stall is reported through
         * onComplete, and 1 when bytes move again after that stall.
         */
        var progressState: Int = -1

        /**
         * The head is the request currently copying and only finishStep removes it.
         */
        private val pendingIntents = ConcurrentLinkedQueue<Intent>()

        private var lastState: Int = -1

        /** The request last started, so a head that is already copying is not started again. */
        private var startedIntent: Intent? = null

        @Synchronized
        fun init(context: Context) {
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationBuilder = NotificationCompat.Builder(context, "normalChannel")
                .setContentTitle(context.getString(R.string.waiting_title))
                .setContentText(context.getString(R.string.waiting_content))
                .setAutoCancel(false)
                .setSmallIcon(R.drawable.ic_ex_blue)
                .setProgress(0, 0, true)

            notificationBuilder?.let { NotificationHelper.updateProgress(context, it, 0) }
            QueueTask(context, true)
        }

        @Synchronized
        fun enqueue(context: Context, intent: Intent) {
            // The size is read before adding. At 0 the service starts immediately. At 1, one
            // request is running, so init builds the notification and starts QueueTask. At 2 the
            // waiting notification with id 897 is posted. A larger queue is only appended to.
            when (pendingIntents.size) {
                0 -> {
                    context.startService(intent)
                    startedIntent = intent
                    pendingIntents.add(intent)
                }
                1 -> {
                    pendingIntents.add(intent)
                    init(context)
                }
                2 -> {
                    pendingIntents.add(intent)
                    notificationManager?.notify(897, notificationBuilder?.build())
                }
                else -> pendingIntents.add(intent)
            }
        }

        fun setOnFinished(value: (() -> Unit)?) {
            onFinished = value
        }
    }

    class ProgressTask(repeat: Boolean, callbacks: ProgressCallbacks, var progressHandler: CopyProgressHandler) :
        TimedTask(1, 1, TimeUnit.SECONDS, repeat) {
        private val callbacks: WeakReference<ProgressCallbacks> = WeakReference(callbacks)

        override fun run() {
            val callbacks = this.callbacks.get()
            // Callbacks are held weakly; once they are collected the task stops itself.
            if (callbacks == null) {
                stop(false)
                return
            }

            if (progressHandler.callback == null) return

            // Equal counts mean no bytes arrived since the last tick. The state check skips this
            // while already stalled, so onComplete fires once per stall.
            if (bytesTransferred == progressHandler.bytesCopied && progressState != 0) {
                val copied = Formatter.formatShortFileSize(callbacks.context, progressHandler.bytesCopied)
                val doneSize = Formatter.formatShortFileSize(callbacks.context, progressHandler.totalSize)

                // Nothing moved since the last tick: finish if the sizes match, otherwise report the stall
                if (callbacks.canContinue() && copied == doneSize) {
                    progressHandler.bytesCopied = progressHandler.totalSize
                    stop(false)
                    onProgress?.invoke(progressHandler.progressFraction)
                    return
                }

                lastState = 0
                progressState = 0
                callbacks.onComplete()

            } else if (bytesTransferred != progressHandler.bytesCopied) {
                // Bytes moved again: after a stall, onStart is called and the state becomes 1;
                // otherwise it is -1.
                if (progressState == 0) {
                    progressState = 1
                    lastState = 0
                    callbacks.onStart()
                } else {
                    progressState = -1
                    lastState = 0
                }
            }

            // Stored so the next tick can tell whether any bytes arrived in between.
            progressHandler.bytesCopied = bytesTransferred

            if (bytesTransferred == progressHandler.totalSize || progressHandler.isDone) {
                stop(false)
            }

            onProgress?.invoke(progressHandler.progressFraction)
        }
    }

    // The first look comes after a second: TimedTask schedules the task before this class has set
    // its context.
    class QueueTask(context: Context, repeat: Boolean) :
        TimedTask(1, 1, TimeUnit.SECONDS, repeat) {
        private val context: WeakReference<Context?>

        init {
            this.context = WeakReference(context)
        }

        override fun run() {
            // Waits while a copy's progress task is still running.
            if (progressTask != null && progressTask?.isRunning() != false) {
                return
            }
            // If no requests are pending, stop the runner
            if (pendingIntents.isEmpty()) {
                stop(false)
                return
            }

            // With a single request left, cancel the waiting notification
            if (pendingIntents.size == 1) {
                // With one request left, nothing waits behind the running copy.
                notificationManager?.cancel(897)
            }
            val c = context.get()
            // The head stays queued while it copies and finishStep drops it, so a head that was
            // already started is waited for; the runner stops once the queue is empty.
            if (c != null && pendingIntents.first() !== startedIntent) {
                LoggerUtil.d("copyxx, run continue")
                val intent = pendingIntents.first()
                startedIntent = intent
                c.startService(intent)
            }
        }
    }

    /**
     * context formats the sizes, canContinue decides whether a stall with matching sizes counts as
     * finished, and onStart and onComplete report resume and stall.
     */
    interface ProgressCallbacks {
        fun onStart()
        fun onComplete()
        fun canContinue(): Boolean
        val context: Context?
    }
}
