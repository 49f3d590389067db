/*
 * Shows the live bottom panel: a header with the game logo, tournament and sponsor names and a
 * subscribe button, above a tabbed pager of chat and web pages. bindPlayInfo fills all of it from
 * one LivePlayInfo, creating the adapter on the first call and reusing it on later calls.
 * setSubscribeBtnState can also be called on its own to update the button when the subscription
 * state changes.
 */
package com.tencent.vesports.business.live.bottom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.base.ResourceUtil
import com.tencent.vesports.bean.live.resp.getLiveDetail.LivePlayInfo
import com.tencent.vesports.business.live.events.PlaceholderEvent
import com.tencent.vesports.databinding.LiveBottomViewLayoutBinding

class LiveBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = LiveBottomViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindPlayInfo(playInfo: LivePlayInfo) {
        if (binding.livePager.adapter == null) {
            // Requires the view's context to be a FragmentActivity; any other context throws
            // ClassCastException here.
            binding.livePager.adapter = LiveBottomAdapter(context as FragmentActivity, playInfo)
        } else {
            (binding.livePager.adapter as LiveBottomAdapter).apply {
                this.playInfo = playInfo
                // The refresh checks item ids, so only pages whose tournament or game changed are
                // recreated.
                notifyDataSetChanged()
            }
        }
        Glide.with(context).load(playInfo.gameLogo).into(binding.gameIcon)
        binding.tournamentName.text = playInfo.tournament_name
        binding.sponsorName.text = playInfo.sponsor.name
        setSubscribeBtnState(playInfo.isSubscription)
        // Attaches a new mediator on each call, which links the tabs to the pager again and
        // relabels them by position.
        TabLayoutMediator(binding.liveTabs, binding.livePager, TabTextStrategy).attach()
    }

    fun setSubscribeBtnState(subscribed: Boolean) {
        if (subscribed) {
            binding.subscibeBtn.text = "订阅成功"
            binding.subscibeBtn.setTextColor(ResourceUtil.getColorRes(context, R.color.tga_color_c6))
            binding.subscibeBtn.setBackgroundResource(R.drawable.hold_match_game_item_status_subsribed_bg)
            // Clearing the listener stops clicks from posting once the user is subscribed.
            binding.subscibeBtn.setOnClickListener(null)
        } else {
            binding.subscibeBtn.text = "订阅直播"
            binding.subscibeBtn.setTextColor(Color.WHITE)
            binding.subscibeBtn.setBackgroundResource(R.drawable.hold_match_game_item_status_book_bg)
            // Each state sets the text, colour, background and listener together, so nothing from
            // the other state is left behind.
            binding.subscibeBtn.setOnClickListener(SubscribeClickListener)
        }
    }

    /**
     * A click only posts a PlaceholderEvent on "live_subscribe". The button changes only when
     * setSubscribeBtnState is called again.
     */
    private object SubscribeClickListener : OnClickListener {
        override fun onClick(v: View?) {
            LiveEventBus.get("live_subscribe", PlaceholderEvent::class.java).post(
                PlaceholderEvent)
        }
    }

    private object TabTextStrategy : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            tab.text = when (position) {
                0 -> "弹幕聊天"
                1 -> "比赛奖励"
                2 -> "赛程安排"
                // The label for position 3 shows only when isMoreLive makes the pager four pages
                // long.
                3 -> "更多直播"
                else -> ""
            }
        }
    }
}
