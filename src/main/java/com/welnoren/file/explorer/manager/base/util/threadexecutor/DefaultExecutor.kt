/*
 * Hands out shared executors from one lazily created instance: a single background thread, three
 * fixed-size pools and a main-thread executor. Each getter returns the same object on every call,
 * so all callers share its threads and queue.
 */
package com.welnoren.file.explorer.manager.base.util.threadexecutor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The app's executors: background pools on BackgroundThreadFactory threads, and the main thread.
 */
class DefaultExecutor private constructor() : IExecutor {
    /**
     * Tasks sent here run one at a time, in the order they were submitted.
     */
    private val singleThread: Executor = Executors.newSingleThreadExecutor(BackgroundThreadFactory())
    /**
     * newUiThreadExecutor and mainTaskExecutor both return this one object.
     */
    private val mainThread: Executor = MainThreadExecutor()
    private val apiPool = newPool(4)
    private val downloadPool = newPool(3)
    private val syncPool = newPool(2)

    override fun newSingleThreadExecutor(): Executor = singleThread

    override fun threadPoolApiRequest(): ThreadPoolExecutor = apiPool

    override fun threadPoolDownload(): ThreadPoolExecutor = downloadPool

    override fun threadPoolSyncRequest(): ThreadPoolExecutor = syncPool

    override fun newUiThreadExecutor(): Executor = mainThread

    override fun mainTaskExecutor(): Executor = mainThread

    private class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // Posting always queues the command on the main looper, so it runs later even when
            // execute is called from the main thread.
            handler.post(command)
        }
    }

    companion object {
        @JvmStatic
        val instance: DefaultExecutor? by lazy { DefaultExecutor() }

        /**
         * Core and maximum size are equal, so extra tasks wait in the unbounded queue instead of
         * being rejected. The 30-second keep-alive only affects threads above the core size, so no
         * thread ever times out here.
         */
        private fun newPool(size: Int) =
            ThreadPoolExecutor(size, size, 30L, TimeUnit.SECONDS, LinkedBlockingQueue(), BackgroundThreadFactory())
    }
}
