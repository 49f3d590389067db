/*
 * Shows pages in a ViewPager inside a FrameLayout, with a title line and a row of dots laid over
 * its bottom edge. setPages is the one path for new content: it swaps the page list, resets to
 * page 0, rebuilds the dots and title, and starts or stops auto-play. Auto-play is a Runnable that
 * reposts itself on a main-thread Handler and runs only while the view is attached. The
 * page-change listener keeps the dots and title in step with whichever page is shown, whether it
 * came from a swipe or from the timer.
 */
package com.tencent.vesports.base.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.tencent.vesports.widget.BannerItem

/**
 * A banner: pages in a ViewPager with a row of dots at the bottom and the current page's title.
 * Image banners (setViewUrls, setData) turn the page every few seconds and report taps to the
 * click listener; guide pages (setViewsForGuide) move only by swiping.
 */
class BannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnBannerItemClickListener {
        fun onItemClick(position: Int)
    }

    val pager: ViewPager = ViewPager(context)
    private val indicatorContainer = LinearLayout(context)
    private val titleView = TextView(context)
    /**
     * The adapter reads this list; it changes only through setPages, which notifies the adapter.
     */
    private val pages = ArrayList<View>()
    /**
     * Remembered so onAttachedToWindow knows whether to restart the timer.
     */
    private var autoPlay = false
    private var titleShown = true
    private var listener: OnBannerItemClickListener? = null
    /**
     * Bound to the main looper, so nextPage changes the pager on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Titles by page; a page without one shows no title.
     */
    var titles: List<String?> = emptyList()
        set(value) {
            field = value
            // Refreshes the visible title at once, since the page listener fires only when the
            // page changes.
            showTitle(pager.currentItem)
        }

    private val nextPage = object : Runnable {
        override fun run() {
            if (pages.size > 1) {
                // Wraps to the first page after the last one: with 3 pages, page 2 becomes (2 + 1)
                // % 3 = 0.
                pager.currentItem = (pager.currentItem + 1) % pages.size
            }
            // Reposts itself, so the timer keeps running until removeCallbacks; with one page or
            // none it ticks without moving.
            handler.postDelayed(this, PLAY_INTERVAL)
        }
    }

    init {
        // The pager is added first, so the title and dots added after it draw on top of it.
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val dp = resources.displayMetrics.density
        titleView.setTextColor(Color.WHITE)
        titleView.textSize = 14f
        titleView.maxLines = 1
        // The 24dp bottom padding keeps the title above the dot row; at density 2 that is 48 px.
        titleView.setPadding((12 * dp).toInt(), 0, (12 * dp).toInt(), (24 * dp).toInt())
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        indicatorContainer.orientation = LinearLayout.HORIZONTAL
        indicatorContainer.gravity = Gravity.CENTER
        indicatorContainer.setPadding(0, 0, 0, (8 * dp).toInt())
        addView(indicatorContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        pager.adapter = BannerAdapter()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectIndicator(position)
                showTitle(position)
            }
        })
    }

    fun setOnBannerItemClickListener(listener: OnBannerItemClickListener) {
        this.listener = listener
    }

    /**
     * One image page per url, loaded with Glide; a tap reports the page's index.
     */
    fun setViewUrls(urls: List<String?>) {
        val views = urls.mapIndexed { index, url ->
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(this).load(url).into(this)
                // index is captured per page, so the listener gets the tapped page's position in
                // urls; listener is read at tap time, so one set after setViewUrls still receives
                // taps.
                setOnClickListener { listener?.onItemClick(index) }
            }
        }
        setPages(views, true)
    }

    fun setData(items: List<BannerItem>) {
        // The titles are set before the pages, and setPages then shows the title for page 0.
        titles = items.map { it.title }
        setViewUrls(items.map { it.image })
    }

    fun setViewsForGuide(views: List<View>) {
        // Guide pages never auto-play and get no tap handler here.
        setPages(views, false)
    }

    fun setIndicatorContainerVisible(visibility: Int) {
        indicatorContainer.visibility = visibility
    }

    private fun setPages(views: List<View>, autoPlay: Boolean) {
        pages.clear()
        pages.addAll(views)
        // Together with getItemPosition returning POSITION_NONE, this makes the pager drop every
        // old page and rebuild it.
        pager.adapter?.notifyDataSetChanged()
        // Jumps back to the first page without animation.
        pager.setCurrentItem(0, false)
        buildIndicators()
        showTitle(0)
        this.autoPlay = autoPlay
        // Any pending turn is removed first, so repeated calls never stack two timers.
        handler.removeCallbacks(nextPage)
        // If the view is not attached yet, onAttachedToWindow starts the timer later.
        if (autoPlay && isAttachedToWindow) {
            handler.postDelayed(nextPage, PLAY_INTERVAL)
        }
    }

    private fun buildIndicators() {
        indicatorContainer.removeAllViews()
        // A single page needs no dots.
        if (pages.size < 2) return
        val dp = resources.displayMetrics.density
        // Dots are 6dp wide with 3dp on each side, so neighbours sit 6dp apart; at density 3 a dot
        // is 18 px.
        val size = (6 * dp).toInt()
        for (i in pages.indices) {
            val dot = View(context)
            val params = LinearLayout.LayoutParams(size, size)
            params.leftMargin = size / 2
            params.rightMargin = size / 2
            indicatorContainer.addView(dot, params)
        }
        // Dots get a drawable only in selectIndicator, so they stay invisible until this call
        // colours them.
        selectIndicator(pager.currentItem)
    }

    private fun selectIndicator(position: Int) {
        for (i in 0 until indicatorContainer.childCount) {
            // Each dot gets a fresh drawable on every call, so no dot shares drawable state with
            // another.
            indicatorContainer.getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // Unselected dots are white at alpha 0x80, about half opaque.
                setColor(if (i == position) Color.WHITE else 0x80FFFFFF.toInt())
            }
        }
    }

    private fun showTitle(position: Int) {
        // getOrNull gives null past the end of the list, so with fewer titles than pages the extra
        // pages show no title.
        val title = titles.getOrNull(position)
        titleView.text = title
        titleView.visibility = if (!titleShown || title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlay) {
            // Removed before posting, so reattaching does not add a second timer.
            handler.removeCallbacks(nextPage)
            handler.postDelayed(nextPage, PLAY_INTERVAL)
        }
    }

    override fun onDetachedFromWindow() {
        // Stopping the timer on detach leaves the Handler holding no pending Runnable for a view
        // that is gone.
        handler.removeCallbacks(nextPage)
        super.onDetachedFromWindow()
    }

    private inner class BannerAdapter : PagerAdapter() {
        override fun getCount() = pages.size

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = pages[position]
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        // Pages are replaced wholesale, so every old page is dropped on notifyDataSetChanged.
        override fun getItemPosition(item: Any) = POSITION_NONE
    }

    companion object {
        /**
         * Milliseconds between automatic page turns.
         */
        private const val PLAY_INTERVAL = 3000L
    }

    /**
     * Shows or hides the title line; a page without a title stays hidden.
     */
    fun setShowTitle(show: Boolean) {
        titleShown = show
        // Uses the title's current text rather than the titles list, matching what showTitle last
        // set.
        titleView.visibility = if (show && !titleView.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
