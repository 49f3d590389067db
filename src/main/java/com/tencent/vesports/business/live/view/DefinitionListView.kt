/*
 * Shows a popup list of the video definitions passed in, with the entry whose def equals curDef
 * drawn in a highlight colour. Tapping any other entry posts a DefineEvent on the "changeVideoDef"
 * bus and closes the popup, so subscribers to that channel do the actual switch. The item layout
 * and right margin are chosen from LiveRoomState.isFullScreen once, at construction.
 */
package com.tencent.vesports.business.live.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.base.BaseQuickAdapter
import com.tencent.vesports.base.BaseViewHolder
import com.tencent.vesports.base.ResourceUtil
import com.tencent.vesports.base.view.BasePopupView
import com.tencent.vesports.business.live.LiveRoomState
import com.tencent.vesports.business.live.events.DefineEvent
import com.tencent.vesports.business.live.player.PlayerManager.Definition
import com.tencent.vesports.utils.ClickThrottle
import com.tencent.vesports.utils.DeviceUtils

class DefinitionListView(parent: View, curDef: String, defList: ArrayList<Definition>):
        BasePopupView(parent, true, null) {

    private val definitionList: RecyclerView

    init {
        setLayout(R.layout.view_controller_definition)
        definitionList = root.findViewById(R.id.def_list_view)
        val layoutParams = definitionList.layoutParams as LinearLayout.LayoutParams
        // The margin is 81dp in full screen and 22dp otherwise; it is read only here, so an open
        // popup keeps it after a screen mode change.
        layoutParams.rightMargin = DeviceUtils.dip2px(mContext, if (LiveRoomState.isFullScreen) 81f else 22f)
        val manager = LinearLayoutManager(mContext)
        // With reverseLayout the first entry of defList sits at the bottom of the list, and later
        // entries stack upward.
        manager.reverseLayout = true
        definitionList.layoutManager = manager
        val itemLayout = if (LiveRoomState.isFullScreen) R.layout.item_def_view_full_layout else R.layout.item_def_view_layout
        definitionList.adapter = object : BaseQuickAdapter<Definition>(itemLayout, defList) {
            override fun convert(holder: BaseViewHolder, item: Definition?, position: Int) {
                holder.setText(R.id.def_name, String.format("%s %s", item?.defName, item?.descP))
                // Items are compared with curDef by their def string: a match gets tga_color_c8
                // and every other item gets tga_color_c3.
                holder.getView<TextView>(R.id.def_name)?.setTextColor(ResourceUtil.getColorRes(mContext, if (curDef == item?.def) {
                    R.color.tga_color_c8
                } else {
                    R.color.tga_color_c3
                }))
                holder.itemView.setOnClickListener{
                    // Rapid repeat taps are dropped. A tap on the current definition, or on a null
                    // item, does nothing and leaves the popup open.
                    if (!ClickThrottle.isRapidClick()) {
                        if (curDef != item?.def && item != null) {
                            LiveEventBus.get("changeVideoDef", DefineEvent::class.java).post(DefineEvent(item))
                            // Dismissal comes after the post, so the popup closes only when an
                            // event was actually sent.
                            dismiss()
                        }
                    }
                }
            }
        }
    }
}
