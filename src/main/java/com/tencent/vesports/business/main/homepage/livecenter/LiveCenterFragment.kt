/*
 * The live center tab binds its list to the activity-scoped LiveCenterViewModel and registers two
 * item layouts for Info entries. A linker picks one layout for each item by its display_type.
 */
package com.tencent.vesports.business.main.homepage.livecenter

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.tencent.vesports.bean.main.resp.getHomeTournament.Info
import com.tencent.vesports.business.main.homepage.adapter.HomeMatchLiveAdapter

/**
 * Title: LiveCenterFragment.kt
 * <p>
 * Description: 直播中心
 * </p>
 */
class LiveCenterFragment : BaseLiveCenterFragment() {
    private val viewModel by activityViewModels<LiveCenterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is assigned in onCreate so the shared appHomeViewModel slot is set before
        // the fragment's view exists.
        appHomeViewModel = viewModel
    }

    override fun registerItemBinders() {
        refreshableRecyclerViewLayout.getMAdapter()
            .register(Info::class.java)
            .to(
                LiveType2Binder(),
                HomeMatchLiveAdapter(),
            )
            .withKotlinClassLinker { _, item ->
                when (item.display_type) {
                    // display_type 1 uses HomeMatchLiveAdapter, and every other value, for example
                    // 0 or 2, uses LiveType2Binder.
                    1 -> HomeMatchLiveAdapter::class
                    else -> LiveType2Binder::class
                }
            }
    }

    override fun count(): Int = 1003

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
