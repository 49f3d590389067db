/*
 * Shows a paged, refreshable list of the matches returned by the shared MatchViewModel, plus an
 * empty view and an error state. Requests go out through getManagerMatch with the current page
 * token. Results come back on the "judgment_page_data" event bus channel and are routed to
 * showMatches on success or finishLoadMore on anything else. Both paths build the adapter lazily,
 * once per view, through initDataView, then settle the refresh layout in updateVisibility. The
 * matches list, pageToken and adapterReady are shared by all of these paths and persist across
 * view recreation.
 */
package com.tencent.vesports.business.main.holdMatch.subFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.vesports.R
import com.tencent.vesports.base.ClipboardUtil
import com.tencent.vesports.base.DateUtil
import com.tencent.vesports.base.LoadMoreOnScrollListener
import com.tencent.vesports.base.adapter.BaseMultiAdapter
import com.tencent.vesports.base.adapter.BaseQuickAdapter
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.base.view.VesBaseFragment
import com.tencent.vesports.bean.main.resp.getManagerMatch.Matche
import com.tencent.vesports.business.main.a.PageEvent
import com.tencent.vesports.business.match.MatchViewModel
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.UrlConfig

class JudgmentFragment : VesBaseFragment() {

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView

    /**
     * True once initDataView has attached an adapter to the current view's RecyclerView.
     * onDestroyView resets it so that a recreated view gets a fresh adapter.
     */
    private var adapterReady = false
    /**
     * Passed to setPageId as this page's id. The detail page opened from a row uses 1010 instead.
     */
    private val requestCode: Int = 1009
    // "0" requests the first page; an empty token means there are no more pages
    private var pageToken = "0"
    /**
     * The list handed to MatchListAdapter. showMatches clears it or appends to it in place and
     * never reassigns it.
     */
    private val matches = mutableListOf<Matche>()

    /**
     * Scoped to the host activity, so the same view model instance is shared with other fragments
     * of that activity.
     */
    private val viewModel: MatchViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_jugement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stub's layout must be set before inflate(). Inflating removes the stub from the
        // hierarchy, so this can run only once per created view.
        val vs = requireView().findViewById<ViewStub>(R.id.hold_match_vs)
        vs.layoutResource = R.layout.viewstub_hold_match_applying
        val inflated = requireView().findViewById<ViewStub>(R.id.hold_match_vs).inflate()
        refreshLayout = inflated.findViewById(R.id.refresh_layout)
        recyclerView = inflated.findViewById(R.id.hold_match_rv)
        // A pull-up on the refresh layout requests the next page with the stored token. The result
        // arrives later through the event bus, not here.
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.getManagerMatch(pageToken)
            }
        })

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to "0" makes showMatches clear the list before adding, so a refresh
                // replaces the rows instead of appending to them.
                pageToken = "0"
                viewModel.getManagerMatch(pageToken)
            }
        })

        viewModel.getManagerMatch(pageToken)
        setPageId(requestCode)

        // Observing with viewLifecycleOwner ties delivery to this view's lifecycle, so events stop
        // arriving after onDestroyView.
        LiveEventBus.get("judgment_page_data", PageEvent::class.java)
            .observe(viewLifecycleOwner, Observer {
                // Any event that is not a PageDataEvent is handled as a failed load. The
                // tournaments payload is cast to List<Matche> without a check.
                if (it is PageEvent.PageDataEvent<*>) {
                    showMatches(it.tournaments as List<Matche>, it.pageToken)
                } else {
                    finishLoadMore()
                }
            })
    }

    fun showMatches(data: List<Matche>, pageToken: String) {
        // The check reads the token from before this response, since it is stored only later.
        // Example: a refresh sets "0" and the reply carries "abc", so the list is cleared, the new
        // rows are added, and pageToken becomes "abc". The next load-more then sends "abc" and its
        // rows are appended.
        runWithBlockGuard {
            if (this.pageToken == "0") {
                matches.clear()
            }
            matches.addAll(data)
        }

        if (!adapterReady) {
            // On the first successful response for this view, the adapter is built with load-more
            // allowed.
            initDataView(true)
        } else {
            // The adapter was built over the same matches list, so after an append or clear only
            // an earlier error state is cleared and a redraw requested.
            (recyclerView.adapter as? BaseMultiAdapter<*>)?.setErrorShown(false)
        }
        logI(this, "hold_match_rv addData... " + matches.size + "..." + pageToken + "...."+matches.size)

        // An empty token from the response ends paging. updateVisibility disables load-more, and
        // the scroll listener checks for a non-empty token.
        this.pageToken = pageToken
        updateVisibility(true)

        // On success the error include in the fragment layout is hidden, whichever branch ran
        // above.
        val includeStub = requireView().findViewById<View>(R.id.data_erroe_include)
        includeStub.visibility = View.GONE
    }

    /**
     * Failure path. With an adapter already attached, it only switches that adapter into its error
     * state. Otherwise it builds the adapter with canLoadmore false, so the error is shown and the
     * scroll listener never fetches.
     */
    fun finishLoadMore() {
        if (adapterReady) {
            val adapter = recyclerView.adapter
            if (adapter is BaseMultiAdapter<*>) {
                adapter.setErrorShown(true)
            }
        } else {
            initDataView(false)
        }
        // Passing false reports a failed refresh and load-more to SmartRefreshLayout and disables
        // further load-more.
        updateVisibility(false)
    }

    /**
     * Builds the adapter over the shared matches list with its empty layout and error flag,
     * attaches a vertical layout manager, and adds a scroll-based load-more trigger.
     */
    private fun initDataView(canLoadmore: Boolean) {
        val adapter = MatchListAdapter(matches)
        adapter.setEmptyLayout(R.layout.viewstub_hold_match_judgem_nodata)
        adapter.showEmpty()
        adapter.setErrorShown(!canLoadmore)
        recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        // This is a second load-more path besides the refresh layout's pull gesture. Both send the
        // current pageToken.
        recyclerView.addOnScrollListener(object : LoadMoreOnScrollListener(layoutManager) {
            override fun onLoadMore() {
                // canLoadmore is captured once, when the adapter is first built. Later calls skip
                // initDataView because adapterReady stays true for this view. So if the first response was a
                // failure, this listener never requests more pages.
                if (pageToken.isNotEmpty() && canLoadmore) {
                    viewModel.getManagerMatch(pageToken)
                }
                logI(this@JudgmentFragment, "hold_match_rv onLoadMore...")
            }
        })
        // Set last, so later responses for this view take the branches that only update the
        // existing adapter.
        adapterReady = true
    }

    /**
     * Declared as an inner class so that click handlers can reach the fragment's refreshLayout,
     * activity and context.
     */
    private inner class MatchListAdapter(list: MutableList<Matche>) :
        BaseQuickAdapter<Matche>(R.layout.item_jugment_match, list) {

        override fun convert(holder: BaseViewHolder, item: Matche, position: Int) {
            // Any exception while binding, such as from a missing nested field, is printed. The
            // row keeps whatever was set before the failure.
            try {
                holder.findView<View>(R.id.hold_mach_item_rl)
                    ?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // match_id and tournament_id fill the URL template's placeholders in
                            // that order.
                            val powerMatchUrl = String.format(
                                UrlConfig.myManageMatchUrl, item.match_id,
                                item.relatives.tournament.tournament_id
                            )

                            // Nothing happens when the fragment has no activity, which includes
                            // both the report and the navigation.
                            activity?.apply {
                                ReportManager.reportClick(
                                    this, "manage-competition-detail",
                                    "点击赛事详情", item.relatives.tournament.tournament_id
                                )
                                BaseWebActivity.start(
                                    this, powerMatchUrl, false, title = "赛事详情",
                                    pageId = 1010
                                )
                            }

                        }
                    })

                BaseViewHolder.loadRoundedImage(
                    holder, R.id.current_match_icon,
                    item.relatives.tournament.logo_url,
                    radius = 100
                )

                holder.setText(R.id.manager_match_name_tv, item.relatives.tournament.name)

                val startDate = DateUtil.formatDate(item.begin_time)
                val endDate = DateUtil.formatDate(item.end_time)

                holder.setText(R.id.manager_match_time_tv, "比赛时间：$startDate-$endDate")


                // Only the first two labels are shown, one per text view. When there are fewer
                // labels, the corresponding view is left untouched.
                if (item.referee_ui.labels.size > 0) holder.setText(
                    R.id.manager_match_tiems_tv,
                    item.referee_ui.labels[0].key + "：" + item.referee_ui.labels[0].value
                )
                if (item.referee_ui.labels.size > 1) holder.setText(
                    R.id.manager_match_player_tv,
                    item.referee_ui.labels[1].key + "：" + item.referee_ui.labels[1].value
                )
                // Statuses 1 to 6 each set a label. Any other value leaves the status text as it
                // was.
                when (item.status) {
                    1 -> holder.setText(R.id.current_match_status_tv, "未开始")
                    2 -> holder.setText(R.id.current_match_status_tv, "截图已上传")
                    3 -> holder.setText(R.id.current_match_status_tv, "截图未上传")
                    4 -> holder.setText(R.id.current_match_status_tv, "有争议")
                    5 -> holder.setText(R.id.current_match_status_tv, "已结束")
                    6 -> holder.setText(R.id.current_match_status_tv, "已作废")
                }

                // The status icon is shown only for statuses 2, 3 and 4, each with its own
                // background. Every other status, including 1 and 6, hides it.
                when (item.status) {
                    2 -> {
                        holder.findView<View>(R.id.current_match_status_iv)
                            ?.apply {
                                visibility = View.VISIBLE
                                holder.setStatusBackground(R.drawable.manager_match_status_update)
                            }

                    }
                    3 -> {
                        holder.findView<View>(R.id.current_match_status_iv)
                            ?.apply {
                                visibility = View.VISIBLE
                                holder.setStatusBackground(R.drawable.manager_match_status_not_update)
                            }
                    }
                    4 -> {
                        holder.findView<View>(R.id.current_match_status_iv)
                            ?.apply {
                                visibility = View.VISIBLE
                                holder.setStatusBackground(R.drawable.manager_match_status_config)
                            }
                    }
                    5 -> {
                        holder.findView<View>(R.id.current_match_status_iv)
                            ?.apply { visibility = View.GONE }
                    }
                    else -> {
                        holder.findView<View>(R.id.current_match_status_iv)
                            ?.apply { visibility = View.GONE }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }

        /**
         * The error button calls autoRefresh, which fires the OnRefreshListener. That resets the
         * token to "0" and requests the first page again.
         */
        override fun bindErrorButton(holder: BaseViewHolder) {
            super.bindErrorButton(holder)
            holder.requireView<TextView>(R.id.data_erroer_btn)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        refreshLayout.autoRefresh()
                    }
                })
        }

        /**
         * The copy button copies whatever text the empty layout shows in hold_match_url_atv. It
         * does nothing when the fragment has no context.
         */
        override fun onBindEmptyView(holder: BaseViewHolder) {
            super.onBindEmptyView(holder)
            holder.requireView<TextView>(R.id.copy_hold_match_url)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        context?.let { context ->
                        ReportManager.reportClick(context, "manage-competition-copy-url", "一键复制链接")

                            val copyUrl = holder.requireView<TextView>(R.id.hold_match_url_atv)
                                .text.toString()

                            ClipboardUtil.copyToClipboard(
                                context,
                                copyUrl
                            )
                        }
                    }
                })
        }
    }


    /**
     * Load-more stays enabled only after a success that returned a non-empty token. For example, a
     * success with token "" disables it, and so does any failure.
     */
    private fun updateVisibility(canLoadMore: Boolean) {
        refreshLayout.setEnableLoadMore(canLoadMore && pageToken.isNotEmpty())
        refreshLayout.finishRefresh(canLoadMore)
        refreshLayout.finishLoadMore(canLoadMore)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The matches list and pageToken are not reset here, so a recreated view starts from the
        // existing rows and token.
        adapterReady = false

    }


}
