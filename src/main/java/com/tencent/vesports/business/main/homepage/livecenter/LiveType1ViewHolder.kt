/*
 * Click handlers for items in LiveType1ViewHolder, each a function object that captures the holder
 * and the tournament. Each one forwards a click to one of the holder's handle methods. The header
 * listener chooses between a game action and a tournament action, while both game listeners pass
 * on the view and game the widget reports.
 */
package com.tencent.vesports.business.main.homepage.livecenter

import android.view.View
import com.tencent.vesports.bean.main.resp.getHomeTournament.GameInfo
import com.tencent.vesports.bean.main.resp.getHomeTournament.TournamentInfo
import com.tencent.vesports.business.main.homepage.adapter.BaseHomeMatchItemViewHolder
import com.tencent.vesports.business.main.homepage.widget.HeaderType2Widget

/**
 * Title: LiveType1ViewHolder.kt
 * <p>
 * Description: 直播中心子布局的ViewHolder
 * </p>
 */
class LiveType1ViewHolder(convertView: View) :
    BaseHomeMatchItemViewHolder(convertView) {
    class HeaderClickListener(
        private val widget: HeaderType2Widget,
        private val holder: LiveType1ViewHolder,
        private val tournamentInfo: TournamentInfo,
        private val gameInfoList: List<GameInfo>,
        private val gameInfo: GameInfo,
    ) : (HeaderType2Widget) -> Unit {
        override fun invoke(p1: HeaderType2Widget) {
            // With exactly one game, the header acts as that game's button, using the captured
            // gameInfo rather than the list entry. With zero games, or two or more (for example
            // three), it goes to handleTournamentClick.
            if (gameInfoList.size == 1) {
                holder.handleGameButtonClick(
                    view = widget, tournamentInfo = tournamentInfo, gameInfo = gameInfo
                )
            } else {
                holder.handleTournamentClick(
                    tournamentInfo, it = widget
                )
            }
        }
    }

    class GameItemClickListener(
        private val holder: LiveType1ViewHolder,
        private val tournamentInfo: TournamentInfo,
    ) : (View, GameInfo) -> Unit {
        override fun invoke(p1: View, p2: GameInfo) {
            holder.handleGameButtonClick(
                view = p1, tournamentInfo = tournamentInfo, gameInfo = p2
            )
        }
    }

    class GameClickListener(
        private val holder: LiveType1ViewHolder,
        private val tournamentInfo: TournamentInfo,
    ) : (View, GameInfo) -> Unit {
        /**
         * Receives the same arguments as GameItemClickListener, but routes them to the status
         * handler instead of the button handler.
         */
        override fun invoke(p1: View, p2: GameInfo) {
            holder.handleGameStatusClick(
                view = p1, tournamentInfo = tournamentInfo, gameInfo = p2
            )
        }
    }
}
