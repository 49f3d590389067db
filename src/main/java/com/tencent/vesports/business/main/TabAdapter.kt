/*
 * Supplies the three main-screen pages to a ViewPager: find match, hold match and personal center.
 * The personal-center page is created with the chosen default tab passed in its arguments.
 */
package com.tencent.vesports.business.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tencent.vesports.business.main.findMatch.FindMatchFragment
import com.tencent.vesports.business.main.holdMatch.HoldMatchFragment
import com.tencent.vesports.business.main.personalCenter.PersonalCenterFragment

class TabAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var defaultTab: Int = 0

    /**
     * Only affects personal-center fragments created after this call, because the value is copied
     * into their Bundle at creation.
     */
    fun setDefaultTab(defaultTab: Int) {
        this.defaultTab = defaultTab
    }

    /**
     * Positions outside 0..2 also yield a personal-center fragment. With a count of 3, the pager
     * asks only for positions 0, 1 and 2.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> FindMatchFragment()//发现比赛
            1 -> HoldMatchFragment()//举办比赛
            2 -> createPersonalCenterFragment()//个人中心
            else -> createPersonalCenterFragment()
        }
    }

    private fun createPersonalCenterFragment(): PersonalCenterFragment {
        val personalCenterFragment = PersonalCenterFragment()
        val bundle = Bundle()
        // For example, after setDefaultTab(1), position 2 yields a fragment whose arguments hold
        // defaultTab = 1.
        bundle.putInt("defaultTab", defaultTab)
        personalCenterFragment.arguments = bundle
        return personalCenterFragment
    }

    override fun getCount(): Int = 3
}
