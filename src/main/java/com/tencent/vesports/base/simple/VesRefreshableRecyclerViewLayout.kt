/*
 * Wraps a SmartRefreshLayout around a RecyclerView inflated from a layout and feeds the
 * RecyclerView a SimpleMultiTypeAdapter backed by this view's own items list. Callers push rows
 * with setData or appendItems, which fall back to the adapter's empty row when the list ends up
 * empty. The empty, error and header methods each stop any running refresh or load-more, disable
 * load-more, and replace the adapter's rows with a single placeholder row.
 */
package com.tencent.vesports.base.simple

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.vesports.R

class VesRefreshableRecyclerViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Owned list returned by getData. setData and appendItems edit it in place and then point
     * adapter.items back at it.
     */
    private val items = mutableListOf<Any>()

    /**
     * Starts on the same list instance as items, so edits to items show through until adapter.items or
     * setAdapter replaces it.
     */
    private var adapter: SimpleMultiTypeAdapter = SimpleMultiTypeAdapter(items)

    val refreshLayout: SmartRefreshLayout
    val recyclerView: RecyclerView

    init {
        inflate(context, R.layout.ves_refreshable_recycler_view, this)

        // Both views must be found before the setAdapter call below, which assigns
        // recyclerView.adapter.
        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recyclerView)

        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(layout: RefreshLayout) {
            }
        })
        setAdapter(adapter)
    }

    companion object {
        /**
         * Sets the static header and footer creators that SmartRefreshLayout uses for any layout
         * that has none of its own.
         */
        fun setupDefaults() {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, _: RefreshLayout ->
                ClassicsHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
                ClassicsFooter(context)
            }
        }
    }

    fun setData(data: List<Any>) {
        items.clear()
        items.addAll(data)
        // Example: setData(emptyList()) leaves items empty, so the adapter shows one EmptyItem row
        // instead of the list, and load-more stays disabled afterwards.
        if (items.isEmpty()) {
            showEmptyState()
        } else {
            adapter.items = items
        }
        adapter.notifyDataSetChanged()
    }

    fun appendItems(items: List<Any>) {
        this.items.addAll(items)
        // This is empty only when both the current list and the appended one are empty. Otherwise
        // adapter.items is pointed back at the list, which replaces an earlier empty or error row.
        if (this.items.isEmpty()) showEmptyState() else adapter.items = this.items
        adapter.notifyDataSetChanged()
    }

    fun setAdapter(adapter: SimpleMultiTypeAdapter) {
        this.adapter = adapter
        recyclerView.adapter = adapter
        (recyclerView.adapter as SimpleMultiTypeAdapter).notifyDataSetChanged()
    }

    fun getData(): List<Any> {
        return items
    }

    /**
     * Changes only which adapter later calls notify; the RecyclerView keeps the adapter that
     * setAdapter last attached.
     */
    fun setMAdapter(adapter: SimpleMultiTypeAdapter) {
        this.adapter = adapter
    }

    fun getMAdapter(): SimpleMultiTypeAdapter {
        return adapter
    }

    fun finishLoadMore() {
        refreshLayout.finishLoadMore()
    }

    fun finishRefresh() {
        refreshLayout.finishRefresh()
    }

    fun setEnableRefresh(enable: Boolean) {
        refreshLayout.setEnableRefresh(enable)
    }

    fun setEnableLoadMore(enable: Boolean) {
        refreshLayout.setEnableLoadMore(enable)
    }

    fun notifyAdapter() {
        adapter.notifyDataSetChanged()
    }

    private fun showEmptyState() {
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
        // Load-more stays off after this until setEnableLoadMore(true) is called; setData and
        // appendItems don't turn it back on.
        refreshLayout.setEnableLoadMore(false)
        adapter.showEmpty()
    }

    fun showErrorState() {
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
        refreshLayout.setEnableLoadMore(false)
        adapter.showError()
    }

    fun showHeaderView(view: View) {
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
        refreshLayout.setEnableLoadMore(false)
        adapter.addHeaderView(view)
    }
}
