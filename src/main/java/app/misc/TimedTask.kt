package app.misc

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/** Runs run() after initialDelay, then every period when repeat, until stop(). */
abstract class TimedTask(initialDelay: Long, period: Long, unit: TimeUnit, repeat: Boolean) : Runnable {
    private val future: ScheduledFuture<*> = if (repeat) {
        EXECUTOR.scheduleAtFixedRate(this, initialDelay, period, unit)
    } else {
        EXECUTOR.schedule(this, initialDelay, unit)
    }

    @Volatile
    private var running = true

    /** Stops the task; interrupt also interrupts a run in progress. */
    fun stop(interrupt: Boolean) {
        running = false
        future.cancel(interrupt)
    }

    fun isRunning(): Boolean = running && !future.isDone

    companion object {
        private val EXECUTOR = Executors.newScheduledThreadPool(1)
    }
}
