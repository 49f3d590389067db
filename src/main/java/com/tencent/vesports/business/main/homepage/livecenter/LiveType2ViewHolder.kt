/*
 * Click handlers for items in LiveType2ViewHolder, each a function object built with the holder,
 * widget, game and tournament it serves. The header listener watches the game directly when it is
 * live and otherwise acts like the game button. The two game listeners call the button handler and
 * the status handler.
 */
package com.tencent.vesports.business.main.homepage.livecenter

import android.view.View
import com.tencent.vesports.bean.main.resp.getHomeTournament.GameInfo
import com.tencent.vesports.bean.main.resp.getHomeTournament.TournamentInfo
import com.tencent.vesports.business.main.homepage.adapter.BaseHomeMatchItemViewHolder
import com.tencent.vesports.business.main.homepage.widget.GameItemWidget
import com.tencent.vesports.business.main.homepage.widget.HeaderType2Widget

/**
 * Title: LiveType2ViewHolder.kt
 * <p>
 * Description: 直播中心子布局的ViewHolder
 * </p>
 */
class LiveType2ViewHolder(convertView: View) :
    BaseHomeMatchItemViewHolder(convertView) {

    class HeaderClickListener(
        private val widget: HeaderType2Widget,
        private val holder: LiveType2ViewHolder,
        private val tournamentInfo: TournamentInfo,
        private val gameInfo: GameInfo,
    ) : (HeaderType2Widget) -> Unit {
        override fun invoke(p1: HeaderType2Widget) {
            // Only live_status 1 goes straight to watchLive; any other value, such as 0 or 2,
            // falls back to the button handler with the header widget as the view.
            if (gameInfo.live_status == 1) {
                //直接观看直播
                holder.watchLive(gameInfo)
            } else {
                holder.handleGameButtonClick(
                    view = widget, tournamentInfo = tournamentInfo, gameInfo = gameInfo
                )
            }
        }
    }


    class GameLiveClickListener(
        private val widget: GameItemWidget,
        private val holder: LiveType2ViewHolder,
        private val gameInfo: GameInfo,
        private val tournamentInfo: TournamentInfo,
    ) : (View, GameInfo) -> Unit {
        /**
         * Ignores the view and game passed in and always uses the widget and game captured at
         * construction, so each item needs its own listener.
         */
        override fun invoke(p1: View, p2: GameInfo) {
            holder.handleGameButtonClick(
                view = widget,
                tournamentInfo = tournamentInfo,
                gameInfo = gameInfo
            )
        }
    }

    class GameClickListener(
        private val widget: GameItemWidget,
        private val holder: LiveType2ViewHolder,
        private val gameInfo: GameInfo,
        private val tournamentInfo: TournamentInfo,
    ) : (View, GameInfo) -> Unit {
        /**
         * Like GameLiveClickListener, this uses the captured widget and game, but it routes to the
         * status handler.
         */
        override fun invoke(p1: View, p2: GameInfo) {
            holder.handleGameStatusClick(
                view = widget,
                tournamentInfo = tournamentInfo,
                gameInfo = gameInfo
            )
        }
    }
}
