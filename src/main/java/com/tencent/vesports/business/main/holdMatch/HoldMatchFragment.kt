/*
 * Hosts a three-tab pager for organising matches. A ViewPager2 is fed by HoldMatchTabAdapter, and
 * a TabLayout gets a custom TextView with a fixed caption on each tab. Tab taps move the pager
 * through TabSelectedListener. Swipes move the tab strip through a page-change callback, which
 * also records the index in selectedTab. The selected tab is drawn at 16dp bold and the others at
 * 14dp normal.
 */
package com.tencent.vesports.business.main.holdMatch

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.tencent.vesports.R
import com.tencent.vesports.base.view.VesBaseFragment
import com.tencent.vesports.business.main.holdMatch.adapter.HoldMatchTabAdapter
import com.tencent.vesports.utils.FitsWindowInsetsUtil

class HoldMatchFragment : VesBaseFragment() {

    private var tabAdapter: HoldMatchTabAdapter? = null
    /**
     * -1 means no page has been recorded yet; the page-change callback updates it on every swipe
     * or tab change.
     */
    private var selectedTab = -1

    fun setSelectedTab(selectedTab:Int){
        this.selectedTab = selectedTab
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_hold_match, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The with block brings FitsWindowInsetsUtil's extension into scope so it can be applied
        // to the tab strip view.
        with(FitsWindowInsetsUtil) { requireView().findViewById<View>(R.id.hold_match_tabs).fixFitsWindowInsets() }

        tabAdapter = HoldMatchTabAdapter(this)
        requireView().findViewById<ViewPager2>(R.id.hold_match_view_pager).adapter = tabAdapter

        // These lines need the TabLayout to already hold three tabs. getTabAt returns null for a
        // missing index, which would skip setCustomView and make the later casts fail.
        requireView().findViewById<TabLayout>(R.id.hold_match_tabs).getTabAt(0)?.setCustomView(R.layout.find_match_tab_item)
        requireView().findViewById<TabLayout>(R.id.hold_match_tabs).getTabAt(1)?.setCustomView(R.layout.find_match_tab_item)
        requireView().findViewById<TabLayout>(R.id.hold_match_tabs).getTabAt(2)?.setCustomView(R.layout.find_match_tab_item)

        (requireView().findViewById<TabLayout>(R.id.hold_match_tabs).getTabAt(0)?.customView as TextView).text = "我要办赛"
        (requireView().findViewById<TabLayout>(R.id.hold_match_tabs).getTabAt(0)?.customView as TextView).
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)

        (requireView().findViewById<TabLayout>(R.id.hold_match_tabs).getTabAt(0)?.customView as TextView).
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))

        (requireView().findViewById<TabLayout>(R.id.hold_match_tabs).getTabAt(1)?.customView as TextView).text = "我的比赛"

        (requireView().findViewById<TabLayout>(R.id.hold_match_tabs).getTabAt(2)?.customView as TextView).text = "比赛管理"

        requireView().findViewById<TabLayout>(R.id.hold_match_tabs)
            .addOnTabSelectedListener(TabSelectedListener(this))

        requireView().findViewById<ViewPager2>(R.id.hold_match_view_pager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // setScrollPosition moves the indicator to the new page with no offset. select()
                // then triggers the tab listener, which restyles the tabs and writes currentItem
                // back to the page already shown.
                requireView().findViewById<TabLayout>(R.id.hold_match_tabs).setScrollPosition(position, 0f , true)
                requireView().findViewById<TabLayout>(R.id.hold_match_tabs).getTabAt(position)?.select()
                setSelectedTab(position)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps the pager and the text styling in step with tab selection; it holds the fragment so it
     * can look up the pager on each call.
     */
    class TabSelectedListener(private val fragment: HoldMatchFragment) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Tab position equals page index, so a tap on tab 2 shows page 2.
            fragment.requireView().findViewById<ViewPager2>(R.id.hold_match_view_pager).currentItem = tab.position
            (tab.customView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            (tab.customView as TextView).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }

        /**
         * The tab being left goes back to 14dp normal.
         */
        override fun onTabUnselected(tab: TabLayout.Tab) {
            (tab.customView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            (tab.customView as TextView).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }

        /**
         * Reselecting reapplies the selected style without moving the pager.
         */
        override fun onTabReselected(tab: TabLayout.Tab) {
            (tab.customView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            (tab.customView as TextView).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
    }


}
