package com.tencent.vesports.business.main.homepage.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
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

class SignTypeAdapter : ItemViewDelegate<Info, RecyclerView.ViewHolder>() {

    companion object SignTypeCompanion {
        /**
         * The map is in the companion, so every instance of this adapter shares it. It keeps at
         * most one task per holder.
         */
        private val pendingRunnables = mutableMapOf<RecyclerView.ViewHolder, Runnable>()
        /**
         * Tasks of holders that are detached but not yet recycled, restored when they reattach.
         */
        private val detachedRunnables = mutableMapOf<RecyclerView.ViewHolder, Runnable>()
        /**
         * This is created on first use of the companion. It then runs every pending task once per
         * 60,000 ms tick and reposts itself, with nothing that stops it. Holders whose list has left
         * the window with its screen, which gets no detach call, are dropped at each tick.
         */
        private val mainHandler = Handler(Looper.getMainLooper()).apply {
            val interval = 60 * 1000L
            val taskRunnable = object : Runnable {
                override fun run() {
                    pendingRunnables.keys.removeAll { it.itemView.parent != null && !it.itemView.isAttachedToWindow }
                    // The tick iterates the live map, so a task must not add or remove entries
                    // while it runs.
                    pendingRunnables.values.forEach { runnable ->
                        runnable.run()
                    }
                    // 下一次执行
                    postDelayed(this, interval)
                }
            }
            postDelayed(taskRunnable, interval)
        }
    }


    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        logI("onViewDetachedFromWindow")
        // Sets this holder's task aside, so ticks skip it until the holder is attached again.
        pendingRunnables.remove(holder)?.let { detachedRunnables[holder] = it }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        detachedRunnables.remove(holder)?.let { pendingRunnables[holder] = it }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        detachedRunnables.remove(holder)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val inflateLayout = LayoutInflater.from(context)
            .inflate(R.layout.item_home_match_tab_type_sign, parent, false)
        return SignTypeViewHolder(inflateLayout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Info) {
        val holder = holder as SignTypeViewHolder
        detachedRunnables.remove(holder)
        // 初始化 headerType2Widget
        val tournamentInfo = item.tournament_info
        val gameInfoList = tournamentInfo.game_info_list
        // An empty list hides the row and drops its task, so it shows nothing of an earlier item.
        if (gameInfoList.isEmpty()) {
            pendingRunnables.remove(holder)
            holder.itemView.visibility = View.INVISIBLE
            return
        }
        holder.itemView.visibility = View.VISIBLE
        val gameInfo = gameInfoList[0]
        // 头部赛事信息
        val headerType2Widget = holder.getView<HeaderType2Widget>(R.id.headerType2Widget)
        headerType2Widget?.let {
            it.setupHeader(tournamentInfo)

            // 添加点击事件
            ViewUtils.setDebounceOnClickListener(
                it,
                holder.HeaderType2ClickAction(it, tournamentInfo, gameInfo)
            )
        }


        val gameItemWidget = holder.getView<GameItemWidget>(R.id.gameItem)
        gameItemWidget?.let { widget ->
            widget.bindItem(
                gameInfo,
                holder.SignTypeGameClickAction(widget, gameInfo, tournamentInfo),
                holder.SignTypeGameOperationAction(widget, gameInfo, tournamentInfo),
            )



            widget.resetGameName()
            // Only button_status 4 is handled here. Other values leave the widget as bindItem and
            // resetGameName set it.
            if (gameInfo.button_status == 4) {
                widget.setDisabledState("报名成功")
            }
        }

        // A rebind replaces the holder's earlier task, so the tick never runs a stale item's task
        // twice.
        pendingRunnables[holder] =
            SignTypeViewHolder.SignTypeGameBindTask(holder, gameInfo)
    }

}
