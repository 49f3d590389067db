/*
 * Supplies the two pages of a ViewPager2 tab set, building a new fragment for each position
 * requested, while the tab captions sit in a shared companion list.
 */
package com.tencent.vesports.business.main.findMatch.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tencent.vesports.business.main.homepage.HomeMatchTabAllFragment
import com.tencent.vesports.business.main.homepage.HomeMatchTabSignFragment

class FindMatchTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    companion object {
        /**
         * Two captions, in the same order as the positions createFragment handles.
         */
        val tabTitles = arrayListOf("全部", "报名中")
    }

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                HomeMatchTabAllFragment()
            }
            1 -> {
                HomeMatchTabSignFragment()
            }
            else -> {
                // Only positions 0 and 1 exist, matching getItemCount; any other index throws.
                throw Exception()
            }
        }
    }
}
