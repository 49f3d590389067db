/*
 * Reports page views and time spent on pages for Counted objects through ReportManager.
 * reportPageView sends a view at once. startPage records a start time keyed by the page object.
 * stopPage reports the time elapsed since that start and drops the entry, so startPage should run
 * before stopPage for the same page.
 */
package com.tencent.vesports.stat.page

import android.content.Context
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.core.base.Counted
import com.tencent.vesports.logger.logV

object PageReporter {
    /**
     * Keys are the page objects themselves, and each one is held here until stopPage removes it.
     */
    private val pageStartTimes: MutableMap<Counted, Long> = mutableMapOf()

    fun reportPageView(activity: Context, reportablePage: Counted) {
        logV(this::class.java.simpleName, "pvReport ${reportablePage::class.java.simpleName}")
        ReportManager.reportPageView(activity, reportablePage.count())
    }
    fun startPage(reportablePage: Counted) {
        val startTime = System.currentTimeMillis()
        pageStartTimes[reportablePage] = startTime
        logV(this::class.java.simpleName, "pvStart ${reportablePage::class.java.simpleName}  => startTime:$startTime")
    }

    fun stopPage(activity: Context,reportablePage: Counted) {
        try {
            // With no recorded start the fallback is 0, so keepTime becomes the current clock
            // value in epoch milliseconds.
            val startTime = pageStartTimes[reportablePage] ?: 0L
            val keepTime = System.currentTimeMillis() - startTime
            logV(this::class.java.simpleName, "pvStop ${reportablePage::class.java.simpleName}  => keepTime:${keepTime}")
            ReportManager.reportTimeline(activity, reportablePage.count(), keepTime)
        } finally {
            pageStartTimes.remove(reportablePage)
        }
    }
}
