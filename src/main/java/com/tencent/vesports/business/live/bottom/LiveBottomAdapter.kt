/*
 * Supplies the pages of the live bottom pager: page 0 is chat and later pages are web pages whose
 * URLs are built from playInfo. Item ids come from playInfo, so pages are rebuilt when it is
 * swapped.
 */
package com.tencent.vesports.business.live.bottom

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tencent.vesports.bean.live.resp.getLiveDetail.LivePlayInfo
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.UrlConfig

class LiveBottomAdapter(
    fragmentActivity: FragmentActivity,
    var playInfo: LivePlayInfo
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        // A fourth page exists only when isMoreLive is true.
        return if (playInfo.isMoreLive) 4 else 3
    }

    private val chatIndex = 0
    override fun createFragment(position: Int): Fragment {
        //根据索引创建Fragment
        if (position == chatIndex) {
            return ChatFragment().apply {
                arguments = Bundle().apply { putInt("item", position + 1) }
            }
        }
        val webUrl = UrlConfig.matchLiveDetailUrl.format(
            playInfo.tournament_id,
            playInfo.game,
            "${if (position > 0) position - 1 else 0}"
        )
        return ScheduleFragment().apply {
            arguments = Bundle().apply {
                putString("webUrl", webUrl)
            }
            logI(this@LiveBottomAdapter, "createSchedeuleFragment weburl = $webUrl")
        }
    }

    /**
     * 由于会动态创建Fragment，这里就返回一个唯一的id来表示
     */
    override fun getItemId(position: Int): Long {
        if (position == chatIndex) return 0L
        // A new tournament or game gives new ids, so web pages are rebuilt while chat, always id
        // 0, is kept.
        return "${playInfo.tournament_id}${playInfo.game}$position".hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // ViewPager2 drops saved pages whose id no current position produces.
        return (0 until itemCount).any { getItemId(it) == itemId }
    }
}
