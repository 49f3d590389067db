/*
 * Abstract base for presenter-driven activities that wraps each content view through a lazily
 * created BaseLayoutHelper and hands loading show/hide to that same helper. Both setContentView
 * overloads end in the View one, so layouts set by resource id get wrapped too. It also keeps a
 * per-activity cache of views found by id.
 */
package com.tencent.vesports.base.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.tencent.vesports.base.BaseLayoutHelper
import com.tencent.vesports.core.base.Counted
import com.tencent.vesports.url.LoadingView
import mvp.ljb.kt.act.BaseMvpAppCompatActivity
import mvp.ljb.kt.contract.IPresenterContract

abstract class VesBaseMVPActivity<P : IPresenterContract> : BaseMvpAppCompatActivity<P>(), LoadingView, Counted {

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Always returns 9999; being final, subclasses cannot change it.
     */
    final override fun count(): Int {
        return 9999
    }

    private val helperLazy = lazy { BaseLayoutHelper() }

    /**
     * Inflates with no parent and hands the view to the View overload, so resource layouts pass
     * through the same wrapping.
     */
    override fun setContentView(layoutResID: Int) {
        val layoutView = LayoutInflater.from(this).inflate(layoutResID, null)
        setContentView(layoutView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only builds the lazy helper before super.onCreate; the matching calls in onStart and
        // onDestroy get back the existing instance.
        getHelper()
        super.onCreate(savedInstanceState)
    }

    override fun setContentView(view: View) {
        super.setContentView(getHelper().wrapViewInBaseLayout(this, view))

    }


    override fun onStart() {
        super.onStart()
        getHelper()
    }

    override fun onDestroy() {
        super.onDestroy()
        getHelper()
    }

    override fun showLoading(loadingStr: String) {
        getHelper().showLoading(this, loadingStr)
    }

    override fun hideLoading() {
        getHelper().hideLoading(this)
    }

    private fun getHelper(): BaseLayoutHelper {
        val helper: BaseLayoutHelper by helperLazy
        return helper
    }

    // Looks up a view by id and remembers the result for later lookups.
    open fun findCachedView(id: Int): View? {
        // The map is created on the first lookup.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var layout = cache[id]
        // A null result is stored too, but this check cannot tell it from an absent entry, so an
        // id with no view is searched again on every call.
        if (layout == null) {
            layout = findViewById(id)
            cache[id] = layout
        }
        return layout
    }

}
