/*
 * Hosts a pull-to-refresh screen with a banner carousel above a tab layout bound to a ViewPager2.
 * Banner data comes from the activity-scoped AppHomeViewModel: loadBannerConfig fills
 * bannerConfigs, and its observer calls showBanners, which also ends the refresh animation. A pull
 * calls refreshAll, which reloads the banners and then calls onAction on each child fragment that
 * implements ActionListener. Dragging the header stretches the banner. The app bar offset shows a
 * fake status-bar view once the banner has scrolled fully out of sight.
 */
package com.tencent.vesports.business.main.findMatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.activityViewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.tencent.vesports.R
import com.tencent.vesports.base.simple.ActionListener
import com.tencent.vesports.base.simple.VesRefreshableRecyclerViewLayout
import com.tencent.vesports.base.view.VesBaseFragment
import com.tencent.vesports.business.live.LivePlayingActivity
import com.tencent.vesports.business.main.findMatch.adapter.FindMatchTabAdapter
import com.tencent.vesports.business.main.guide.GuideStepEvent
import com.tencent.vesports.business.main.homepage.AppHomeViewModel
import com.tencent.vesports.business.main.homepage.bean.BannerConfigRes
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.databinding.FragmentFindMatchBinding
import com.tencent.vesports.logger.logI
import com.tencent.vesports.utils.ViewUtils
import com.tencent.vesports.utils.WindowUtils
import com.tencent.vesports.widget.BannerItem
import com.tencent.vesports.base.view.BannerLayout

class FindMatchFragment : VesBaseFragment() {
    /**
     * Runs on every construction of the fragment, before onCreateView inflates the layout.
     */
    init {
        VesRefreshableRecyclerViewLayout.setupDefaults()
    }

    /**
     * Scoped to the host activity, so the banner LiveData is shared with other fragments of that
     * activity rather than created per fragment.
     */
    private val viewModel by activityViewModels<AppHomeViewModel>()

    /**
     * Throws NullPointerException when no binding is set, and ClassCastException if a different
     * binding type was stored.
     */
    private fun requireBinding(): FragmentFindMatchBinding = getBinding()!! as FragmentFindMatchBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding root is the refresh layout; later code calls setOnRefreshListener,
        // setOnMultiListener and finishRefresh on it.
        setBinding(FragmentFindMatchBinding.inflate(inflater, container))
        return requireBinding().root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding()
        binding.root.setOnRefreshListener(OnRefreshListener {
            refreshAll()
        })
        val density = ViewUtils.getDensityDpi()
        // stretch the banner while the header is pulled down
        binding.root.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
                // Scale grows with the pull: an offset of 60 over a header height of 120 gives
                // 1.5, so the banner height becomes 1.5 times the density value and its horizontal
                // scale becomes 1.5.
                val scale = 1 + (offset.toFloat() / height)
                binding.mainBanner.layoutParams.height = (scale * density).toInt()
                binding.mainBanner.scaleX = scale
                // The small margin above 1 keeps the indicators and title visible when the header
                // rests at offset 0, where the scale is exactly 1.
                if (scale > 1.00001F) {
                    binding.mainBanner.setIndicatorContainerVisible(View.GONE)
                    binding.mainBanner.setShowTitle(false)
                } else {
                    binding.mainBanner.setIndicatorContainerVisible(View.VISIBLE)
                    binding.mainBanner.setShowTitle(true)
                }
                // Needed because changing layoutParams.height in place does not by itself trigger
                // a new layout pass.
                binding.mainBanner.requestLayout()
            }
        })
        binding.viewPager2.adapter = FindMatchTabAdapter(this@FindMatchFragment)
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager2
        ) { tab, position ->
            tab.setCustomView(R.layout.item_match_tab)
            // Tab titles come from the adapter's tabTitles, indexed by page position.
            tab.text = FindMatchTabAdapter.tabTitles[position]
        }.attach()

        // Starts on the first tab; a guide skip event below selects it again.
        binding.tabLayout.getTabAt(0)?.select()
        LiveEventBus.get(GuideStepEvent::class.java).observe(viewLifecycleOwner) {
            if (it.step == GuideStepEvent.EVENT_SKIP) {
                requireBinding().tabLayout.getTabAt(0)?.select()
            }
        }
        // The observer is tied to the view lifecycle, so it stops after onDestroyView and is
        // registered again when the view is recreated.
        viewModel.bannerConfigs.observe(viewLifecycleOwner) {
            showBanners(it)
        }
        viewModel.loadBannerConfig()

        // show the fake status bar once the banner is scrolled away
        val appBarLayout = binding.appBarLayout
        // Runs once, before the first draw, after the banner and tab layout have been measured;
        // bannerHeight is captured here and never updated afterwards.
        OneShotPreDrawListener.add(appBarLayout) {
            val bannerHeight = requireBinding().mainBanner.height
            val rlTabHeight =
                (requireBinding().tabLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin
            val statusBarHeight = WindowUtils.getStatusBarHeight(requireActivity())
            val fakeFitsSystemWindows = requireBinding().fakeFitsSystemWindows
            val fakeFitsSystemWindowsParams = fakeFitsSystemWindows.layoutParams
            // The fake bar covers only the part of the status bar not already covered by the tab's
            // top margin; for example, a 72 px status bar minus a 24 px margin gives 48 px.
            fakeFitsSystemWindowsParams.height = statusBarHeight - rlTabHeight
            fakeFitsSystemWindows.layoutParams = fakeFitsSystemWindowsParams
            // verticalOffset is zero or negative as the bar collapses; with bannerHeight 400, an
            // offset of -400 or lower shows the fake bar, and anything less collapsed hides it.
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (-verticalOffset >= bannerHeight) {
                    ViewUtils.showView(requireBinding().fakeFitsSystemWindows)
                    requireBinding().fakeFitsSystemWindows.animate().alpha(1f)
                } else {
                    ViewUtils.goneView(requireBinding().fakeFitsSystemWindows)
                    requireBinding().fakeFitsSystemWindows.animate().alpha(0f)
                }
            })
        }
    }

    private fun showBanners(banners: List<BannerConfigRes>) {
        // Ends the pull-to-refresh after a 300 ms delay whether or not any banners came back, so a
        // refresh closes once the banner LiveData emits.
        requireBinding().root.finishRefresh(300)
        // An empty list shows a placeholder background and leaves the banner's earlier data and
        // click listener unchanged.
        if (banners.isEmpty()) {
            requireBinding().mainBanner.setBackgroundResource(R.drawable.img_empty_banner)
            return
        }
        // Resource 0 clears the placeholder set by an earlier empty result.
        requireBinding().mainBanner.setBackgroundResource(0)

        val bannerItems = banners.mapTo(arrayListOf(), { BannerItem(it.title, it.images) })
        requireBinding().mainBanner.setData(bannerItems)
        requireBinding().mainBanner.setOnBannerItemClickListener(object : BannerLayout.OnBannerItemClickListener {
            override fun onItemClick(position: Int) {
                // Guards against a position outside the list captured by this listener, which is
                // the list from the latest non-empty emission.
                if (position >= banners.size) return
                val bannerConfigRes = banners[position]
                val type = bannerConfigRes.type
                // Type 1 opens the banner URL in a web page, type 6 sends a click report and then
                // opens live playback with the URL, and every other type only logs.
                when (type) {
                    1 -> {
                        activity?.let {
                            BaseWebActivity.start(it, bannerConfigRes.url)
                        }
                    }

                    6 -> {
                        activity?.let { activity ->
                            context?.let { context ->
                                ReportManager.reportClick(
                                    context,
                                    "total-live-broadcast-watch",
                                    "点直播",
                                    bannerConfigRes.url
                                )
                            }
                            LivePlayingActivity.start(activity, bannerConfigRes.url)
                        }
                    }

                    else -> logI("setOnBannerItemClickListener  no click")
                }
            }
        })
    }

    /**
     * Reloads the banners, whose observer later finishes the refresh, and then asks the child
     * fragments to reload.
     */
    private fun refreshAll() {
        viewModel.loadBannerConfig()

        // Only fragments currently held by childFragmentManager are notified; an exception from
        // any onAction stops the remaining calls and is swallowed.
        try {
            childFragmentManager.fragments.forEach {
                if (it is ActionListener) {
                    it.onAction()
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
