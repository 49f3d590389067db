/*
 * The subscribed tab uses the same list setup as the live center tab, but it is backed by
 * LiveSubscribedViewModel. It renders every Info item with the single LiveType1Binder.
 */
package com.tencent.vesports.business.main.homepage.livecenter

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.tencent.vesports.bean.main.resp.getHomeTournament.Info

/**
 * Title: LiveSubscribedFragment.kt
 * <p>
 * Description: 直播中心
 * </p>
 */
class LiveSubscribedFragment : BaseLiveCenterFragment() {
    private val viewModel by activityViewModels<LiveSubscribedViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate so the shared ViewModel slot is filled before the view is created.
        appHomeViewModel = viewModel
    }

    override fun registerItemBinders() {
        (refreshableRecyclerViewLayout.getMAdapter())
            .register(
                Info::class.java, LiveType1Binder()
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
