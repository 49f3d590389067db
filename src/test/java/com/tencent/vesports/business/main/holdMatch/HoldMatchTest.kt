/*
 * Tests the "办赛" tab of the main screen against the local test server, using the helpers in
 * MainScreen. openHoldMatch signs a user in and selects tab 1. page then clicks one of the
 * fragment's inner tabs and returns the single child fragment of the requested type. Rows are read
 * through their view holders, and a click on a row must start BaseWebActivity with a "webUrl"
 * extra. One test stops and restarts the shared server to produce a failed load.
 */
package com.tencent.vesports.business.main.holdMatch

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.main.MainScreen
import com.tencent.vesports.business.main.holdMatch.subFragment.ApplyingMatchFragment
import com.tencent.vesports.business.main.holdMatch.subFragment.ApprovedMatchFragment
import com.tencent.vesports.business.main.holdMatch.subFragment.JudgmentFragment
import com.tencent.vesports.business.web.BaseWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The "办赛" tab of the main screen: my applications, my approved matches, the matches I referee. */
@RunWith(RobolectricTestRunner::class)
class HoldMatchTest {

    private val port = TestServer.port

    private fun openHoldMatch(user: String): Pair<MainActivity, HoldMatchFragment> {
        val main = MainScreen.open(user)
        MainScreen.tab(main, 1)
        // Exactly one HoldMatchFragment must be attached after the tab click, otherwise single()
        // throws.
        return main to main.supportFragmentManager.fragments.filterIsInstance<HoldMatchFragment>().single()
    }

    /**
     * reified lets filterIsInstance pick the child fragment type at run time. The click goes
     * through the tab's view, the way a user taps it.
     */
    private inline fun <reified T : Fragment> page(hold: HoldMatchFragment, tab: Int): T {
        hold.requireView().findViewById<TabLayout>(R.id.hold_match_tabs).getTabAt(tab)!!.view.performClick()
        MainScreen.idle()
        return hold.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun list(page: Fragment): RecyclerView = page.requireView().findViewById(R.id.hold_match_rv)

    /**
     * A row that is not laid out has no view holder, and !! then fails the test.
     */
    private fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun clickAndOpenedUrl(main: MainActivity, row: View): String? {
        // The click goes to the row's container, which is the view that opens the detail.
        row.findViewById<View>(R.id.hold_mach_item_rl).performClick()
        val intent = MainScreen.nextStarted(main)
        assertEquals(BaseWebActivity::class.java.name, intent.component?.className)
        return intent.getStringExtra("webUrl")
    }

    @Test
    fun applyingListsMyApplicationsPageByPageAndOpensTheDetail() {
        val (main, hold) = openHoldMatch("wxcode_hold-match-owner")
        val applying = page<ApplyingMatchFragment>(hold, 0)
        val list = list(applying)
        MainScreen.waitUntil("the first page") { list.adapter?.itemCount == 5 }
        assertEquals("2024 春季城市赛", text(row(list, 0), R.id.current_match_name_tv))
        assertEquals("赛事申请：审核中", text(row(list, 0), R.id.current_match_place_tv))
        assertEquals("资质信息：城市电竞协会", text(row(list, 0), R.id.current_match_hold_tv))

        // The detail URL ends with the application's cid and tournament id.
        assertTrue(clickAndOpenedUrl(main, row(list, 0))!!.endsWith("apply_match/index.html?cid=c100&tournamentId=t1001"))

        // Scrolling to the end loads the sixth application; a pull to refresh starts again from the first page.
        list.scrollBy(0, 100000)
        MainScreen.waitUntil("the second page") { list.adapter?.itemCount == 6 }
        // A refresh starts over from the first page, so the count goes back to five.
        applying.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        MainScreen.waitUntil("the refreshed first page") { list.adapter?.itemCount == 5 }
    }

    @Test
    fun approvedListsMyPassedTournamentsAndOpensTheDetail() {
        val (main, hold) = openHoldMatch("wxcode_hold-match-owner")
        val list = list(page<ApprovedMatchFragment>(hold, 1))
        MainScreen.waitUntil("my approved tournaments") { list.adapter?.itemCount == 2 }
        assertEquals("荒野乱斗高校联赛", text(row(list, 0), R.id.current_match_name_tv))
        assertTrue(clickAndOpenedUrl(main, row(list, 0))!!.endsWith("match_detail_signup/index.html?tournamentId=t1002"))
    }

    @Test
    fun judgmentListsTheMatchesIRefereeAndOpensTheirPage() {
        val (main, hold) = openHoldMatch("wxcode_hold-match-owner")
        val list = list(page<JudgmentFragment>(hold, 2))
        MainScreen.waitUntil("my refereed matches") { list.adapter?.itemCount == 2 }
        val first = row(list, 0)
        assertEquals("2024 春季城市赛", text(first, R.id.manager_match_name_tv))
        assertEquals("轮次：小组赛第1轮", text(first, R.id.manager_match_tiems_tv))
        assertEquals("未开始", text(first, R.id.current_match_status_tv))
        assertTrue(clickAndOpenedUrl(main, first)!!.endsWith("my_manage_match/index.html?matchId=m1&tournamentId=t1001"))
    }

    @Test
    fun aUserWithoutMatchesSeesTheNoDataViews() {
        val (_, hold) = openHoldMatch("no-match-user")
        // The same check runs for all three tabs, and each lambda opens its page through the
        // inline helper.
        for ((tab, page) in listOf<Pair<Int, (HoldMatchFragment) -> Fragment>>(
            0 to { h -> page<ApplyingMatchFragment>(h, 0) }, 1 to { h -> page<ApprovedMatchFragment>(h, 1) },
            2 to { h -> page<JudgmentFragment>(h, 2) })) {
            val list = list(page(hold))
            // With no data, position 0 holds the empty view, and that view carries the copy
            // button.
            MainScreen.waitUntil("the empty view of tab $tab") { list.findViewHolderForAdapterPosition(0) != null }
            // Uses MainScreen.tap so that the debounce from the previous tab's tap does not
            // swallow this one.
            MainScreen.tap(row(list, 0).findViewById(R.id.copy_hold_match_url))
            val clipboard = hold.requireContext().getSystemService(ClipboardManager::class.java)
            assertEquals("https://web.example/", clipboard.primaryClip!!.getItemAt(0).text.toString())
            // Clearing the clipboard makes sure the next tab's check reads its own copy and not
            // the last one.
            clipboard.clearPrimaryClip()
        }
    }

    @Test
    fun aFailedRefreshShowsTheErrorViewAndItsButtonReloads() {
        val (_, hold) = openHoldMatch("wxcode_hold-match-owner")
        val applying = page<ApplyingMatchFragment>(hold, 0)
        val list = list(applying)
        MainScreen.waitUntil("the first page") { list.adapter?.itemCount == 5 }
        // Stopping the shared server makes the next refresh fail. finally restarts it on the same
        // port, so later tests still reach it even if the wait times out.
        TestServer.server.stop()
        try {
            applying.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
            MainScreen.waitUntil("the error view") { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.data_erroer_btn) != null }
        } finally {
            TestServer.server.start(port)
        }
        // The error view's button reloads the list once the server is back, which returns the five
        // rows.
        row(list, 0).findViewById<View>(R.id.data_erroer_btn).performClick()
        MainScreen.waitUntil("the reloaded list") { list.adapter?.itemCount == 5 }
    }
}
