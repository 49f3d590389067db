/*
 * Holds a countdown task and three click callbacks for a sign-type match card. The callbacks
 * ignore the arguments they are invoked with. Instead they forward the widget, tournament and game
 * captured at construction to the base holder's click handlers, which they can reach because they
 * are inner classes.
 */
package com.tencent.vesports.business.main.homepage.adapter

import android.view.View
import com.tencent.vesports.R
import com.tencent.vesports.bean.main.resp.getHomeTournament.GameInfo
import com.tencent.vesports.bean.main.resp.getHomeTournament.TournamentInfo
import com.tencent.vesports.business.main.homepage.widget.GameItemWidget
import com.tencent.vesports.business.main.homepage.widget.HeaderType2Widget

class SignTypeViewHolder(convertView: View) : BaseHomeMatchItemViewHolder(convertView) {

    /**
     * Nested rather than inner, so it takes the holder explicitly. Each run refreshes the gameItem
     * widget's countdown if that view exists.
     */
    class SignTypeGameBindTask(
        private val holder: SignTypeViewHolder,
        private val gameInfo: GameInfo
    ) : Runnable {

        override fun run() {
            holder.itemView.findViewById<GameItemWidget>(R.id.gameItem)?.updateCountdown(gameInfo)
        }
    }

    inner class HeaderType2ClickAction(
        private val thisApply: HeaderType2Widget,
        private val tournamentInfo: TournamentInfo,
        private val gameInfo: GameInfo
    ) : (HeaderType2Widget) -> Unit {
        override fun invoke(p1: HeaderType2Widget) {
            handleGameStatusClick(thisApply, tournamentInfo, gameInfo)
        }
    }

    /**
     * Operation clicks go to handleGameButtonClick, while SignTypeGameClickAction below sends item
     * clicks to handleGameStatusClick.
     */
    inner class SignTypeGameOperationAction(
        private val thisApply: GameItemWidget,
        private val gameInfo: GameInfo,
        private val tournamentInfo: TournamentInfo
    ) : (View, GameInfo) -> Unit {
        override fun invoke(p1: View, p2: GameInfo) {
            handleGameButtonClick(thisApply, tournamentInfo, gameInfo)
        }
    }

    inner class SignTypeGameClickAction(
        private val thisApply: GameItemWidget,
        private val gameInfo: GameInfo,
        private val tournamentInfo: TournamentInfo
    ) : (View, GameInfo) -> Unit {
        override fun invoke(p1: View, p2: GameInfo) {
            handleGameStatusClick(thisApply, tournamentInfo, gameInfo)
        }
    }
}
