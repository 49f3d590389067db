/*
 * Extension helpers that forward click reports to ReportManager, from an Activity with an empty
 * id, or from a ViewHolder through its item view's context.
 */
package com.tencent.vesports.stat.page

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.tencent.vesports.business.report.ReportManager

fun Activity.reportActivityClick(enName: String, chName: String ) {
    ReportManager.reportClick(this, enName, chName, "")
}

fun RecyclerView.ViewHolder.reportViewHolderClick(enName: String, chName: String , id: String) {
    itemView.context?.apply {
        ReportManager.reportClick(this, enName, chName, id)
    }
}
