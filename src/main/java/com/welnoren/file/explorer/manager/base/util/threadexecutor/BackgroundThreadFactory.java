/*
 * Builds threads for an executor: each gets the same name, "CustomThread1", maximum priority, and
 * a handler that logs the thread name and exception message under the tag "error" when a task
 * throws.
 */
package com.welnoren.file.explorer.manager.base.util.threadexecutor;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {

    public static final Companion Companion = new Companion(null);
    /**
     * Never changes, so every thread from this factory carries the same name suffix.
     */
    private static final int sTag = 1;

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        Thread thread = new Thread(runnable);
        thread.setName("CustomThread" + sTag);
        // 10 equals Thread.MAX_PRIORITY.
        thread.setPriority(10);
        thread.setUncaughtExceptionHandler((t, e) -> Log.e("error", t.getName() + " encountered an error: " + e.getMessage()));
        return thread;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
