package com.tencent.vesports.business.main.homepage.livecenter

import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.tencent.vesports.base.template.SimpleTabLayoutViewPager2Activity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Title: LiveCenterActivity.kt
 * <p>
 * Description: 直播中心页面
 * </p>
 */
@AndroidEntryPoint
class LiveCenterActivity : SimpleTabLayoutViewPager2Activity() {
    companion object {
        /**
         * The tab index travels under "selected_tab", the same key onInitData reads; use 0 or 1 to
         * match LiveCenterAdapter's tabs.
         */
        fun start(context: Context, selectedTab: Int) {
            context.startActivity(
                Intent(
                    context, LiveCenterActivity::class.java
                ).putExtra("selected_tab", selectedTab)
            )
        }
    }

    override fun getTabTitle(tabIndex: Int): CharSequence {
        // The index must stay below getItemCount (2), or the list lookup throws.
        return LiveCenterAdapter.getTabTitles()[tabIndex]
    }

    override fun setupViewPager(viewPager: ViewPager2) {
        viewPager.adapter = LiveCenterAdapter(this)
    }

    override fun onInitData() {
        super.onInitData()
        // 获取从哪个tab进入的
        val selectedTab = intent.getIntExtra("selected_tab", 0)
        // A missing extra falls back to 0, the live-center tab.
        setCurrentPage(selectedTab)
    }
}
