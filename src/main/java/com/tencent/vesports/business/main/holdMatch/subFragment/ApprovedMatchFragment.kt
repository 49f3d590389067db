/*
 * Shows a paged list of approved tournaments with pull-to-refresh, load-more and an error state.
 * onViewCreated inflates the list layout from a ViewStub, wires refresh and load-more to
 * viewModel.getApprovedMatch(pageToken), and listens on the "approved_match_page_data" event bus
 * channel for answers. A PageDataEvent goes to updateTournaments and any other PageEvent goes to
 * showLoadError. Those two share pageToken, the tournaments list and adapterInitialized, so the
 * first answer for each view builds the adapter and later answers only change the list and the
 * error flag.
 */
package com.tencent.vesports.business.main.holdMatch.subFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.vesports.R
import com.tencent.vesports.base.ClipboardUtil
import com.tencent.vesports.base.DateUtil
import com.tencent.vesports.base.LoadMoreOnScrollListener
import com.tencent.vesports.base.adapter.BaseMultiAdapter
import com.tencent.vesports.base.adapter.BaseQuickAdapter
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.base.view.VesBaseFragment
import com.tencent.vesports.bean.main.resp.getTournamentsRes.Tournament
import com.tencent.vesports.business.main.a.PageEvent
import com.tencent.vesports.business.match.MatchViewModel
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.UrlConfig

class ApprovedMatchFragment : VesBaseFragment() {
    /**
     * A value of "0" means the next answer is a first page, so updateTournaments clears the list.
     * After each answer it holds the token the answer returned, and an empty token stops further
     * load-more in setResumed and onLoadMore.
     */
    private var pageToken = "0"
    /**
     * Set by setupAdapter and cleared in onDestroyView, so each new view builds its own adapter
     * for its new RecyclerView.
     */
    private var adapterInitialized = false
    /**
     * Passed to setPageId as this page's id. Item clicks open the detail page with page id 1008.
     */
    private val requestCode = 1007
    private val viewModel: MatchViewModel by activityViewModels()
    /**
     * Passed to setupAdapter as the adapter's data and filled in place by updateTournaments. It
     * belongs to the fragment, not the view, so its contents outlive onDestroyView.
     */
    private val tournaments = arrayListOf<Tournament>()
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_hold_match_mymatch, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must be set before inflate(). Each new view has a fresh ViewStub, so this block
        // runs once per created view.
        requireView().findViewById<ViewStub>(R.id.hold_match_vs).setLayoutResource(R.layout.viewstub_hold_match_applying)
        requireView().findViewById<ViewStub>(R.id.hold_match_vs).inflate().apply {
            refreshLayout = findViewById(R.id.refresh_layout)
            recyclerView = findViewById(R.id.hold_match_rv)
        }
        // Load-more from the refresh layout asks for the page named by the token saved from the
        // last answer.
        refreshLayout.setOnLoadMoreListener {
            viewModel.getApprovedMatch(pageToken)
        }
        // Resetting the token to "0" makes the matching answer replace the list instead of
        // appending to it.
        refreshLayout.setOnRefreshListener {
            pageToken = "0"
            viewModel.getApprovedMatch(pageToken)
        }
        // The result does not come back from this call. It arrives through the event bus
        // subscription below.
        viewModel.getApprovedMatch(pageToken)
        setPageId(requestCode)
        // Observing with viewLifecycleOwner ties the subscription to this view, so events stop
        // reaching a destroyed view.
        LiveEventBus.get("approved_match_page_data", PageEvent::class.java).observe(viewLifecycleOwner,
            {
                if (it is PageEvent.PageDataEvent<*>) {
                    updateTournaments(it.tournaments as List<Tournament>, it.pageToken)
                } else {
                    showLoadError()
                }
            })
    }

    /**
     * pageToken is read before it is overwritten with pt, so the "0" check refers to the request
     * just answered. Example: after a refresh the token is "0". An answer with 10 items and pt
     * "20" clears the list, adds the 10 items and stores "20", so the next answer appends.
     */
    fun updateTournaments(
        multiTournaments: List<Tournament>,
        pt: String
    ) {
        runWithBlockGuard {
            // the first page replaces the list, later pages append to it
            if (pageToken == "0") {
                tournaments.clear()
            }
            tournaments.addAll(multiTournaments)
        }
        // The adapter is built once per view around the shared tournaments list, so later pages only clear
        // an earlier error state and redraw.
        if (!adapterInitialized) {
            setupAdapter(tournaments, true)
        } else {
            (recyclerView.adapter as? BaseMultiAdapter<*>)?.setErrorShown(false)
        }
        logI("hold_match_rv addData... ${tournaments.size}...${pt}....${multiTournaments.size}")
        // The new token must be stored before setResumed, which decides from it whether load-more
        // stays enabled. An empty pt turns it off.
        pageToken = pt
        setResumed(true)
        // The separate error panel in the fragment layout is hidden whenever data arrives.
        requireView().findViewById<View>(R.id.data_erroe_include).visibility = View.GONE
    }

    /**
     * If no adapter exists yet, one is built in its error state around whatever the list holds, so
     * the error view and its retry button appear.
     */
    fun showLoadError() {
        if (adapterInitialized) {
            (recyclerView.adapter as? BaseMultiAdapter<*>)?.setErrorShown(true)
        } else {
            setupAdapter(tournaments, false)
        }
        // Finishes any running refresh or load-more as failed and disables load-more.
        setResumed(false)
    }

    /**
     * Installs the adapter, empty layout, error state, vertical layout manager and scroll
     * listener, then marks the adapter as built. The listener keeps the isLoadSuccess value passed
     * here.
     */
    private fun setupAdapter(data: MutableList<Tournament>, isLoadSuccess: Boolean) {
        val adapter = object :
            BaseQuickAdapter<Tournament>(R.layout.item_appoved_match, data) {
            override fun convert(holder: BaseViewHolder, item: Tournament, position: Int) {
                // An exception while binding one item is printed and swallowed, so the remaining
                // rows still bind.
                try {
                    holder.findView<View>(R.id.hold_mach_item_rl)?.setOnClickListener(
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // The detail URL is built by inserting tournament_id into
                                // UrlConfig.matchDetailSignupUrl.
                                val url = String.format(
                                    UrlConfig.matchDetailSignupUrl,
                                    item.tournament_id
                                )
                                // If the fragment is detached, activity is null and the click does
                                // nothing.
                                this@ApprovedMatchFragment.activity?.apply {
                                    ReportManager.reportClick(
                                        this,
                                        "my-competition-detail",
                                        "点击赛事详情",
                                        item.tournament_id
                                    )
                                    BaseWebActivity.start(this, url, true, "赛事详情", pageId = 1008)
                                }
                            }
                        })
                    BaseViewHolder.loadImage(holder, R.id.current_match_icon, item.logo_url)
                    holder.setText(R.id.current_match_name_tv, item.name)
                    val beginTimeStr = DateUtil.formatDate(item.begin_time)
                    val eventTimeStr =
                        beginTimeStr + "-" + DateUtil.formatDate(item.end_time)
                    holder.setText(R.id.current_match_time_tv, "比赛时间："+eventTimeStr)
                    // The live label shows only when the tournament lists live platforms. The
                    // location label shows only for a non-empty location and prefixes it with the
                    // offline marker.
                    if (item.live_platforms.isNotEmpty()) {
                        holder.show(R.id.tv_current_match_place_live)
                    } else {
                        holder.hide(R.id.tv_current_match_place_live)
                    }
                    if (item.location.isNotEmpty()) {
                        holder.show(R.id.tv_current_match_place_location).setText(
                            R.id.tv_current_match_place_location,
                            "线下/" + item.location
                        )
                    } else {
                        holder.hide(R.id.tv_current_match_place_location)
                    }
                    holder.requireView<TextView>(R.id.current_match_status_tv)
                        .apply {
                            // Statuses 1 to 4 each get a label and background, with 2 and 3
                            // sharing a background. Any other value hides the badge.
                            if (item.status == 1) {
                                visibility = View.VISIBLE
                                text = "未开始"
                                setBackgroundResource(R.drawable.hold_math_nostart)
                            } else if (item.status == 2) {
                                visibility = View.VISIBLE
                                text = "报名中"
                                setBackgroundResource(R.drawable.holding_match)
                            } else if (item.status == 3) {
                                visibility = View.VISIBLE
                                text = "进行中"
                                setBackgroundResource(R.drawable.holding_match)
                            } else if (item.status == 4) {
                                visibility = View.VISIBLE
                                text = "已结束"
                                setBackgroundResource(R.drawable.hold_match_ending)
                            } else {
                                visibility = View.GONE
                            }
                        }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Retry calls autoRefresh, which runs the refresh listener, so the token goes back to
            // "0" and the first page is refetched.
            override fun bindErrorButton(holder: BaseViewHolder) {
                super.bindErrorButton(holder)
                holder.requireView<TextView>(R.id.data_erroer_btn).setOnClickListener {
                    refreshLayout.autoRefresh()
                }
            }

            // The copy button copies whatever text is currently shown in hold_match_url_atv on the
            // empty view.
            override fun onBindEmptyView(holder: BaseViewHolder) {
                super.onBindEmptyView(holder)
                holder.requireView<TextView>(R.id.copy_hold_match_url)
                    .setOnClickListener {
                        this@ApprovedMatchFragment.context?.apply {
                            ReportManager.reportClick(this, "my-competition-copy-url", "一键复制链接")
                            ClipboardUtil.copyToClipboard(this, holder.requireView<TextView>(R.id.hold_match_url_atv).text.toString())
                        }
                    }
            }
        }
        adapter.setEmptyLayout(R.layout.viewstub_hold_match_mymatch_nodata)
        adapter.showEmpty()
        adapter.setErrorShown(!isLoadSuccess)
        recyclerView.adapter = adapter
        val lm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = lm
        recyclerView.addOnScrollListener(object : LoadMoreOnScrollListener(lm) {
            override fun onLoadMore() {
                // Scroll-triggered loading requests the next page only while a token remains and
                // only if this adapter was built after a successful load.
                if (pageToken.isNotEmpty() && isLoadSuccess) {
                    viewModel.getApprovedMatch(pageToken)
                }
                this@ApprovedMatchFragment.logI("hold_match_rv onLoadMore...")
            }
        })
        adapterInitialized = true
    }

    /**
     * Load-more stays enabled only after a success with a non-empty token. The success flag is
     * also passed to finishRefresh and finishLoadMore to end their animations.
     */
    private fun setResumed(resume: Boolean) {
        refreshLayout.setEnableLoadMore(resume && pageToken.isNotEmpty())
        refreshLayout.finishRefresh(resume)
        refreshLayout.finishLoadMore(resume)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // tournaments and pageToken are kept, but the next onViewCreated must build a new adapter
        // for the new RecyclerView.
        adapterInitialized = false
    }
}
