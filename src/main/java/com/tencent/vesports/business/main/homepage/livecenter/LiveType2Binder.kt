/*
 * Binds a tournament Info entry into a row that shows only the first game of its list. A header
 * widget is set up from the tournament, and a GameItemWidget is bound to that first game. Header
 * and game listeners nested in LiveType2ViewHolder receive the widget, the holder, the first game
 * and the tournament. With an empty game list the row is only made invisible, and its views keep
 * whatever an earlier bind set.
 */
package com.tencent.vesports.business.main.homepage.livecenter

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
import com.tencent.vesports.utils.ViewUtils

class LiveType2Binder : ItemViewDelegate<Info, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_home_match_tab_type_sign, parent, false)
        return LiveType2ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Info) {
        // The cast throws if the holder came from another delegate, so only holders from this
        // onCreateViewHolder are valid here.
        val tournamentHolder = holder as LiveType2ViewHolder
        val tournamentInfo = item.tournament_info
        val gameInfoList = tournamentInfo.game_info_list

        tournamentHolder.itemView.visibility = if (gameInfoList.isEmpty()) View.INVISIBLE else View.VISIBLE
        if (gameInfoList.isNotEmpty()) {
            val firstGameInfo = gameInfoList[0] // 获取数组中的第一个GameInfo对象
            val headerType2Widget = tournamentHolder.itemView.findViewById<HeaderType2Widget>(R.id.headerType2Widget)
            if (headerType2Widget != null) {
                headerType2Widget.setupHeader(tournamentInfo)
                // The title is set whatever the list size: short_name "ABC" and game_name "X" give
                // "ABC X直播间".
                headerType2Widget.setTitle(tournamentInfo.short_name + " " + firstGameInfo.game_name + "直播间")

                ViewUtils.setDebounceOnClickListener(headerType2Widget,
                    LiveType2ViewHolder.HeaderClickListener(headerType2Widget, tournamentHolder, tournamentInfo, firstGameInfo))
            }

            // Only index 0 is bound; any further games in the list are not shown in this row.
            val gameItemWidget = tournamentHolder.itemView.findViewById<GameItemWidget>(R.id.gameItem)
            if (gameItemWidget != null) {

                gameItemWidget.bindItem(firstGameInfo, LiveType2ViewHolder.GameClickListener(gameItemWidget, tournamentHolder, firstGameInfo, tournamentInfo), LiveType2ViewHolder.GameLiveClickListener(gameItemWidget, tournamentHolder, firstGameInfo, tournamentInfo))
                gameItemWidget.resetGameName()

                // Runs after bindItem, so for button_status 4 the disabled state with text "订阅成功"
                // replaces whatever bindItem set. Other values keep the state from bindItem.
                if (firstGameInfo.button_status == 4) {
                    gameItemWidget.setDisabledState("订阅成功")
                }
            }
        }
    }
}
