/*
 * Fills a VesBottomDialog with a single-choice list of strings. The chosen row is drawn as
 * selected, and each click reports the row's position to the caller.
 */
package com.tencent.vesports.base

import android.widget.TextView
import com.tencent.vesports.R

fun VesBottomDialog.simpleStringList(
    data: List<String>,
    element: Int,
    onItemClickAction: (Int) -> Unit
): VesBottomDialog {
    // The adapter captures selected, so its value persists across rebinds. element sets the row
    // highlighted at first; a value outside the list's range highlights no row.
    var selected = element
    return setContentAdapter(object : BaseQuickAdapter<String>(
        R.layout.item_bottom_dialog_simple_text, data
    ) {
        override fun convert(holder: BaseViewHolder, item: String?, position: Int) {
            val tv = holder.itemView as TextView
            tv.text = item
            tv.isSelected = selected == position
            tv.setOnClickListener {
                // Rebinding every row clears the old highlight and marks the new one before the
                // callback runs.
                selected = position
                notifyDataSetChanged()
                onItemClickAction(position)
            }
        }
    })
}
