/*
 * A Robolectric test for the match list reached from the mine tab. A user whose server data holds
 * four team events taps the entry, and the captured intent is used to build MyMatchActivity with
 * the extras the app gave it. Rows are checked one at a time for status, team name and countdown.
 * The test then opens one event's web page and finally destroys the activity to see its countdown
 * thread stop.
 */
package com.tencent.vesports.business.main.personalCenter.myMatch

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.business.main.MainScreen
import com.tencent.vesports.business.web.BaseWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** "我的比赛" of the mine tab: the team events I joined, with the countdown to kick-off. */
@RunWith(RobolectricTestRunner::class)
class MyMatchTest {

    private val port = TestServer.port

    /**
     * Scrolls the row into range and idles so it is laid out and bound; without this, rows off
     * screen give a null holder and the !! throws.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        MainScreen.idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun myMatchesListMyTeamEventsWithTheirCountdownAndOpenTheirPage() {
        val main = MainScreen.open("wxcode_hold-match-owner")
        MainScreen.tab(main, 2)
        MainScreen.tap(main.findViewById(R.id.my_match_tv))
        val intent = MainScreen.nextStarted(main)
        assertEquals(MyMatchActivity::class.java.name, intent.component?.className)
        // The controller is kept so the activity can be taken through pause, stop and destroy at
        // the end.
        val controller = Robolectric.buildActivity(MyMatchActivity::class.java, intent).setup()
        val myMatch = controller.get()
        val list = myMatch.findViewById<RecyclerView>(R.id.rv_my_match)
        // Four events are expected; row 1 is not inspected.
        MainScreen.waitUntil("my team events") { list.adapter?.itemCount == 4 && list.findViewHolderForAdapterPosition(0) != null }

        // e1 signs up still, but its kick-off has passed: the countdown has ended and is hidden.
        val signUpEnded = row(list, 0)
        assertEquals("待开赛", signUpEnded.findViewById<TextView>(R.id.iv_match_status).text.toString())
        assertEquals(View.GONE, signUpEnded.findViewById<View>(R.id.group_match_countdown).visibility)
        val ended = row(list, 2)
        assertEquals("已结束", ended.findViewById<TextView>(R.id.iv_match_status).text.toString())
        assertEquals("团队：深圳一队", ended.findViewById<TextView>(R.id.tv_match_team_name).text.toString())

        // e4 kicks off in 2099: days, hours and minutes count down to it.
        val upcoming = row(list, 3)
        assertEquals(View.VISIBLE, upcoming.findViewById<View>(R.id.group_match_countdown).visibility)
        // The hours part is optional: "27000天 5时 12分" matches, and so does "27000天 12分", where \d*
        // and 时? match nothing and the optional space is skipped.
        assertTrue(upcoming.findViewById<TextView>(R.id.tv_match_countdown_time).text.matches(Regex("\\d+天 \\d*时? ?\\d+分")))
        upcoming.findViewById<View>(R.id.tv_look_info).performClick()
        val web = MainScreen.nextStarted(myMatch)
        assertEquals(BaseWebActivity::class.java.name, web.component?.className)
        // Only the end of the URL is checked: the detail page with the game, tournament and event
        // ids of row 3.
        assertTrue(web.getStringExtra("webUrl")!!.endsWith("match_detail/index.html?gameId=gp&tournamentId=t1001&eventId=e4"))

        // Leaving the list ends its countdown's timer thread.
        controller.pause().stop().destroy()
        // Polls every live thread until none is named countDownUpdate, since the thread ends some
        // time after destroy rather than during it.
        MainScreen.waitUntil("the countdown thread to end") { Thread.getAllStackTraces().keys.none { it.name == "countDownUpdate" } }
    }
}
