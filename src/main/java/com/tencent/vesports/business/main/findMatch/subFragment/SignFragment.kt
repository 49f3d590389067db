/*
 * Shows a paged list of tournaments open for sign-up: pages are requested from the hosting
 * MainActivity, and results arrive on the "sign_page_data" LiveEventBus channel. A
 * TournamentListEvent appends a page, and any other event flags an error. The first response of a
 * view builds the RecyclerView over the shared tournaments list; later responses only notify the
 * adapter. pageToken is the paging cursor. An empty value makes the next response replace the
 * list, and a non-empty one keeps load-more enabled. A one-minute timer rebinds the rows so their
 * countdowns stay current, and it is cancelled with the view.
 */
package com.tencent.vesports.business.main.findMatch.subFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.vesports.R
import com.tencent.vesports.base.adapter.BaseMultiAdapter
import com.tencent.vesports.base.view.VesBaseFragment
import com.tencent.vesports.bean.main.resp.getHomeTournament.Info
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.main.event.MainDataEvent
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.url.UrlConfig
import java.util.Timer
import java.util.TimerTask
import com.tencent.vesports.logger.logI

class SignFragment : VesBaseFragment() {

    /**
     * Rebinds the list every minute; created in initDataView only when rows exist, and cancelled
     * in onDestroyView.
     */
    private var countDownTimer: Timer? = null

    private lateinit var refreshLayout: SmartRefreshLayout

    private val tabType = 1004

    private val tabId = 2

    /**
     * Cursor sent with the next request; while it is empty the next response replaces the list
     * instead of appending to it.
     */
    private var pageToken = ""

    /**
     * True once initDataView has built the RecyclerView for the current view; cleared in
     * onDestroyView so a recreated view builds it again.
     */
    private var dataInitialized: Boolean = false

    /**
     * The adapter gets this same list object, so merges here appear after notifyDataSetChanged
     * without handing over new data.
     */
    private var tournaments = mutableListOf<Info>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_find_match_sign, container, false)
    }

    //加载竞赛页面数据
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).loadTournaments(tabId, pageToken)

        super.onViewCreated(view, savedInstanceState)

        refreshLayout = view.findViewById(R.id.refresh_layout)

        // Load-more asks for the page after the current cursor.
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(layout: RefreshLayout) {
                (activity as MainActivity).loadTournaments(tabId, pageToken)
            }
        })

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
               // Pull-to-refresh empties the cursor, so the response replaces the list.
               resetAndLoad(this@SignFragment)
            }
        })


        setPageId(tabType)
        //数据监听
        LiveEventBus.get("sign_page_data", MainDataEvent::class.java)
            .observe(viewLifecycleOwner) {
                // Every event type other than a tournament page is handled as a failed load.
                if (it is MainDataEvent.TournamentListEvent) {
                    appendTournaments(it.tournaments as List<Info>, it.pageToken)
                } else {
                    onLoadError()
                }
            }
    }

    fun appendTournaments(tournaments: List<Info>, pageToken: String) {
        runWithBlockGuard {
            // This reads the cursor before it is overwritten below, so after resetAndLoad (cursor
            // "") the incoming page replaces the old rows.
            if (this.pageToken == "") this.tournaments.clear()
            this@SignFragment.tournaments.addAll(tournaments)
        }

        // The RecyclerView is built once per view, on its first response. Later responses only refresh the
        // adapter, which already holds this same tournaments list.
        if (!dataInitialized) {
            initDataView(true)
        } else {
            view?.findViewById<RecyclerView>(R.id.find_match_recycleview)?.let {
                (it.adapter as? BaseMultiAdapter<*>)?.setErrorShown(false)
                it.adapter?.notifyDataSetChanged()
            }
        }
        logI("SignFragment find_match_recycleview addData... ${this@SignFragment.tournaments.size}...${pageToken}....${tournaments.size}")
        // Saved only after the merge, so the clear check above used the cursor this page was
        // requested with.
        this.pageToken = pageToken
        // With success, load-more stays on only while the server sent back a non-empty token.
        setRefreshState(true)
    }

    /**
     * Once the list exists, an error only turns on the adapter's error view and keeps the rows;
     * before that, the list is built in its error state.
     */
    fun onLoadError() {
        if (dataInitialized) {
            val adapter = view?.findViewById<RecyclerView>(R.id.find_match_recycleview)
                ?.adapter
            (adapter as? BaseMultiAdapter<*>)?.setErrorShown(true)
        } else {
            initDataView(false)
        }
        setRefreshState(false)
    }

    /**
     * The flag says whether the load succeeded; false shows the error view over the empty adapter.
     */
    private fun initDataView(it: Boolean) {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.find_match_recycleview)
            .layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.find_match_recycleview)
            .adapter = SignTournamentAdapter(this, tournaments)
            .apply {
                setEmptyLayout(R.layout.sign_nodata)
                showEmpty()
                setErrorShown(!it)
            }
        // An empty first page starts no timer, and because this runs once per view, later pages of
        // the same view do not start one either.
        if (tournaments.isNotEmpty()){
            countDownTimer  = Timer("countDownUpdate").apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's own thread, so the adapter is notified on
                        // the UI thread.
                        com.tencent.superplayer.utils.ThreadUtil.runOnUiThread {
                           view?.findViewById<RecyclerView>(R.id.find_match_recycleview)?.adapter?.notifyDataSetChanged()
                        }
                    }
                },0,60*1000)
            }
        }

        dataInitialized = true
    }


    private fun setRefreshState(it: Boolean) {
        // Passing false to finishRefresh and finishLoadMore ends them as failed.
        refreshLayout.setEnableLoadMore(it && pageToken.isNotEmpty())
        refreshLayout.finishRefresh(it)
        refreshLayout.finishLoadMore(it)
    }

    companion object {
        /**
         * The companion has no instance, so the fragment is passed in.
         */
        private fun resetAndLoad(frag: SignFragment) {
            frag.pageToken = ""
            (frag.activity as MainActivity).loadTournaments(frag.tabId, "")
        }

        // Gives the list adapter access to the refresh layout.
        fun getRefreshLayout(frag: SignFragment): SmartRefreshLayout = frag.refreshLayout

        /**
         * isDetail picks the introduction page over the sign-up page; the two templates take
         * tournament id and game id in opposite order.
         */
        fun openTournamentPage(context: Context, isDetail: Boolean, id: String, gameId: String) {
            if (isDetail) {
                val url = String.format(UrlConfig.matchIntroduceUrl, id, gameId)
                BaseWebActivity.start(context, url, true)
            } else {
                val url = String.format(UrlConfig.signupUrl, gameId, id)
                BaseWebActivity.start(context, url, true)
            }
        }
    }

    override fun onDestroyView() {
        // Stopped here so no task posts updates after the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
        // Reset so a recreated view builds its RecyclerView and timer afresh.
        dataInitialized = false
    }
}
