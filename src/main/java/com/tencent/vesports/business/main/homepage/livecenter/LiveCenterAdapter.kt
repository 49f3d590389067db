/*
 * Supplies the two live center pages to ViewPager2, along with the tab titles in the same order.
 */
package com.tencent.vesports.business.main.homepage.livecenter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Title: LiveCenterAdapter.kt
 * <p>
 * Description: 直播中心页面
 * </p>
 */
class LiveCenterAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    companion object {
        /** 每个tab的title */
        private val tabTitles = mutableListOf(
            "直播中心", "已订阅"
        )

        fun getTabTitles(): List<String> {
            return tabTitles
        }
    }

    /**
     * This must stay equal to the size of tabTitles, since titles are looked up by the same
     * position.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 also gets the subscribed page.
        return when (position) {
            0 -> LiveCenterFragment()
            1 -> LiveSubscribedFragment()
            else -> LiveSubscribedFragment()
        }
    }
}
