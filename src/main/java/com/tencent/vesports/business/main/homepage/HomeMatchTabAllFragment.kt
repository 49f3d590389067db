/*
 * Tab that lists all tournaments and picks one of three row binders for each Info item, based on
 * its display type and whether the tournament is pro.
 */
package com.tencent.vesports.business.main.homepage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import com.tencent.vesports.bean.main.resp.getHomeTournament.Info
import com.tencent.vesports.business.main.homepage.adapter.HomeMatchItemType1Binder
import com.tencent.vesports.business.main.homepage.adapter.HomeMatchItemType2Binder
import com.tencent.vesports.business.main.homepage.adapter.HomeMatchLiveAdapter

class HomeMatchTabAllFragment : BaseHomeMatchTabFragment() {
    /**
     * The linker checks display_type before is_pro. An item with display_type 1 and is_pro true
     * still gets HomeMatchLiveAdapter, while an item with display_type 2 and is_pro false gets
     * HomeMatchItemType2Binder.
     */
    override fun registerItemBinders() {
        refreshableRecyclerViewLayout.getMAdapter().register(Info::class.java).to(
            *arrayOf(
                HomeMatchItemType1Binder(),
                HomeMatchItemType2Binder(),
                HomeMatchLiveAdapter()
            )
        ).withKotlinClassLinker { i: Int, info: Info ->
            when {
                info.display_type == 1 -> HomeMatchLiveAdapter::class
                info.tournament_info.is_pro -> HomeMatchItemType1Binder::class
                else -> HomeMatchItemType2Binder::class
            }
        }
    }

    override fun count(): Int {
        return 1002
    }

    private var findViewCache: HashMap<Int, View?>? = null
    private val activityViewModel: Lazy<AppHomeViewModel> = createViewModelLazy(
        AppHomeViewModel::class, { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * This lazy and the inherited one use the same activity store and the same class, so both
     * return the same AppHomeViewModel instance.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        appHomeViewModel = activityViewModel.value
    }

    /**
     * Keeps its own id cache, separate from the caches in the base classes, and clears it when the
     * view is destroyed, just as they do.
     */
    override fun `_$_findCachedViewById`(i: Int): View? {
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

    override fun clearViewCache() {
        findViewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
