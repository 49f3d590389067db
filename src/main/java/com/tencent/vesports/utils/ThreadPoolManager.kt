/*
 * Runs submitted tasks on one lazily created, process-wide pool of four fixed threads, reached
 * through getInstance.
 */
package com.tencent.vesports.utils

import com.tencent.vesports.logger.logE
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThreadPoolManager {
    private val executor: ExecutorService

    init {
        executor = Executors.newFixedThreadPool(4)
    }

    /**
     * 执行任务
     */
    fun execute(r: Runnable?) {
        try {
            // Submission errors, such as a null runnable, are logged rather than thrown to the
            // caller.
            executor?.execute(r)
        } catch (e: Exception) {
            logE(this, "executeRunnable error : " + e.message)
        }
    }

    companion object {
        private var sInstance: ThreadPoolManager? = null

        @Synchronized
        fun getInstance(): ThreadPoolManager? {
            // Synchronization makes concurrent first calls share one instance; the pool is not
            // shut down anywhere here.
            if (sInstance == null) {
                sInstance = ThreadPoolManager()
            }
            return sInstance
        }
    }
}
