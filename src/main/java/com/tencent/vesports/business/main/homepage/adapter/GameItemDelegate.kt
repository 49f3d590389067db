/*
 * Renders each GameInfo as a GameItemWidget in a multitype list and refreshes each bound row's
 * countdown once a minute. Binding registers a refresh Runnable for the holder in a map shared by
 * every delegate instance. Detaching moves that Runnable to a second map, attaching moves it back,
 * and recycling drops the parked one. A single main-looper task started by the companion prunes
 * off-window holders and runs every registered Runnable on each tick. Binding, the attach
 * callbacks and the handler all run on the main thread, so the plain maps are used without
 * locking.
 */
package com.tencent.vesports.business.main.homepage.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ViewDelegate
import com.tencent.vesports.bean.main.resp.getHomeTournament.GameInfo
import com.tencent.vesports.business.main.homepage.widget.GameItemWidget

/**
 * 游戏项代理
 */
class GameItemDelegate(
    private val showSubscribedState: Boolean,
    private val onItemClick: ((View, GameInfo) -> Unit),
    private val onOperationClick: ((View, GameInfo) -> Unit)
) : ViewDelegate<GameInfo, GameItemWidget>() {

    /**
     * Used when the subscribed label is not wanted. HomeMatchItemViewHolder registers the delegate
     * this way, so showSubscribedState is false there.
     */
    constructor(
        onItemClick: ((View, GameInfo) -> Unit),
        onOperationClick: ((View, GameInfo) -> Unit)
    ) : this(false, onItemClick, onOperationClick)

    override fun onCreateView(context: Context): GameItemWidget {
        return GameItemWidget(context).apply {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to
            // the content.
            layoutParams = RecyclerView.LayoutParams(-1, -2)
        }
    }

    override fun onBindView(view: GameItemWidget, item: GameInfo) {
        view.bindItem(item, onItemClick, onOperationClick)

        // 如果显示订阅成功状态且 button_status 为 4，则调用 setDisabledState
        if (showSubscribedState && item.button_status == 4) {
            view.setDisabledState("订阅成功")
        }
    }

    override fun onBindView(holder: ViewDelegate.Holder<GameItemWidget>, view: GameItemWidget, item: GameInfo) {
        super.onBindView(holder, view, item)
        // Without this removal, a holder rebound while detached would have its new Runnable
        // overwritten on the next attach by the stale one holding the old item.
        detachedRunnables.remove(holder)

        // 登记该ViewHolder每分钟执行的刷新任务
        pendingRunnables[holder] = Runnable {
            // Captures this binding's view and item, so a rebind replaces the holder's Runnable
            // instead of adding another.
            view.updateCountdown(item)
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewDelegate.Holder<GameItemWidget>) {
        super.onViewDetachedFromWindow(holder)
        // Setting the entry aside stops the timer until the holder is attached again.
        pendingRunnables.remove(holder)?.let { detachedRunnables[holder] = it }
    }

    override fun onViewAttachedToWindow(holder: ViewDelegate.Holder<GameItemWidget>) {
        super.onViewAttachedToWindow(holder)
        detachedRunnables.remove(holder)?.let { pendingRunnables[holder] = it }
    }

    override fun onViewRecycled(holder: ViewDelegate.Holder<GameItemWidget>) {
        super.onViewRecycled(holder)
        detachedRunnables.remove(holder)
    }

    companion object {
        // 存储每个ViewHolder对应的刷新Runnable
        private val pendingRunnables: MutableMap<RecyclerView.ViewHolder, Runnable> =
            mutableMapOf()

        private val detachedRunnables: MutableMap<RecyclerView.ViewHolder, Runnable> =
            mutableMapOf()

        private val handler = Handler(Looper.getMainLooper())

        /**
         * Starts once, when the companion is first used. It re-posts itself every 60000 ms (60 s)
         * and is never cancelled. Holders whose list has left the window with its screen, which
         * gets no detach call, are dropped at each tick.
         */
        init {
            // 每分钟执行一次所有已登记的刷新任务
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // Removing keys also removes their map entries. Holders whose itemView has no
                    // parent are kept.
                    pendingRunnables.keys.removeAll { it.itemView.parent != null && !it.itemView.isAttachedToWindow }
                    for (runnable in pendingRunnables.values) {
                        runnable.run()
                    }
                    handler.postDelayed(this, 60000)  // 每分钟执行一次
                }
            }, 60000)  // 每分钟执行一次
        }
    }
}
