package com.tencent.vesports.business.main.homepage.adapter

import android.view.View
import com.tencent.vesports.bean.main.resp.getHomeTournament.GameInfo
import com.tencent.vesports.bean.main.resp.getHomeTournament.TournamentInfo

/**
 * The live row's click actions; all click handling comes from BaseHomeMatchItemViewHolder.
 */
class HomeMatchItemLiveViewHolder(itemView: View) : BaseHomeMatchItemViewHolder(itemView) {

    /** Game row tap: handled by the game's status. */
    class LiveSubscribeAction(
        private val holder: HomeMatchItemLiveViewHolder,
        private val gameInfo: GameInfo,
        private val tournamentInfo: TournamentInfo,
    ) : (View, GameInfo) -> Unit {
        override fun invoke(p1: View, p2: GameInfo) {
            holder.handleGameStatusClick(p1, tournamentInfo, gameInfo)
        }
    }

    /** Operation button tap: handled as the game's button. */
    class LiveOperationAction(
        private val holder: HomeMatchItemLiveViewHolder,
        private val gameInfo: GameInfo,
        private val tournamentInfo: TournamentInfo,
    ) : (View, GameInfo) -> Unit {
        override fun invoke(p1: View, p2: GameInfo) {
            holder.handleGameButtonClick(p1, tournamentInfo, gameInfo)
        }
    }

    /** Whole-row tap: watches the live stream. */
    class LiveItemClickAction(
        private val holder: HomeMatchItemLiveViewHolder,
        private val gameInfo: GameInfo,
    ) : (View) -> Unit {
        override fun invoke(p1: View) {
            holder.watchLive(gameInfo)
        }
    }
}
