/*
 * Shows one GameInfo as a live screenshot tile. Each bind loads live_screenshot_url into
 * iv_live_screenshot, using def_live_medium as the fallback. It also sets a row click that opens
 * LivePlayingActivity with the game's vid.
 */
package com.tencent.vesports.business.main.homepage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.tencent.vesports.R
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.business.live.LivePlayingActivity

class LiveListItemAdapter : ItemViewDelegate<com.tencent.vesports.bean.main.resp.getHomeTournament.GameInfo, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflateLayout = LayoutInflater.from(context)
            .inflate(R.layout.item_home_match_live_list_item, parent, false)
        return BaseViewHolder(inflateLayout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: com.tencent.vesports.bean.main.resp.getHomeTournament.GameInfo) {
        val baseHolder = holder as BaseViewHolder
        baseHolder.loadImageWithFallback(R.id.iv_live_screenshot, item.live_screenshot_url, R.mipmap.def_live_medium)
        // A new listener is made on each bind and holds this item, so a reused holder opens the
        // game it currently shows.
        holder.itemView.setOnClickListener(LiveItemClickListener(item))
    }

    /**
     * Holds only the bound GameInfo and reads its vid when clicked.
     */
    class LiveItemClickListener(private val info: com.tencent.vesports.bean.main.resp.getHomeTournament.GameInfo) :
        View.OnClickListener {
        override fun onClick(v: View) {
            LivePlayingActivity.start(v.context, info.vid)
        }

    }

}
