/*
 * Binds one tournament Info to a match card whose layout may lack any of the widgets, since each
 * view is looked up by id and skipped when absent. Headers send clicks to the tournament handler.
 * A nested RecyclerView lists the tournament's games through GameItemDelegate, and a collect
 * button folds the card. The collected flag is written back onto the TournamentInfo, so rebinding
 * the same data restores the folded state.
 */
package com.tencent.vesports.business.main.homepage.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.tencent.vesports.R
import com.tencent.vesports.bean.main.resp.getHomeTournament.Info
import com.tencent.vesports.business.main.homepage.widget.HeaderType1Widget
import com.tencent.vesports.business.main.homepage.widget.HeaderType2Widget
import com.tencent.vesports.business.main.homepage.widget.LiveGridAndMoreLayout
import com.tencent.vesports.utils.goneView
import com.tencent.vesports.utils.recyclerview.setVerticalDivider
import com.tencent.vesports.utils.setDebounceOnClickListener
import com.tencent.vesports.utils.showView
import com.tencent.vesports.widget.state.ListenActivateImageButton

class HomeMatchItemViewHolder(itemView: View) : BaseHomeMatchItemViewHolder(itemView) {

    fun bindItem(item: Info) {
        val tournamentInfo = item.tournament_info
        itemView.findViewById<HeaderType1Widget>(R.id.headerType1Widget)?.let { widget ->
            widget.setupHeader(tournamentInfo)
            widget.setDebounceOnClickListener {
                handleTournamentClick(tournamentInfo, it)
            }
        }
        itemView.findViewById<HeaderType2Widget>(R.id.headerType2Widget)?.let { widget ->
            widget.setupHeader(tournamentInfo)
            widget.setDebounceOnClickListener {
                handleTournamentClick(tournamentInfo, it)
            }
        }
        itemView.findViewById<LiveGridAndMoreLayout>(R.id.liveGridLayout)?.let { widget ->
            widget.showTournament(tournamentInfo)
        }
        itemView.findViewById<RecyclerView>(R.id.rv_home_match_game_list)?.also { rv ->
            if (tournamentInfo.game_info_list.isEmpty()) {
                // Clearing the adapter stops a recycled holder from still showing the previous
                // tournament's games.
                rv.adapter = null
                rv.goneView()
            } else {
                rv.showView()
                // A new adapter is built on each bind, so the click lambdas capture this
                // tournamentInfo.
                val adapter = MultiTypeAdapter().apply {
                    register(GameItemDelegate({ view, gameInfo ->
                        handleGameStatusClick(view, tournamentInfo, gameInfo)
                    }, { view, gameInfo ->
                        handleGameButtonClick(view, tournamentInfo, gameInfo)
                    }))
                }
                adapter.items = tournamentInfo.game_info_list
                rv.apply {
                    setHasFixedSize(true)
                    // All nested game lists share one pool, so GameItemWidget rows that leave one
                    // card can be reused by another.
                    setRecycledViewPool(gameListViewPool)
                    setVerticalDivider()
                    this.adapter = adapter
                }
            }
        }
        itemView.findViewById<ListenActivateImageButton>(R.id.btn_home_match_game_list_more)
            ?.let { button ->
                button.isActivated = tournamentInfo.isCollected
                // Applies the saved folded state before any click.
                updateVisibility(tournamentInfo.isCollected)
                // Computed once per bind and captured by the listener. For example, live_status
                // values [0, 1] give one entry and keep the grid, while [0, 0] give none and hide
                // it.
                val livingList = tournamentInfo.game_info_list.filter { it.live_status == 1 }
                // Runs after updateVisibility, which shows the grid whenever the card is unfolded.
                // This line hides the grid again when nothing is live.
                if (livingList.isEmpty()) itemView.findViewById<View>(R.id.liveGridLayout)?.goneView()
                // Passes true only when there are two or more games.
                setFooterVisible(tournamentInfo.game_info_list.size >= 2)
                button.setDebounceOnClickListener {
                    it.isActivated = !it.isActivated
                    // The button is toggled first, then its new state is written to the data so it
                    // survives rebinding.
                    tournamentInfo.isCollected = it.isActivated
                    updateVisibility(tournamentInfo.isCollected)
                    if (livingList.isEmpty()) itemView.findViewById<View>(R.id.liveGridLayout)?.goneView()
                }
            }
    }

    companion object {

        val sharedViewPool = RecyclerView.RecycledViewPool()

        private val gameListViewPool = RecyclerView.RecycledViewPool()
    }

    private fun updateVisibility(isCollected: Boolean) {
        if (isCollected) {
            itemView.findViewById<View>(R.id.liveGridLayout)?.goneView()
            itemView.findViewById<View>(R.id.rv_home_match_game_list)?.goneView()
            itemView.findViewById<View>(R.id.view_footer_divider)?.goneView()
        } else {
            itemView.findViewById<View>(R.id.liveGridLayout)?.showView()
            itemView.findViewById<View>(R.id.rv_home_match_game_list)?.showView()
            itemView.findViewById<View>(R.id.view_footer_divider)?.showView()
        }
    }
}
