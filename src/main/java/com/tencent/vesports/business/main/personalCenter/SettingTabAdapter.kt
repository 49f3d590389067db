package com.tencent.vesports.business.main.personalCenter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tencent.vesports.business.chat.ChatRoomListFragment
import com.tencent.vesports.business.main.personalCenter.subFragment.MatchMsgFragment
import com.tencent.vesports.business.main.personalCenter.subFragment.SystemMsgFragment

/**
 * Supplies the three message pages. The indices and count must match the tabs and indices in
 * PersonalCenterFragment.
 */
class SettingTabAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private var matchTabIndex = 0
    private val chatTabIndex = 1
    private val systemTabIndex = 2

    // Total number of tabs
    private val tabCount = 3

    /**
     * Must equal the number of tabs in the layout; the page-change callback selects a tab by the
     * same position.
     */
    override fun getItemCount(): Int {
        return tabCount
    }

    /**
     * FragmentStateAdapter may call this again after a page's fragment is destroyed, so each call
     * returns a new instance with an empty arguments bundle.
     */
    override fun createFragment(position: Int): Fragment {
        // Here, you can get the corresponding Fragment based on the position and return it.
        return when (position) {
            matchTabIndex -> {
                val fragment = MatchMsgFragment()
                fragment.arguments = Bundle().apply {
                    // Data can be passed through the 'arguments' Bundle.
                }
                fragment
            }
            chatTabIndex -> {
                val fragment = ChatRoomListFragment()
                fragment.arguments = Bundle().apply {
                    // Data can be passed through the 'arguments' Bundle.
                }
                fragment
            }
            systemTabIndex -> {
                val fragment = SystemMsgFragment()
                fragment.arguments = Bundle().apply {
                    // Data can be passed through the 'arguments' Bundle.
                }
                fragment
            }
            else -> {
                // With three items, positions are only 0 to 2. Any other position falls back to
                // the match page.
                val fragment = MatchMsgFragment()
                fragment.arguments = Bundle().apply {
                    // Data can be passed through the 'arguments' Bundle.
                }
                return fragment
            }
        }
    }
}
