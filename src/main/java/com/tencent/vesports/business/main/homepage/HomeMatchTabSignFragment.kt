/*
 * Shows the sign-up stage tournaments of the home match tab. It hands the activity-scoped sign
 * view model to the base fragment and registers the Info row binder on the list adapter.
 */
package com.tencent.vesports.business.main.homepage

import android.os.Bundle
import androidx.fragment.app.activityViewModels

import com.drakeet.multitype.MultiTypeAdapter
import com.tencent.vesports.bean.main.resp.getHomeTournament.Info
import com.tencent.vesports.business.main.homepage.adapter.SignTypeAdapter

/**
 * 首页-比赛-报名阶段的赛事
 * */
class HomeMatchTabSignFragment : BaseHomeMatchTabFragment() {

    private val signViewModel: AppHomeMatchSignViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the base class's appHomeViewModel with the view model shared across the
        // activity, during onCreate.
        appHomeViewModel = signViewModel
    }

    override fun registerItemBinders() {
        (refreshableRecyclerViewLayout.getMAdapter() as MultiTypeAdapter).register(
            Info::class.java,
            SignTypeAdapter()
        )
    }

    override fun count(): Int {
        return 1004
    }

}
