/*
 * Binds a tournament Info into a live-match row. From the tournament it takes one game, fills the
 * header with the tournament and a title, binds the game widget with subscribe and operation
 * actions, loads the live screenshot as the cover and sets a debounced row click. The actions are
 * built anew on each bind from the holder, the game and the tournament, so a reused holder acts on
 * its current item.
 */
package com.tencent.vesports.business.main.homepage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.tencent.vesports.R
import com.tencent.vesports.bean.main.resp.getHomeTournament.Info
import com.tencent.vesports.business.main.homepage.widget.GameItemWidget
import com.tencent.vesports.business.main.homepage.widget.HeaderType2Widget
import com.tencent.vesports.logger.logI
import com.tencent.vesports.utils.ViewUtils

class HomeMatchLiveAdapter : ItemViewDelegate<
        Info, RecyclerView.ViewHolder>() {

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Recycling only logs here, so no per-row state is cleared.
        logI("onViewRecycled $holder")
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflateLayout = LayoutInflater.from(context)
            .inflate(R.layout.item_home_match_list_type3, parent, false)
        return HomeMatchItemLiveViewHolder(inflateLayout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Info) {
        // 初始化 headerType2Widget
        val holder = holder as HomeMatchItemLiveViewHolder
        val tournamentInfo = item.tournament_info
        val gameInfoList = tournamentInfo.game_info_list
        // A null or empty game list hides the row and drops its click. Otherwise only the first game is
        // shown, even when the list holds more.
        if (gameInfoList.isNullOrEmpty()) {
            holder.itemView.setOnClickListener(null)
            // INVISIBLE keeps the row's space in the list, which GONE would not.
            holder.itemView.visibility = View.INVISIBLE
            return
        }
        // Holders are reused, so a row hidden by an earlier empty item must be made visible again.
        holder.itemView.visibility = View.VISIBLE
        val liveMatch = gameInfoList[0]
        val headerType2Widget = holder.getView<HeaderType2Widget>(R.id.headerType2Widget)
        headerType2Widget?.let { widget ->
            widget.setupHeader(tournamentInfo)
            widget.hideStatus()
            // For example, short_name "A" and game_name "B" give the title "A B直播间".
            widget.setTitle("${tournamentInfo.short_name} ${liveMatch.game_name}直播间")
        }

        val gameItemWidget = holder.getView<GameItemWidget>(R.id.gameItem)
        gameItemWidget?.let { widget ->
            widget.bindItem(
                liveMatch,
                HomeMatchItemLiveViewHolder.LiveSubscribeAction(holder, liveMatch, tournamentInfo),
                HomeMatchItemLiveViewHolder.LiveOperationAction(holder, liveMatch, tournamentInfo)
            )
            // Both branches below set a label, so a reused widget never keeps the previous item's
            // subscribe state.
            widget.resetGameName()
            if (liveMatch.is_live_subscribed) {
                widget.setDisabledState("订阅成功")
            } else {
                widget.setEnabledState("订阅直播")
            }
        }

        holder.loadCover(liveMatch.live_screenshot_url)

        // This replaces the null listener left by an earlier empty bind on the same holder.
        ViewUtils.setDebounceOnClickListener(
            holder.itemView,
            HomeMatchItemLiveViewHolder.LiveItemClickAction(holder, liveMatch)
        )

    }

}
