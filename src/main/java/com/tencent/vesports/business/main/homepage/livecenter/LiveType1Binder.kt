/*
 * Binds a tournament Info entry into a multitype list row. onCreateViewHolder inflates the row and
 * wraps it in LiveType1ViewHolder. Binding fills a header widget from the tournament and fills a
 * nested RecyclerView with one GameItemDelegate item per game. Header and game clicks go to
 * listener classes nested in LiveType1ViewHolder; each listener gets the holder and the tournament
 * data. Every bind builds a new MultiTypeAdapter for the nested list instead of reusing one.
 */
package com.tencent.vesports.business.main.homepage.livecenter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.tencent.vesports.R
import com.tencent.vesports.bean.main.resp.getHomeTournament.GameInfo
import com.tencent.vesports.bean.main.resp.getHomeTournament.Info
import com.tencent.vesports.business.main.homepage.adapter.GameItemDelegate
import com.tencent.vesports.business.main.homepage.widget.HeaderType2Widget
import com.tencent.vesports.utils.ViewUtils
import com.tencent.vesports.utils.recyclerview.setVerticalDivider

class LiveType1Binder : ItemViewDelegate<Info, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_live_center_type1, parent, false)
        return LiveType1ViewHolder(itemView)
    }

    /**
     * The holder is always cast to LiveType1ViewHolder, so this delegate only works with holders
     * from its own onCreateViewHolder. An empty game list hides the row and clears its game list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Info) {
        val tournamentHolder = holder as LiveType1ViewHolder
        val tournamentInfo = item.tournament_info
        val gameInfoList = tournamentInfo.game_info_list

        // INVISIBLE rather than GONE, so an empty row still takes up its space in the parent list.
        tournamentHolder.itemView.visibility = if (gameInfoList.isEmpty()) View.INVISIBLE else View.VISIBLE
        if (gameInfoList.isNotEmpty()) {
            val firstGameInfo = gameInfoList[0] // 获取数组中的第一个GameInfo对象
            val headerType2Widget = tournamentHolder.itemView.findViewById<HeaderType2Widget>(R.id.headerType2Widget)
            // Each findViewById result is null-checked, so a layout without the header skips the
            // header step but still binds the game list.
            if (headerType2Widget != null) {
                headerType2Widget.setupHeader(tournamentInfo)
                // Only with exactly one game does the title change: short_name "ABC" and game_name
                // "X" give "ABC X直播间". With two or more games the title stays as setupHeader set
                // it.
                if (gameInfoList.size == 1) {
                    headerType2Widget.setTitle(tournamentInfo.short_name + " " + firstGameInfo.game_name + "直播间")
                }
                // The header listener gets the whole game list as well as its first entry, and the
                // click is routed through the debounce helper.
                ViewUtils.setDebounceOnClickListener(headerType2Widget,
                    LiveType1ViewHolder.HeaderClickListener(headerType2Widget, tournamentHolder, tournamentInfo, gameInfoList, firstGameInfo))
            }

            val recyclerGames = tournamentHolder.itemView.findViewById<RecyclerView>(R.id.recycler_tournaments)
            if (recyclerGames != null) {
                // A new adapter on each bind means a recycled row never keeps the previous item's
                // game adapter.
                val adapterGames = MultiTypeAdapter().apply {
                    register(GameInfo::class.java,GameItemDelegate(
                        true,
                        LiveType1ViewHolder.GameClickListener(tournamentHolder, tournamentInfo),
                        LiveType1ViewHolder.GameItemClickListener(tournamentHolder, tournamentInfo)
                    )
                    )
                }
                adapterGames.items = gameInfoList
                recyclerGames.setHasFixedSize(true)
                recyclerGames.setVerticalDivider()
                recyclerGames.adapter = adapterGames
            }
        } else {
            // Without this, a recycled holder whose new item has no games would keep showing the
            // games from its previous binding.
            tournamentHolder.itemView.findViewById<RecyclerView>(R.id.recycler_tournaments)?.adapter = null
        }
    }

}
