/*
 * Shows a paged, pull-to-refresh list of tournament applications with their audit status. Requests
 * go through the activity-scoped MatchViewModel with the current page token. Results do not come
 * back from that call: they arrive as PageEvent posts on the "apply_match_page_data" LiveEventBus
 * channel, which the fragment observes for as long as its view lives. Successful pages go into
 * dataList, the same list the adapter renders, and failures switch the adapter to its error state.
 * The adapter is built once per view, on the first result, whether it succeeded or failed.
 */
package com.tencent.vesports.business.main.holdMatch.subFragment

import android.graphics.LightingColorFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.tencent.vesports.R
import com.tencent.vesports.base.ClipboardUtil
import com.tencent.vesports.base.DateUtil
import com.tencent.vesports.base.LoadMoreOnScrollListener
import com.tencent.vesports.base.ResourceUtil
import com.tencent.vesports.base.adapter.BaseMultiAdapter
import com.tencent.vesports.base.adapter.BaseQuickAdapter
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.base.view.VesBaseFragment
import com.tencent.vesports.bean.main.resp.getApplyingMatchRes.Tournament
import com.tencent.vesports.business.main.a.PageEvent
import com.tencent.vesports.business.match.MatchViewModel
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.UrlConfig

class ApplyingMatchFragment : VesBaseFragment() {
    /**
     * The adapter holds this list by reference, so it is changed in place and never replaced.
     */
    private val dataList: MutableList<Tournament> = ArrayList()
    private lateinit var holdMatchRv: RecyclerView
    /**
     * True once initDataView has built the adapter for the current view; it decides whether a
     * result builds the adapter or only changes its error state.
     */
    private var initialized = false
    private val pageId = 1006
    /**
     * Token sent with the next request. "0" asks for the first page, after each success it holds
     * the token the server returned, and an empty value means no further pages.
     */
    private var pageToken = "0"
    private lateinit var refreshLayout: SmartRefreshLayout
    private val viewModel: MatchViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_hold_match_holding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view has a new RecyclerView with no adapter, so the flag is reset and the
        // next result builds one again.
        initialized = false
        val viewStub = requireView().findViewById<ViewStub>(R.id.hold_match_vs)
        // The layout resource has to be set before inflate(), which swaps the stub for the layout
        // holding the refresh layout and the list.
        viewStub.layoutResource = R.layout.viewstub_hold_match_applying
        val inflated = requireView().findViewById<ViewStub>(R.id.hold_match_vs).inflate()
        refreshLayout = inflated.findViewById(R.id.refresh_layout)
        holdMatchRv = inflated.findViewById(R.id.hold_match_rv)
        // Load-more sends the stored next token, while refresh first resets the token to "0".
        refreshLayout.setOnLoadMoreListener {
            viewModel.getApplyingMatch(pageToken)
        }
        refreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }
        // Starts the first request; its result reaches the bus observer below.
        viewModel.getApplyingMatch(pageToken)
        setPageId(pageId)
        // Tied to viewLifecycleOwner, so events stop with the view. Any event that is not a
        // page-data event counts as a failure.
        LiveEventBus.get("apply_match_page_data", PageEvent::class.java).observe(viewLifecycleOwner, Observer { event ->
            if (event is PageEvent.PageDataEvent<*>) {
                showTournaments(event.tournaments as List<Tournament>, event.pageToken)
            } else {
                showError()
            }
        })
    }

    fun showTournaments(tournaments: List<Tournament>, pageToken: String) {
        runWithBlockGuard {
            // The first page replaces whatever was loaded before
            if (this.pageToken == "0") {
                // this.pageToken is still the token of the request being answered, because it is
                // only overwritten further down.
                dataList.clear()
            }
            dataList.addAll(tournaments)
        }
        if (!initialized) {
            // The adapter is given dataList itself, and later pages reach it through
            // notifyDataSetChanged, which setErrorShown(false) makes after an earlier failure.
            initDataView(dataList, true)
        } else {
            (holdMatchRv.adapter as? BaseMultiAdapter<*>)?.setErrorShown(false)
        }
        logI(this, "hold_match_rv addData... " + dataList.size + "..." + pageToken + "...." + tournaments.size)
        // Stored only after the rows are added, because the clear check needs the token that was
        // sent. For example, a request with "0" answered with next token "abc" clears the list and
        // then keeps "abc" for load-more.
        this.pageToken = pageToken
        requireView().findViewById<View>(R.id.data_erroe_include).visibility = View.GONE
        updateRefreshState(true)
    }

    fun showError() {
        // Rows already in dataList are kept. With an adapter in place only the error flag changes;
        // otherwise the adapter is built straight into the error state.
        if (initialized) {
            (holdMatchRv.adapter as? BaseMultiAdapter<*>)?.setErrorShown(true)
        } else {
            initDataView(dataList, false)
        }
        updateRefreshState(false)
    }

    private fun initDataView(list: MutableList<Tournament>, hasData: Boolean) {
        // Both callers pass dataList, so later additions to it show up in this adapter.
        holdMatchRv.adapter = object : BaseQuickAdapter<Tournament>(R.layout.item_hold_match, list) {
            override fun convert(holder: BaseViewHolder, t: Tournament, position: Int) {
                try {
                    holder.findView<View>(R.id.hold_mach_item_rl)?.setOnClickListener {
                        // The URL template takes auth_cid first, then tournament_id.
                        val url = String.format(UrlConfig.applyMatchAltUrl, t.auth_cid, t.tournament_id)
                        activity?.let { it1 ->
                            ReportManager.reportClick(it1, "hold-competition-detail", "点击赛事详情", t.tournament_id)
                            BaseWebActivity.start(it1, url, true, "赛事详情")
                        }
                    }
                    holder.findView<ImageView>(R.id.current_match_icon)?.let { icon ->
                        icon.setColorFilter(LightingColorFilter(16250871, 0))
                        // Loads the logo with 4 dp rounded corners, converted to pixels by
                        // SmartUtil.
                        Glide.with(icon).load(t.logo_url)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(SmartUtil.dp2px(4.0f))))
                            .into(icon)
                    }
                    holder.setText(R.id.current_match_name_tv, t.name)
                    val beginTime = DateUtil.formatDate(t.begin_time)
                    holder.setText(R.id.current_match_time_tv, "比赛时间：" + beginTime + "-" + DateUtil.formatDate(t.end_time))
                    holder.setText(R.id.current_match_hold_tv, "资质信息：" + t.sponsor.name)
                    val games = t.games
                    // With exactly one game its own status is shown as text; with any other count
                    // the statuses are tallied.
                    if (games != null) {
                        if (games.size == 1) {
                            // Audit status 1 is shown as under review and 3 as rejected.
                            if (games[0].plan.audit_status == 1) {
                                holder.findView<TextView>(R.id.current_match_place_tv)
                                    ?.setTextColor(ResourceUtil.getColorRes(this@ApplyingMatchFragment.context, R.color.tga_color_c4))
                                holder.setText(R.id.current_match_place_tv, "赛事申请：审核中")
                                return
                            }
                            if (games[0].plan.audit_status == 3) {
                                holder.findView<TextView>(R.id.current_match_place_tv)
                                    ?.setTextColor(ResourceUtil.getColorRes(this@ApplyingMatchFragment.context, R.color.tga_color_c4))
                                // The prefix "赛事申请：" is five characters long, so a span starting
                                // at index 5 colors only "已驳回".
                                val builder = SpannableStringBuilder("赛事申请：已驳回")
                                // Highlight the status after the "赛事申请：" prefix
                                builder.setSpan(ForegroundColorSpan(-65536), 5, builder.length, 33)
                                holder.setText(R.id.current_match_place_tv, builder)
                            }
                            return
                        }
                        // An empty games list also ends up here and gives counts of 0 and 0.
                        // Statuses other than 1 and 3 count toward neither.
                        var auditingCount = 0
                        var rejectedCount = 0
                        for (game in games) {
                            if (game.plan.audit_status == 1) {
                                auditingCount++
                                continue
                            }
                            if (game.plan.audit_status == 3) {
                                rejectedCount++
                            }
                        }
                        val applyInfo = String.format(
                            ResourceUtil.getStringRes(this@ApplyingMatchFragment.context, R.string.apply_info),
                            auditingCount, rejectedCount
                        )
                        // For example, with rejectedCount 12 the span runs from length-3 to
                        // length-1 and covers the digits "12". This depends on apply_info ending
                        // exactly one character after the rejected count.
                        val builder = SpannableStringBuilder(applyInfo)
                        // Highlight the rejected count, which sits just before the last character
                        builder.setSpan(
                            ForegroundColorSpan(-65536),
                            builder.length - 1 - rejectedCount.toString().length,
                            builder.length - 1,
                            33
                        )
                        holder.setText(R.id.current_match_place_tv, builder)
                    }
                } catch (e: Exception) {
                    // A failure while binding is only printed, so the row can stay partly bound.
                    e.printStackTrace()
                }
            }

            override fun bindErrorButton(holder: BaseViewHolder) {
                super.bindErrorButton(holder)
                // Retry starts the refresh layout's refresh, which runs reloadFirstPage through
                // the listener set in onViewCreated.
                holder.requireView<TextView>(R.id.data_erroer_btn).setOnClickListener {
                    refreshLayout.autoRefresh()
                }
            }

            override fun onBindEmptyView(holder: BaseViewHolder) {
                super.onBindEmptyView(holder)
                // Copies whatever the empty view's URL field shows. Nothing happens if the
                // fragment has no context.
                holder.requireView<TextView>(R.id.copy_hold_match_url).setOnClickListener {
                    this@ApplyingMatchFragment.context?.let {
                        ReportManager.reportClick(it, "hold-competition-copy-url", "一键复制链接")
                        ClipboardUtil.copyToClipboard(it, holder.requireView<TextView>(R.id.hold_match_url_atv).text.toString())
                    }
                }
            }
        }.apply {
            setEmptyLayout(R.layout.viewstub_hold_match_nodata)
            showEmpty()
            // When the adapter is built from a failed first result, it starts out in its error
            // state.
            setErrorShown(!hasData)
        }
        // Vertical orientation, not reversed.
        val layoutManager = LinearLayoutManager(context, 1, false)
        holdMatchRv.layoutManager = layoutManager
        holdMatchRv.addOnScrollListener(object : LoadMoreOnScrollListener(layoutManager) {
            override fun onLoadMore() {
                // hasData is fixed when the adapter is built. After a failed first result,
                // scrolling never requests pages, but the refresh layout's load-more still can
                // once it is enabled.
                if (pageToken.isNotEmpty() && hasData) {
                    viewModel.getApplyingMatch(pageToken)
                }
                logI(this@ApplyingMatchFragment, "hold_match_rv onLoadMore...")
            }
        })
        // Set last, so later results update this adapter instead of building a new one.
        initialized = true
    }

    private fun updateRefreshState(success: Boolean) {
        // Load-more is enabled only after a success that left a next-page token. A last page
        // answered with "" turns it off.
        refreshLayout.setEnableLoadMore(success && pageToken.isNotEmpty())
        // Both refresh and load-more are finished, because a result does not say which gesture
        // started its request.
        refreshLayout.finishRefresh(success)
        refreshLayout.finishLoadMore(success)
    }

    private fun reloadFirstPage() {
        // Resetting to "0" makes showTournaments clear the old rows when the first page arrives.
        pageToken = "0"
        viewModel.getApplyingMatch("0")
    }
}
