/*
 * Shows the tournaments listed on the living tab, with paging and pull-to-refresh. Loading is
 * delegated to the hosting MainActivity, which is asked for tab 1 with the current pageToken.
 * Results come back on the "live_page_data" event bus channel: a tournament list is merged into
 * `tournaments`, and any other event marks the load as failed. The list adapter is built by
 * whichever result arrives first for the current view, and `adapterSet` is cleared when the view
 * is destroyed. Separately, H5 events on channel "1" mark one game's button as status 4.
 */
package com.tencent.vesports.business.main.findMatch.subFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.vesports.R
import com.tencent.vesports.VesportsApplication
import com.tencent.vesports.base.adapter.BaseMultiAdapter
import com.tencent.vesports.base.view.VesBaseFragment
import com.tencent.vesports.bean.main.resp.getHomeTournament.Info
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.main.event.MainDataEvent
import com.tencent.vesports.business.main.findMatch.adapter.FindMatchAdapter
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.business.web.H5Event
import com.tencent.vesports.logger.logD

class LivingFragment : VesBaseFragment() {
    /**
     * Passed to setPageId as this page's id.
     */
    private val requestCode = 1003
    private lateinit var refreshLayout: SmartRefreshLayout
    private val tabType: Int = 1
    /**
     * An empty token means the next result is a first page, so addTournaments clears the list
     * before appending; it is replaced by the token of each successful result.
     */
    private var pageToken: String = ""
    private var adapterSet: Boolean = false

    /**
     * Holds only entries with display type 1 or 4, as filtered in addTournaments.
     */
    private var tournaments: MutableList<Info> = mutableListOf<Info>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_find_match_living, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).loadTournaments(tabType, pageToken)
        super.onViewCreated(view, savedInstanceState)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        // Load more requests the next page using the token kept from the last successful result.
        refreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            (activity as MainActivity).loadTournaments(tabType, pageToken)
        })
        refreshLayout.setOnRefreshListener(OnRefreshListener {
            // Clearing the token asks for the first page and makes the next addTournaments replace
            // the list instead of appending to it.
            pageToken = ""
            (activity as MainActivity).loadTournaments(tabType, pageToken)
        })

        setPageId(requestCode)

        // Only display type 4 entries are searched. When both ids match, that game's button_status
        // becomes 4 and the whole list is redrawn; otherwise nothing changes.
        LiveEventBus.get("1", H5Event::class.java).observe(viewLifecycleOwner, Observer { event ->
            runWithBlockGuard {
                val tn_id = event.data?.optString("tournamentId")
                val gameId = event.data?.optString("gameId")
                val tournament = tournaments.firstOrNull {
                    (it.display_type == 4) && (it.tournament_info.tournament_id == tn_id)
                }
                tournament?.let {
                    val game = tournament.tournament_info.game_info_list.firstOrNull { it.game_id == gameId }

                    game?.run {
                        this.button_status = 4
                        requireView().findViewById<RecyclerView>(R.id.find_match_recycleview).adapter?.notifyDataSetChanged()
                    }
                }
            }
        })
        LiveEventBus.get("live_page_data", MainDataEvent::class.java).observe(viewLifecycleOwner, Observer { event ->
            if (event is MainDataEvent.TournamentListEvent) {
                addTournaments(event.tournaments as List<Info>, event.pageToken)
            } else {
                // Any event that is not a tournament list is treated as a failed load.
                onLoadFinished()
            }
        })
    }

    fun addTournaments(tournaments: List<Info>, pageToken: String) {
        runWithBlockGuard {
            // This checks the stored token from the previous result, not the incoming one. For
            // example, after a refresh the stored token is "", so the list is cleared; if the
            // result carries "abc", that is stored below and the next page appends.
            if (this.pageToken == "") {
                this.tournaments.clear()
            }
            tournaments.forEach { if (isLiveDisplay(it)) this.tournaments.add(it) }
        }
        // The adapter is built once per view over `tournaments`. That list is only cleared and appended to,
        // never reassigned, so later pages only need a notify.
        if (!adapterSet) {
            setupAdapter(true)
        } else {
            val recyclerView =
                requireView().findViewById<RecyclerView>(R.id.find_match_recycleview)
            (recyclerView.adapter as? BaseMultiAdapter<*>)?.setErrorShown(false)
            recyclerView.adapter?.notifyDataSetChanged()
        }
        logD(
            "LivingFragment  addData... ${this.tournaments.size}...${pageToken}...." +
                    "${tournaments.size}...${requireView().findViewById<RecyclerView>(R.id.find_match_recycleview).adapter?.itemCount}"
        )
        // The token is stored only after the list is updated, so the clearing check above sees the
        // previous token.
        this.pageToken = pageToken
        updateRefreshState(true)
    }

    fun onLoadFinished() {
        // Once an adapter exists, a failure switches it to its error state. Before that, an
        // adapter is built already in the error state so the reload action can be shown.
        if(adapterSet) {
            (requireView().findViewById<RecyclerView>(R.id.find_match_recycleview)
                .adapter as? BaseMultiAdapter<*>)?.setErrorShown(true)
        } else {
            setupAdapter(false)
        }
        updateRefreshState(false)
    }

    private fun setupAdapter(isSuc: Boolean) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.find_match_recycleview).layoutManager =
            layoutManager
        requireView()
            .findViewById<RecyclerView>(R.id.find_match_recycleview).adapter =
            FindMatchAdapter(
                context ?: VesportsApplication.getAppContext(),
                tournaments, View.OnClickListener {
                    // Both reload paths report the same click and call autoRefresh, which runs the
                    // refresh listener that clears the token.
                    context?.let { ReportManager.reportClick(it, "reload", "重新加载") }
                    refreshLayout.autoRefresh()
                }, mode = FindMatchAdapter.MODE_TWO

            )
                .apply {
                    setEmptyLayout(R.layout.live_nodata)
                    showEmpty()
                    setErrorShown(!isSuc)
                    setErrorAgainListener {
                        this@LivingFragment.context?.let { ReportManager.reportClick(it, "reload", "重新加载") }
                        refreshLayout.autoRefresh()
                    }
                }
        adapterSet = true
    }

    private fun updateRefreshState(success: Boolean) {
        // A success with token "p2" enables load more, and a success with an empty token ends
        // paging. A failure always disables load more.
        refreshLayout.setEnableLoadMore(success && pageToken.isNotEmpty())
        refreshLayout.finishRefresh(success)
        refreshLayout.finishLoadMore(success)
    }

    // Only display types 1 and 4 are listed on the living page
    private fun isLiveDisplay(info: Info): Boolean {
        return info.display_type == 1 || info.display_type == 4
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // `tournaments` and `pageToken` are kept, so a recreated view requests from the stored
        // token, and its first result builds a new adapter on the new RecyclerView.
        adapterSet = false
    }
}
