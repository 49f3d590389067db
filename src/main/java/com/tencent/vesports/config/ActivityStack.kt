/*
 * Tracks live activities and foreground state through lifecycle callbacks on the Application, so
 * register must run once before either means anything. Created activities join the list and
 * destroyed ones leave it, which lets finishAll finish every activity still alive. A
 * started-minus-stopped counter sets isForeground and posts an event when the app returns to the
 * foreground.
 */
package com.tencent.vesports.config

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.logger.logI

object ActivityStack {

    private val activities = mutableListOf<Activity>()

    var isForeground = false


    /**
     * Started minus stopped activities; e.g. A starts (1), B starts (2), A stops (1), so the app
     * stays foreground until B stops (0).
     */
    private var activityCount = 0

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                logI("ActivityManager", ">>> $activity onCreated <<<")
                activities.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                logI("ActivityManager", "${activity.javaClass.name} onStart")
                isForeground = true
                activityCount += 1
                if (activityCount == 1) {
                    // Fires only when the count goes from 0 to 1, not when later activities start
                    // while one is already visible.
                    LiveEventBus.get<Any>(" application_foreground").post(Object())
                }
            }

            override fun onActivityResumed(activity: Activity) {
                logI("ActivityManager", "${activity.javaClass.name} onResumed")
            }

            override fun onActivityPaused(activity: Activity) {
                logI("ActivityManager", "${activity.javaClass.name} onPaused")
            }

            override fun onActivityStopped(activity: Activity) {
                logI("ActivityManager", "${activity.javaClass.name} onStopped")
                activityCount -= 1
                if (activityCount == 0) {
                    isForeground = false
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                logI("ActivityManager", ">>> $activity onDestroyed <<<")
                activities.remove(activity)
            }

        })
    }

    /**
     * Exceptions from finish are swallowed; if one is thrown, clear is skipped and the list keeps
     * its entries until their onActivityDestroyed removes them.
     */
    fun finishAll() {
        try {
            activities.forEach {
                it.finish()
            }
            activities.clear()
        } catch (e: Exception) {
        }
    }
}
