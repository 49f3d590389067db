/*
 * Connects Counted activities to PageReporter through the application lifecycle. Creation starts
 * the timer, every start reports a page view, and destruction reports the time since creation.
 * Activities that are not Counted are ignored, and the remaining callbacks do nothing.
 */
package com.tencent.vesports.stat.page

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tencent.vesports.core.base.Counted

internal class ReportActivityCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is Counted) {
            PageReporter.startPage(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is Counted) {
            // onActivityStarted runs each time the activity becomes visible again, so returning to
            // it reports another view.
            PageReporter.reportPageView(activity, activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is Counted) {
            // The reported time spans from creation to destruction, including time spent in the
            // background.
            PageReporter.stopPage(activity, activity)
        }
    }

}
