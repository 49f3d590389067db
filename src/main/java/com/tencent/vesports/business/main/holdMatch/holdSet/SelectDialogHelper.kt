/*
 * Shows a single-choice bottom dialog whose options and initial choice come from a JSON string.
 * The choice is then returned to the caller as a JSON string. The local selectIndex is captured by
 * both the row click handlers and the confirm handler, so the last row tapped is the one reported.
 * Cancelling never calls result.
 */
package com.tencent.vesports.business.main.holdMatch.holdSet

import android.content.Context
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.base.BaseQuickAdapter
import com.tencent.vesports.base.BaseViewHolder
import com.tencent.vesports.base.VesBottomDialog
import com.tencent.vesports.bean.web.strSelect.Item
import com.tencent.vesports.bean.web.strSelect.SelectStr
import com.tencent.vesports.json.JsonUtils
import org.json.JSONObject

object SelectDialogHelper {

    fun showSelectDialog(
        context: Context,
        title: String,
        itemJson: String,
        result: (String) -> (Unit)
    ) {
        val obj = JsonUtils.fromJson(itemJson, SelectStr::class.java)
        // Falls back to -1, meaning no row is highlighted, when parsing yields no object.
        var selectIndex = obj?.selectIndex ?: -1
        val adapter =
            object : BaseQuickAdapter<Item>(R.layout.item_bottom_dialog_simple_text, obj?.items) {
                // The obj parameter here shadows the parsed SelectStr in the enclosing function.
                override fun convert(holder: BaseViewHolder, obj: Item?, position: Int) {
                    holder.itemView.apply {
                        // The item layout's root view must be a TextView, or this cast throws
                        // ClassCastException.
                        this as TextView
                        text = obj?.text
                        isSelected = selectIndex == position
                        setOnClickListener {
                            selectIndex = position
                            // Rebinding every row makes only the tapped row show as selected.
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        VesBottomDialog(context)
            .setTitleText(title)
            .setCancelButton {

            }
            .setConfirmButton {
                // Choosing the third item yields {"code":0,"content":{"selectIndex":2}}, and
                // confirming without a choice sends the initial index, -1 if none.
                result(
                    JSONObject()
                        .put("code", 0)
                        .put("content", JSONObject().put("selectIndex", selectIndex))
                        .toString()
                )
            }
            .setContentAdapter(adapter)
            .show()
    }

}
