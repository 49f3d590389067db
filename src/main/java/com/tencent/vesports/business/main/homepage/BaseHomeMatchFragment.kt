/*
 * Shows a home-page list of tournament entries inside a refreshable recycler layout, fed by
 * AppHomeViewModel. A subclass must assign appHomeViewModel before onViewCreated runs, and it may
 * register item binders, turn off pull-to-refresh or supply an error view. onAction asks for a
 * fresh first page and loadMoreData asks for the next one. The view model publishes each result on
 * matchTabState, and onPageStateChanged turns it into replaced or appended rows. A web-event
 * observer updates a game's subscription fields in place and redraws the list.
 */
package com.tencent.vesports.business.main.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.base.mvp.PageData
import com.tencent.vesports.base.simple.ActionListener
import com.tencent.vesports.base.simple.VesRefreshableRecyclerViewLayout
import com.tencent.vesports.base.view.VesBaseFragment
import com.tencent.vesports.bean.main.resp.getHomeTournament.Info
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.business.web.H5Event
import com.tencent.vesports.utils.ViewUtils
import com.tencent.vesports.utils.recyclerview.setVerticalDivider

abstract class BaseHomeMatchFragment : VesBaseFragment(), ActionListener {
    /**
     * Map from view id to the looked-up view, created on first use and cleared when the view is
     * destroyed, so views from a discarded layout are not returned.
     */
    private var findViewCache: HashMap<Int, View?>? = null
    protected lateinit var refreshableRecyclerViewLayout: VesRefreshableRecyclerViewLayout
    protected lateinit var appHomeViewModel: AppHomeViewModel

    companion object {
        private val sharedViewPool = RecyclerView.RecycledViewPool()
        /**
         * Applies one page result to the list. Both spinners are stopped first, so a result of any
         * kind, Empty included, ends the loading indicator.
         */
        private fun onPageStateChanged(baseHomeMatchFragment: BaseHomeMatchFragment, apiResult: ApiResult) {
            val recyclerLayout = baseHomeMatchFragment.refreshableRecyclerViewLayout
            recyclerLayout.finishRefresh()
            recyclerLayout.finishLoadMore()
            when (apiResult) {
                is ApiResult.Success<*> -> {
                    val data = apiResult.data as PageData<Info>
                    // A refresh page replaces every row, while any other page is appended. For
                    // example, a first page of 10 followed by a second page of 10 leaves 20 rows.
                    // canLoadMore then decides whether pull-up loading stays enabled.
                    if (data.refresh) {
                        recyclerLayout.setData(data.data)
                    } else {
                        recyclerLayout.appendItems(data.data)
                    }
                    recyclerLayout.setEnableLoadMore(data.canLoadMore)
                }
                is ApiResult.Error -> {
                    // If the subclass returns no error view, the layout's own error state is
                    // shown; otherwise the returned view is shown as a header.
                    val errorView = baseHomeMatchFragment.createErrorView()
                    if (errorView == null) {
                        recyclerLayout.showErrorState()
                    } else {
                        recyclerLayout.showHeaderView(errorView)
                    }
                }
                is ApiResult.Empty -> {
                }
            }
        }
    }

    // Marks the game named by a web event as subscribed to its live stream.
    private class WebEventObserver(private val homeMatchFragment: BaseHomeMatchFragment) : Observer<H5Event> {
        /**
         * Only the first tournament whose id matches is changed, and within it only the first
         * matching game; if nothing matches, the list stays as it is.
         */
        override fun onChanged(t: H5Event) {
            val string = t.data?.optString("tournamentId")
            val string2 = t.data?.optString("gameId")
            homeMatchFragment.refreshableRecyclerViewLayout.getData().filterIsInstance<Info>().firstOrNull {
                it.tournament_info.tournament_id == string
            }?.let {
                it.tournament_info.game_info_list.firstOrNull { gameInfo ->
                    gameInfo.game_id == string2
                }?.let {
                    // The item is changed in place, so notifyAdapter is needed to redraw it.
                    it.button_status = 4
                    it.is_live_subscribed = true
                    homeMatchFragment.refreshableRecyclerViewLayout.notifyAdapter()
                }
            }
        }
    }

    fun loadMoreData() {
        appHomeViewModel.loadMatchTabData(false)
    }

    /**
     * The whole fragment view is the refreshable layout, and onViewCreated casts getView() back to
     * that type.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return VesRefreshableRecyclerViewLayout(requireContext())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        refreshableRecyclerViewLayout = getView() as VesRefreshableRecyclerViewLayout
        refreshableRecyclerViewLayout.setEnableRefresh(isRefreshEnabled())
        // Children are not clipped to the 18dp padding, so rows can scroll through the padded edge
        // instead of being cut off there.
        refreshableRecyclerViewLayout.recyclerView.setClipChildren(false)
        refreshableRecyclerViewLayout.recyclerView.setClipToPadding(false)
        val dp2px = ViewUtils.dp2px(refreshableRecyclerViewLayout, 18.0f)
        refreshableRecyclerViewLayout.recyclerView.setPadding(dp2px, dp2px, dp2px, dp2px)
        refreshableRecyclerViewLayout.recyclerView.setVerticalDivider(18.0f)
        refreshableRecyclerViewLayout.recyclerView.setItemViewCacheSize(10)
        refreshableRecyclerViewLayout.recyclerView.setHasFixedSize(true)
        refreshableRecyclerViewLayout.refreshLayout.setOnRefreshListener(OnRefreshListener {
            onAction()
        })
        refreshableRecyclerViewLayout.refreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            loadMoreData()
        })
        // Reloads the page and reports the reload click.
        refreshableRecyclerViewLayout.getMAdapter().setOnReload {
            onAction()
            refreshableRecyclerViewLayout.context?.let {
                ReportManager.reportClick(it, "reload", "重新加载", "")
            }
        }
        // Binders are registered before the state observer and the first load, so rows set by
        // onPageStateChanged already have a binder. appHomeViewModel is lateinit and must already
        // be set, for example in a subclass's onCreate, or the observe call throws.
        registerItemBinders()
        appHomeViewModel.matchTabState.observe(viewLifecycleOwner, Observer<ApiResult> { onPageStateChanged(this, it) })
        onAction()
        // The observer is tied to viewLifecycleOwner, so it stops together with the view.
        LiveEventBus.get(H5Event::class.java).observe(viewLifecycleOwner, WebEventObserver(this))
    }

    /**
     * Declared final so that every refresh path (the pull gesture, the reload button and the first
     * display) requests the first page with refresh set.
     */
    final override fun onAction() {
        appHomeViewModel.loadMatchTabData(true)
    }

    open fun registerItemBinders() {
    }

    open fun isRefreshEnabled(): Boolean {
        return true
    }

    open fun createErrorView(): View? {
        return null
    }

    /**
     * Looks up each id once and keeps the result. A null lookup is stored too, but it is retried
     * on the next call because get returns null for it.
     */
    open fun `_$_findCachedViewById`(i: Int): View? {
        val viewCache = findViewCache ?: HashMap<Int, View?>().also {
            findViewCache = it
        }
        var cachedView = viewCache.get(i)
        if (cachedView == null) {
            cachedView = getView()?.findViewById<View>(i)
            viewCache.put(i, cachedView)
        }
        return cachedView
    }

    open fun clearViewCache() {
        findViewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
