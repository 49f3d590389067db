/*
 * Robolectric tests for the main screen's third tab (index 2), driven through MainScreen helpers
 * against the test server. Each test opens the app as its own user name, so the messages and red
 * dots the server returns differ from test to test. Taps go through MainScreen.tap, and the Intent
 * each tap starts is read back with MainScreen.nextStarted and checked for its target class and
 * extras. Anything loaded asynchronously, such as the profile, message rows, dots and server-side
 * read state, is polled with MainScreen.waitUntil rather than asserted at once.
 */
package com.tencent.vesports.business.main.personalCenter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.base.view.RedDotImageView
import com.tencent.vesports.base.view.RedDotTextView
import com.tencent.vesports.business.account.scan.ScanActivity
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.main.MainScreen
import com.tencent.vesports.business.main.homepage.livecenter.LiveCenterActivity
import com.tencent.vesports.business.main.personalCenter.personalAccount.PersonalAccountActivity
import com.tencent.vesports.business.main.personalCenter.subFragment.MatchMsgFragment
import com.tencent.vesports.business.main.personalCenter.subFragment.SystemMsgFragment
import com.tencent.vesports.business.setting.SettingActivity
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.url.ApiClient
import com.tencent.vesports.url.UrlConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The "我的" tab: my profile, its entries, the message tabs and their red dots. */
// The mine tab fills a 1080x1920 phone; its message lists get no room on the runner's default 320x470dp screen.
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@RunWith(RobolectricTestRunner::class)
class PersonalCenterTest {

    /**
     * Evaluated once for each test instance, so TestServer is touched before any test body runs.
     */
    private val port = TestServer.port

    /**
     * Signs in as user, switches the main tabs to index 2 and returns the activity together with
     * its PersonalCenterFragment. single() throws if the activity's fragment manager holds no such
     * fragment or more than one, so every test here depends on exactly one being attached.
     */
    private fun openMine(user: String): Pair<MainActivity, PersonalCenterFragment> {
        val main = MainScreen.open(user)
        MainScreen.tab(main, 2)
        return main to main.supportFragmentManager.fragments.filterIsInstance<PersonalCenterFragment>().single()
    }

    /**
     * Reads the text of a TextView; a missing id gives a null view and the .text call throws.
     */
    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    /**
     * Taps the view with this id and returns the Intent that the main activity started after that
     * tap.
     */
    private fun tapOpens(main: MainActivity, id: Int): android.content.Intent {
        MainScreen.tap(main.findViewById(id))
        return MainScreen.nextStarted(main)
    }

    @Test
    fun mineTabShowsMyProfileAndItsEntriesOpenTheirScreens() {
        // The fragment is not needed here; only the activity's views are read.
        val (main, _) = openMine("mine-profile")
        // the tabs' pager fills the window below the tab bar
        assertEquals(main.window.decorView.height - main.findViewById<View>(R.id.main_tabs).height, main.findViewById<View>(R.id.main_view_pager).height)
        // The profile arrives after the tab opens, so the test polls until the account line shows
        // the prefix followed by the signed-in ApiClient.uid.
        MainScreen.waitUntil("my profile") { text(main, R.id.tv_account_uid) == "账号：${ApiClient.uid}" }
        // Only the prefix of the user name is asserted.
        assertTrue(text(main, R.id.tv_username).startsWith("微信用户"))
        assertEquals("地区：未知", text(main, R.id.tv_account_zone))

        assertEquals(PersonalAccountActivity::class.java.name, tapOpens(main, R.id.account_detail_tv).component?.className)
        // For the game entry only the webUrl extra is checked, not the target class.
        assertEquals(UrlConfig.gameRoleUrl, tapOpens(main, R.id.my_game_tv).getStringExtra("webUrl"))
        tapOpens(main, R.id.my_book_tv).let {
            assertEquals(LiveCenterActivity::class.java.name, it.component?.className)
            // The default is -1, so a missing extra fails the check instead of passing as 0.
            assertEquals(1, it.getIntExtra("selected_tab", -1))
        }
        tapOpens(main, R.id.help_tv).let {
            assertEquals(BaseWebActivity::class.java.name, it.component?.className)
            assertEquals(UrlConfig.supportUrl, it.getStringExtra("webUrl"))
        }
        assertEquals(SettingActivity::class.java.name, tapOpens(main, R.id.btn_setting).component?.className)
        // The camera permission is granted before the scan button is tapped, and the test expects
        // that tap to start ScanActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        assertEquals(ScanActivity::class.java.name, tapOpens(main, R.id.btn_scan).component?.className)
    }

    /**
     * requireView throws if the fragment has no view yet, so this is only called once the fragment
     * has been found attached.
     */
    private fun messages(fragment: androidx.fragment.app.Fragment, id: Int): RecyclerView = fragment.requireView().findViewById(id)

    /**
     * Reads the dot flag of tab index `tab` in the message tab bar; !! throws if that tab is
     * absent, and the cast fails unless its custom view is a RedDotTextView.
     */
    private fun tabDot(main: MainActivity, tab: Int) =
        (main.findViewById<TabLayout>(R.id.my_setting_tabs).getTabAt(tab)!!.customView as RedDotTextView).showRedDot

    @Test
    fun matchAndSystemMessagesShowUnreadDotsAndAClickReadsThemOnTheServer() {
        val (main, mine) = openMine("mine-messages")
        // The match fragment is looked for first among the mine fragment's children, falling back
        // to the activity's fragment manager; in either case exactly one must be found.
        val matchList = messages(mine.childFragmentManager.fragments.filterIsInstance<MatchMsgFragment>().ifEmpty {
            main.supportFragmentManager.fragments.filterIsInstance<MatchMsgFragment>() }.single(), R.id.rv_match_msg)
        // Waits for two items and for row 0 to be bound, because findViewHolderForAdapterPosition
        // returns null for rows that are not laid out yet.
        MainScreen.waitUntil("the match messages") { matchList.adapter?.itemCount == 2 && matchList.findViewHolderForAdapterPosition(0) != null }
        // Two unread match messages and one system message: dots on both tabs and on the mine tab.
        assertTrue(tabDot(main, 0) && tabDot(main, 2))
        val first = matchList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("比赛即将开始", first.findViewById<TextView>(R.id.tv_match_msg_desc).text.toString())
        // An unread message shows its dot on the avatar image of its row.
        assertTrue(first.findViewById<RedDotImageView>(R.id.iv_match_avg).showRedDot)

        first.performClick()
        // Asks the server directly with this filter until its list holds one entry, one fewer than
        // the two messages seen unread before the click.
        MainScreen.waitUntil("msg2 read on the server") {
            MainScreen.query("message/query_message_info", """{"category":["2"],"message_status":[0],"page_size":20,"page_token":""}""")
                .getJSONArray("message_info_list").length() == 1
        }
        // The same row, rebound after the read, no longer shows its avatar dot.
        assertFalse(matchList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RedDotImageView>(R.id.iv_match_avg).showRedDot)

        // Opening the system tab shows its message and clears that tab's dot.
        MainScreen.tap(main.findViewById<TabLayout>(R.id.my_setting_tabs).getTabAt(2)!!.view)
        // Unlike the match fragment, the system fragment is looked up only in the activity's
        // fragment manager.
        val systemList = messages(main.supportFragmentManager.fragments.filterIsInstance<SystemMsgFragment>().single(), R.id.rv_system_msg)
        // The ?. chain keeps the poll going while row 0 is not yet bound.
        MainScreen.waitUntil("the system messages") { systemList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_msg_title)?.text == "系统通知" }
        // The tab's dot clears after the tab opens, not at the moment of the tap, so it is polled.
        MainScreen.waitUntil("the system tab's dot cleared") { !tabDot(main, 2) }
    }

    @Test
    fun redDotsFromTheServerShowOnSettingsAndTheMineTab() {
        val (main, _) = openMine("mine-red-dots")
        // This dot comes from the server after the tab opens, so the test waits for it.
        MainScreen.waitUntil("the settings red dot") { main.findViewById<RedDotImageView>(R.id.btn_setting).showRedDot }
        // The custom view of the mine tab is a ViewGroup, and its first child is the
        // RedDotImageView that carries the dot.
        val mineTab = main.findViewById<TabLayout>(R.id.main_tabs).getTabAt(2)!!.customView as android.view.ViewGroup
        assertTrue((mineTab.getChildAt(0) as RedDotImageView).showRedDot)
    }

    @Test
    fun theMyMatchListLinkOpensTheMineTabOnItsMatchMessages() {
        // Signs in without opening the main screen, so the link intent below is the very first one
        // MainActivity receives.
        MainScreen.signIn("mine-link")
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("vesportapi://vesports/main/main?my_match_list"))
        val main = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // Lets the work the link posted run before the selected tabs are read.
        MainScreen.idle()
        assertEquals(2, main.findViewById<TabLayout>(R.id.main_tabs).selectedTabPosition)
        // The link selects main tab 2 and, inside it, message tab 0.
        assertEquals(0, main.findViewById<TabLayout>(R.id.my_setting_tabs).selectedTabPosition)
    }
}
