/*
 * Tab variant of the home match list that shares one activity-scoped AppHomeViewModel with its
 * sibling tabs. It turns off pull-to-refresh and, when loading fails, shows an inflated error
 * layout as a header instead of the default error state.
 */
package com.tencent.vesports.business.main.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.createViewModelLazy
import com.tencent.vesports.R

open class BaseHomeMatchTabFragment : BaseHomeMatchFragment() {
    final override fun isRefreshEnabled(): Boolean {
        return false
    }

    /**
     * Inflated with attachToRoot false, so the recycler view only supplies layout parameters; the
     * base class then shows the view as a header.
     */
    final override fun createErrorView(): View? {
        return LayoutInflater.from(requireContext())
            .inflate(R.layout.inflate_homepage_error, refreshableRecyclerViewLayout.recyclerView, false)
    }

    private var findViewCache: HashMap<Int, View?>? = null
    private val activityViewModel: Lazy<AppHomeViewModel> = createViewModelLazy(
        AppHomeViewModel::class, { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * Assigned here because onViewCreated in the base class reads this lateinit field.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        appHomeViewModel = activityViewModel.value
    }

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
