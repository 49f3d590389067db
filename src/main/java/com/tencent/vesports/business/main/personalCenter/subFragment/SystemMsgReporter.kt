/*
 * Batches ids for reportPop. addId flushes once ten ids are held, so the eleventh id starts a new
 * batch. flush prefixes each id with "#", so ids a and b are sent as "&fortest2=#a#b", and then
 * clears the list.
 */
package com.tencent.vesports.business.main.personalCenter.subFragment

import android.content.Context
import com.tencent.vesports.business.report.ReportManager

class SystemMsgReporter(
    private val context: Context,
    private val eventName: String,
    private val CHName: String
) {

    private val ids = ArrayList<String>(10)
    fun addId(id: String) {
        if (ids.size >= 10) {
            flush()
        }
        ids.add(id)
    }

    fun flush() {
        if (ids.size > 0) {
            val id = ids.joinToString(separator = "", prefix = "", postfix = "") { "#$it" }
            ReportManager.reportPop(context, eventName, CHName, "&fortest2=$id")
            ids.clear()
        }
    }
}
