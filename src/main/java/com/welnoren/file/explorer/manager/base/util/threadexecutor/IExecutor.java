/*
 * Contract for handing out executors by purpose: a single-thread one, pools for API, download and
 * sync requests, a UI-thread executor and a main-task executor.
 */
package com.welnoren.file.explorer.manager.base.util.threadexecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public interface IExecutor {
    Executor newSingleThreadExecutor();

    ThreadPoolExecutor threadPoolApiRequest();

    ThreadPoolExecutor threadPoolDownload();

    ThreadPoolExecutor threadPoolSyncRequest();

    Executor newUiThreadExecutor();

    Executor mainTaskExecutor();
}
