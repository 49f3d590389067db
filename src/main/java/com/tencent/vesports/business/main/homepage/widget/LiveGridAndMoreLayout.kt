/*
 * Lists the games whose live_status is 1 in a horizontal row, latest updated_time first, and hides
 * the whole view when none match. Each showTournament call rebuilds the layout manager and
 * adapter, so the same view can be filled again. Dragging past the end of the row and tapping the
 * separate entry view both open the live center.
 */
package com.tencent.vesports.business.main.homepage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.tencent.vesports.R
import com.tencent.vesports.bean.main.resp.getHomeTournament.GameInfo
import com.tencent.vesports.bean.main.resp.getHomeTournament.TournamentInfo
import com.tencent.vesports.business.main.homepage.adapter.GoToLiveCenterAdapter
import com.tencent.vesports.business.main.homepage.adapter.HomeMatchItemViewHolder
import com.tencent.vesports.business.main.homepage.adapter.LiveListItemAdapter
import com.tencent.vesports.utils.ViewUtils
import com.tencent.vesports.utils.recyclerview.DividerDecorations
import com.tencent.vesports.widget.DragToMoreRecyclerView

/**
 * 首页直播栏位：横向展示直播中的赛事，超过两个时在列表末尾追加进入直播中心的入口
 */
class LiveGridAndMoreLayout constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    private val recyclerView: DragToMoreRecyclerView
    private val liveCenterView: View

    init {
        inflate(context, R.layout.inflate_home_match_list_live_grid, this)
        recyclerView = findViewById(R.id.recyclerView)
        liveCenterView = findViewById(R.id.ll_live_center)
    }

    /**
     * With 3 games the items are [g1, g2, g3, 1] and liveCenterView is gone. With 1 or 2 games
     * only the games are listed and liveCenterView is shown.
     */
    fun showTournament(tournamentInfo: TournamentInfo) {
        val games = tournamentInfo.game_info_list.filter {
            it.live_status == 1
        }.sortedWith(UpdatedTimeComparator())
        if (games.isEmpty()) {
            ViewUtils.goneView(this)
            return
        }
        ViewUtils.showView(this)
        if (games.size > 2) {
            ViewUtils.goneView(liveCenterView)
        } else {
            ViewUtils.showView(liveCenterView)
        }
        recyclerView.apply {
            layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            // 先移除已有的分割线，避免重复添加
            if (itemDecorationCount > 0) removeItemDecorationAt(0)
            // Removing only index 0 is enough because each call adds exactly one decoration, which
            // keeps the count at one.
            addItemDecoration(DividerDecorations.createHorizontalSpacer(context))
            setHasFixedSize(true)
            setRecycledViewPool(HomeMatchItemViewHolder.sharedViewPool)
            adapter = MultiTypeAdapter().also {
                it.register(GameInfo::class.java, LiveListItemAdapter())
                // javaObjectType registers java.lang.Integer, the class of the boxed 1 placed in
                // items; the primitive int class would not match it.
                it.register(Int::class.javaObjectType, GoToLiveCenterAdapter())
                val items = mutableListOf<Any>()
                items.addAll(games)
                if (games.size > 2) items.add(1)
                it.items = items
            }
            // Dragging past the last item opens the live center, just like tapping the entry.
            onDragToEnd = LiveCenterDragToEndAction
        }
        liveCenterView.setOnClickListener(LiveCenterClickListener)
    }

}
