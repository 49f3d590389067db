/*
 * Abstract base for activities without a presenter: onCreate builds the layout helper, inflates
 * getLayoutResId(), then calls onInitView and onInitData in that order, so both hooks run after
 * the content view is set. Each content view is wrapped through BaseLayoutHelper, and
 * onViewAttached gets the unwrapped view. Loading show/hide goes to the same helper.
 */
package com.tencent.vesports.base.mvp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tencent.vesports.base.BaseLayoutHelper
import com.tencent.vesports.core.base.Counted
import com.tencent.vesports.url.LoadingView

abstract class VesBaseMVVMActivity : AppCompatActivity(), LoadingView, Counted {


    protected abstract fun getLayoutResId(): Int

    /**
     * Read by count(); starts at 9999 and changes only through setLayoutId, independent of
     * getLayoutResId().
     */
    private var layoutId: Int = 9999

    protected open fun onInitView() {}

    protected open fun onInitData() {}

    protected open fun onViewAttached(view: View) {}

    protected fun setLayoutId(id: Int) {
        this.layoutId = id
    }

    protected fun getLayoutId(): Int = layoutId
    final override fun count(): Int {
        return layoutId
    }

    private val helperLazy = lazy { BaseLayoutHelper() }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Only builds the lazy helper; the calls in onStart and onDestroy return the same
        // instance.
        getHelper()
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        onInitView()
        onInitData()
    }

    override fun setContentView(layoutResID: Int) {
        val layoutView = LayoutInflater.from(this).inflate(layoutResID, null)
        setContentView(layoutView)
    }

    override fun setContentView(view: View) {
        super.setContentView(getHelper().wrapViewInBaseLayout(this, view))
        // Runs after super.setContentView and gets the original view, not the wrapper, whether it
        // came from a resource id or was passed directly.
        onViewAttached(view)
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

    companion object {
        @JvmStatic
        fun launch(activity: VesBaseMVVMActivity, cls: Class<*>) {
            // Starts cls from the given activity with an Intent carrying no extras or flags.
            activity.startActivity(Intent(activity as Context, cls))
        }
    }

    private fun getHelper(): BaseLayoutHelper {
        val helper: BaseLayoutHelper by helperLazy
        return helper
    }

}
