/*
 * Supplies the three fixed pages of a ViewPager2 tab strip, building each fragment when the pager
 * asks for its position. Every newly built fragment is also stored in the matching lateinit field,
 * so callers can reach the latest instance of each page. Reading one of those fields before its
 * page has been created throws UninitializedPropertyAccessException.
 */
package com.tencent.vesports.business.main.holdMatch.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tencent.vesports.business.main.holdMatch.subFragment.ApplyingMatchFragment
import com.tencent.vesports.business.main.holdMatch.subFragment.ApprovedMatchFragment
import com.tencent.vesports.business.main.holdMatch.subFragment.JudgmentFragment

class HoldMatchTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    // 申请中 0
    private val applyingTabIndex = 0

    // 已通过 1
    private val approvedTabIndex = 1

    // 评审中 2
    private val judgmentTabIndex = 2

    /**
     * Must equal the number of index constants handled in createFragment, or pages go missing or
     * fall into the else branch.
     */
    private val tabCount = 3

    // 申请中的fragment
    lateinit var applyingMatchFragment: ApplyingMatchFragment

    // 已通过的fragment
    lateinit var approvedMatchFragment: ApprovedMatchFragment

    // 评审中的fragment
    lateinit var judgmentFragment: JudgmentFragment

    override fun getItemCount(): Int =
        tabCount

    /**
     * Any position other than 0, 1 or 2 is served as the applying page and overwrites
     * applyingMatchFragment.
     */
    override fun createFragment(position: Int): Fragment =
        when (position) {
            applyingTabIndex -> {
                ApplyingMatchFragment().also {
                    applyingMatchFragment = it
                }
            }
            approvedTabIndex -> {
                ApprovedMatchFragment().also {
                    approvedMatchFragment = it
                }
            }
            judgmentTabIndex -> {
                JudgmentFragment().also {
                    judgmentFragment = it
                }
            }
            else -> {
                ApplyingMatchFragment().also {
                    applyingMatchFragment = it
                }
            }
        }
}
