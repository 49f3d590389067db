/*
 * Shows the tournament list and banner for the nearby tab. Every list request goes through
 * MainActivity.getApiJsonListData(tabId, pageToken), and results come back later as
 * "all_page_data" bus events. Each result either appends to or replaces the shared tournaments
 * list, then stores the next page token. The adapter is built once per view, on the first result
 * whether it succeeds or fails. After that, results only notify the adapter or toggle its error
 * state. Pull-to-refresh clears the token; load-more reuses it.
 */
package com.tencent.vesports.business.main.findMatch.subFragment.nearby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.vesports.R
import com.tencent.vesports.VesportsApplication
import com.tencent.vesports.base.adapter.BaseMultiAdapter
import com.tencent.vesports.base.view.BannerLayout
import com.tencent.vesports.base.view.VesBaseFragment
import com.tencent.vesports.business.main.homepage.bean.BannerConfigRes
import com.tencent.vesports.bean.main.resp.getHomeTournament.Info
import com.tencent.vesports.business.live.LivePlayingActivity
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.main.event.BannerInfoEvent
import com.tencent.vesports.business.main.event.MainDataEvent
import com.tencent.vesports.business.main.findMatch.adapter.FindMatchAdapter
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.business.web.H5Event
import com.tencent.vesports.logger.logD
import com.tencent.vesports.stat.TimeStatTracker

//附近----赛事列表
class NearbyFragment : VesBaseFragment() {

    /**
     * Only passed to setPageId in onViewCreated.
     */
    private val requestCode = 1002

    private lateinit var refreshLayout: SmartRefreshLayout
    private var tabId = 0
    /**
     * Empty means the pending request starts from the first page. loadTournaments clears the list
     * in that case.
     */
    private var pageToken = ""
    /**
     * The adapter holds this same list instance, so it is only changed in place, never reassigned.
     */
    private var tournaments: MutableList<Info> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_find_match_nearby, container, false)

    /**
     * True once setupRecyclerView has run for the current view. Later results then notify the
     * existing adapter instead of building a new one.
     */
    private var adapterReady = false

    /**
     * Sends the first request with the current tabId and pageToken. The reply is handled by
     * TournamentListObserver, which is registered below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).getApiJsonListData(tabId, pageToken)
        super.onViewCreated(view, savedInstanceState)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                ( activity as MainActivity).getApiJsonListData(tabId, pageToken)
            }
        })

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                reloadFromStart()
            }

        })
        setPageId(requestCode)
        // All three observers are tied to viewLifecycleOwner, so they stop receiving events when
        // the view is destroyed.
        LiveEventBus.get("1", H5Event::class.java).observe(viewLifecycleOwner, WebEventObserver(this))
        LiveEventBus.get("update_banner_info", BannerInfoEvent::class.java).observe(viewLifecycleOwner, BannerInfoObserver(this))
        LiveEventBus.get("all_page_data", MainDataEvent::class.java).observe(viewLifecycleOwner, TournamentListObserver(this))
    }

    private class WebEventObserver(private val fragment: NearbyFragment) : Observer<H5Event> {
        override fun onChanged(t: H5Event?) {
            fragment.runInFragment {
                // The ids are read as strings so they can be compared with the tournament_id and
                // game_id fields below.
                val tournamentId = t!!.data?.optString("tournamentId")
                val gameId = t.data?.optString("gameId")


                val tournamentInfo = fragment.tournaments.firstOrNull {
                    // Only entries with display_type 4 are searched for the tournament.
                    it.display_type == 4 && it.tournament_info.tournament_id == tournamentId
                }

                val gameInfo = tournamentInfo?.tournament_info?.game_info_list?.firstOrNull {
                    it.game_id == gameId
                }

                gameInfo?.run {
                    // Edits the game entry inside the shared list, then notifies the whole adapter
                    // so the row re-renders with the new status.
                    button_status = 4

                    val findMatchRef = fragment.requireView().findViewById<RecyclerView>(R.id.find_match_recycleview)

                    findMatchRef.adapter?.notifyDataSetChanged()
                }

            }
        }
    }


    private class BannerInfoObserver(private val fragment: NearbyFragment) : Observer<BannerInfoEvent> {
        override fun onChanged(t: BannerInfoEvent?) {
            fragment.showBanners(t!!.banners)
        }
    }

    // 赛事列表数据
    private class TournamentListObserver(private val fragment: NearbyFragment) : Observer<MainDataEvent> {
        override fun onChanged(t: MainDataEvent?) {
            // Reported on every list event, including failures.
            TimeStatTracker.stopAndReport("splash_to_main")
            if (t is MainDataEvent.TournamentListEvent) {
                t.run {
                    // Inside t.run, tournaments and pageToken refer to the event's fields, not the
                    // fragment's.
                    val list = tournaments as List<Info>
                    fragment.loadTournaments(list, pageToken)
                }
            } else {
                // Any other MainDataEvent type counts as a failed load.
                fragment.stopLoading()
            }
        }
    }

    // 重置分页并重新加载
    private fun reloadFromStart() {
        // With the token empty, loadTournaments clears the old entries before adding the reply.
        pageToken = ""
        (activity as MainActivity).getApiJsonListData(tabId, pageToken)
    }

    private fun runInFragment(block: () -> Unit) {
        runWithBlockGuard {
            block()
        }
    }

    fun loadTournaments(newTournaments: List<Info>, pageToken: String) {
        runWithBlockGuard {
            // This checks the token the request was sent with, which is stored at the end of this
            // method. For example, after a refresh the token is "", so page one replaces the list.
            // If the reply's token is "abc", the next load-more appends.
            if (this.pageToken == "") {
                tournaments.clear()
            }
            tournaments.addAll(newTournaments)
        }

        // The adapter is built once per view around this same mutable list. Later pages only need a notify,
        // so the list must be changed in place and never reassigned.
        if (!adapterReady) {
            // The first result builds the adapter in its non-error state.
            setupRecyclerView(true)
        } else {
            view?.findViewById<RecyclerView>(R.id.find_match_recycleview)?.apply {
                (adapter as? BaseMultiAdapter<*>)?.setErrorShown(false)
                adapter?.notifyDataSetChanged()
            }
        }
        logD("hold_match_rv addData... ${tournaments.size}...$pageToken....${newTournaments.size}")
        // Saved after the clear check so that check sees the previous token. An empty token from
        // the server ends paging.
        this@NearbyFragment.pageToken = pageToken
        setRefreshState(true)
    }

    fun showBanners(list: List<BannerConfigRes>) {
        val ref = requireView().findViewById<CardView>(R.id.cardView_banner)
        ref.setVisibility(View.VISIBLE)

        // Both lists are filled in the same order, so a banner position indexes the same entry in
        // list.
        val imageUrls = arrayListOf<String?>()
        val titles = arrayListOf<String?>()
        list.forEach {
            imageUrls.add(it.images)
            titles.add(it.title)
        }
        val mainBanner = requireView().findViewById<BannerLayout>(R.id.main_banner)
        mainBanner.titles = titles
        mainBanner.setViewUrls(imageUrls)

        mainBanner.setOnBannerItemClickListener(object : BannerLayout.OnBannerItemClickListener {
            override fun onItemClick(position: Int) {
                ///// banner点击处理事件
                if (position >= list.size) {
                    return
                }
                val info = list.get(position)
                // Type 1 opens info.url in the web activity. Type 6 reports a click and opens the
                // live player with info.url. Any other type is only logged.
                if (info.type == 1) {
                    activity?.let {
                        BaseWebActivity.start(it, info.url)
                    }
                } else if (info.type == 6) {
                    activity?.let { act ->
                        ReportManager.reportClick(act, "total-live-broadcast-watch", "点直播", info.url)
                        LivePlayingActivity.start(act, info.url)
                    }
                } else {
                    logD("setOnBannerItemClickListener  no click")
                }
            }
        })
    }

    /**
     * Failure path: an existing adapter switches to its error view; otherwise one is built already
     * showing the error.
     */
    fun stopLoading() {
        if (adapterReady) {
            view?.findViewById<RecyclerView>(R.id.find_match_recycleview)?.apply {
                (adapter as? BaseMultiAdapter<*>)?.setErrorShown(true)
            }
        } else {
            setupRecyclerView(false)
        }

        setRefreshState(false)
    }

    private fun setupRecyclerView(isSuccess: Boolean) {

        // Set before building, so every later result takes the notify path in loadTournaments.
        adapterReady = true
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.find_match_recycleview).apply {
            layoutManager = linearLayoutManager
            // Both reload handlers report a click and call autoRefresh. That triggers onRefresh
            // and reloadFromStart, so a reload always starts from the first page.
            val onItemViewLister = View.OnClickListener {
                this@NearbyFragment.context?.let {
                    ReportManager.reportClick(it, "reload", "重新加载")
                }
                refreshLayout.autoRefresh()
            }
            val glideCls = FindMatchAdapter.MODE_ONE

            // Falls back to the application context when the fragment is detached.
            val base = FindMatchAdapter(this@NearbyFragment.context ?: VesportsApplication.app!! , tournaments , onItemViewLister , glideCls)

            base.setEmptyLayout(R.layout.neary_nodata)
            base.showEmpty()
            // isSuccess false means the adapter starts in its error state, as stopLoading uses it.
            base.setErrorShown(!isSuccess)
            base.setErrorAgainListener {
                this@NearbyFragment.context?.let {
                    ReportManager.reportClick(it, "reload", "重新加载")
                }
                refreshLayout.autoRefresh()
            }

            adapter = base

            requireView().findViewById<RecyclerView>(R.id.find_match_recycleview).setNestedScrollingEnabled(false)
            requireView().findViewById<RecyclerView>(R.id.find_match_recycleview).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.find_match_recycleview).setFocusable(false)
        }
    }

    private fun setRefreshState(isSuccess: Boolean) {
        // Load-more stays enabled only after a success that returned a non-empty token. For
        // example, a failure or a token of "" turns it off.
        refreshLayout.setEnableLoadMore(isSuccess && pageToken.length > 0)
        // Both finish calls are made, so whichever gesture was active, refresh or load-more, is
        // ended.
        refreshLayout.finishRefresh(isSuccess)
        refreshLayout.finishLoadMore(isSuccess)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets a recreated view build a new adapter. The tournaments list and pageToken are kept
        // across view recreation.
        adapterReady = false
    }
}
