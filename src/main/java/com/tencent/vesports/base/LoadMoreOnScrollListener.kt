/*
 * Scroll listener that calls onLoadMore when the list is scrolled so its last item is visible. It
 * then waits until the layout manager reports more items than at the last load before it can fire
 * again, so one page arrives per trigger.
 */
package com.tencent.vesports.base

/*
加载更多的回调
 */
abstract class LoadMoreOnScrollListener(
    /**
     * 加载并显示列表的Layoutmanager
     */
    private val layoutManager: androidx.recyclerview.widget.LinearLayoutManager) : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var firstVisibleItem: Int = 0

    private var loading = true

    private var previousTotalItemCount = 0

    private var currentPage = 1

    override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
        visibleItemCount = recyclerView.childCount
        //item的总数量
        totalItemCount = layoutManager.itemCount
        //获得被显示在界面上item的最小position
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // loading starts true, so nothing fires until the item count first grows above 0, meaning
        // the first page has arrived.
        if (loading) {
            if (totalItemCount > previousTotalItemCount) {
                loading = false
                previousTotalItemCount = totalItemCount
            }
        }

        // With 20 items, 5 children on screen and the first visible at 15, 15 <= 15 fires a load;
        // loading then blocks further loads until the count passes 20.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem) {
            currentPage++
            onLoadMore()
            loading = true
        }
    }

    //加载更多 有的item
    abstract fun onLoadMore()

}
