/*
 * Runs the app's start-up from the process Application's onCreate. onCreate stores the Application
 * in the companion, then wires routing, activity tracking, the report callbacks and logout on
 * session expiry. It starts the log and push services either at once or when the agreement event
 * fires. Which of the two happens depends on the launch stage saved in shared preferences and on
 * being the main process, which startServices checks again.
 */
package com.tencent.vesports

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tga.liveplugin.base.utils.SPUtils
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.appvm.AppViewModels
import com.tencent.vesports.business.router.RouteTable
import com.tencent.vesports.business.splash.SplashViewModel
import com.tencent.vesports.business.splash.common.SplashPlaceholder
import com.tencent.vesports.config.ActivityStack
import com.tencent.vesports.logger.LoggerMgr
import com.tencent.vesports.push.PushManager
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.stat.page.ReportActivityCallbacks

/**
 * The application's own start-up, handed the lifecycle of the process's Application by TinkerApplication
 * (TinkerStubApplication names this class). [app] is that Application.
 */
class VesportsApplication(private val application: Application) {

    companion object {
        /**
         * Set at the start of onCreate; getAppContext throws NullPointerException if it is called
         * before then.
         */
        var app: Application? = null

        fun getAppContext(): Context = app!!.applicationContext

        fun isMainProcess(application: Application): Boolean {
            val manager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val name = manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
            // When the process list is unavailable or has no entry for this pid, the process
            // counts as the main one.
            return name == null || name == application.packageName
        }

        /**
         * Reports leave the main process only, and only once the user has accepted the agreement.
         */
        fun shouldReport(application: Application): Boolean =
            isMainProcess(application) &&
                SPUtils.getInt(application, SplashViewModel.SP_KEY_LAUNCH, SplashViewModel.STAGE_PROTOCOL) > SplashViewModel.STAGE_PROTOCOL
    }

    fun onCreate() {
        // Stored first so that the steps below can already reach the context through
        // getAppContext.
        app = application
        AppViewModels.setApplication(application)
        TimeStatTracker.start("cool_launcher")
        AppConfig.loadEnvType()
        RouteTable.register()
        ARouter.init(application)
        ActivityStack.register(application)
        application.registerActivityLifecycleCallbacks(ReportActivityCallbacks())
        // observeForever has no lifecycle owner, so this observer lives as long as the process.
        LiveEventBus.get<Any>("account_session_invalid").observeForever {
            AccountViewModelProvider.getAccountViewModel().logout()
        }
        // The stored stage is read with STAGE_PROTOCOL as its default, so a first launch fails the
        // check and waits for the agreement event.
        if (shouldReport(application)) {
            startServices()
        } else {
            LiveEventBus.get(" app_agreement", SplashPlaceholder::class.java).observeForever { startServices() }
        }
    }

    /** The log upload and push services start once the agreement is accepted. */
    private fun startServices() {
        // Returns in secondary processes, which also stops the event path from starting services
        // there.
        if (!isMainProcess(application)) return
        LoggerMgr.initLogSDK(application, AppConfig.userToken, AppConfig.debugMode)
        // A crash sends the log files before the process's own handler ends it.
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            LoggerMgr.uploadCrashLog()
            crashHandler?.uncaughtException(thread, error)
        }
        PushManager.init(application)
    }
}
