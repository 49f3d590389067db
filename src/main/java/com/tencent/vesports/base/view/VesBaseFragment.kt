/*
 * Base fragment that works out whether it is truly visible and reports page start and stop to
 * PageReporter whenever that changes. Attach and detach, resume and pause, hidden changes,
 * user-visible hints and the view's window attach and detach all feed updateVisibility. That
 * method combines the parent's visibility (or the resumed state if there is no parent), isVisible
 * and userVisibleHint. It also holds a page ID for count(), a ViewBinding, and a guard flag.
 */
package com.tencent.vesports.base.view

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.tencent.vesports.logger.logI
import com.tencent.vesports.stat.page.PageReporter
import com.tencent.vesports.core.base.Counted

open class VesBaseFragment() : Fragment(), View.OnAttachStateChangeListener, Counted {

    // 页面ID
    private var pageId: Int = 9999

    companion object

    /**
     * Set only when the parent is a VesBaseFragment; its visible flag then replaces resumed as the
     * parent condition.
     */
    private var parentVesFragment: VesBaseFragment? = null
    private var resumed: Boolean = false
    private var visible: Boolean = false
    private var binding: ViewBinding? = null

    /**
     * True only while a block given to runWithBlockGuard runs; volatile so that reads from other
     * threads see the latest value.
     */
    @Volatile
    private var inBlock: Boolean = false

    protected fun setPageId(pageId: Int) {
        this.pageId = pageId
    }

    protected fun setBinding(binding: ViewBinding?) {
        this.binding = binding
    }

    protected fun getBinding() = binding

    override fun count(): Int = pageId

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment.let {
            if (it != null && it is VesBaseFragment) {
                this.parentVesFragment = it
            }
        }
        updateVisibility(true)
    }

    override fun onDetach() {
        super.onDetach()
        updateVisibility(false)
        this.parentVesFragment = null
    }

    override fun onStart() {
        super.onStart()
        context?.let { PageReporter.reportPageView(it, this) }
    }

    override fun onResume() {
        super.onResume()
        setResumed(true)
    }

    override fun onPause() {
        super.onPause()
        setResumed(false)
    }

    private fun setResumed(r: Boolean) {
        this.resumed = r
        updateVisibility(r)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here lets window attach and detach feed visibility; the listener removes
        // itself on detach.
        view.addOnAttachStateChangeListener(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateVisibility(!hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateVisibility(isVisibleToUser)
    }

    override fun onViewAttachedToWindow(v: View?) {
        updateVisibility(true)
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        updateVisibility(false)
    }

    /**
     * 只要符合
     * 1、父Fragment可见（没有父Fragment时需已resume）。2、自己可见。3、userVisibleHint为true。才算可见
     */
    private fun updateVisibility(z: Boolean) {
        // z only triggers a recompute; the result comes from the three conditions. For example,
        // with no parent, onPause passes false while visible, resumed is now false, so visible
        // becomes false and stopPage fires.
        if (z == this.visible) {
            // 状态没有发生改变
            return
        }
        val parentVisible = parentVesFragment?.visible ?: resumed
        val userVisible = super.isVisible()
        val pagerVisible = userVisibleHint

        //只要符合1，2，3
        val v = parentVisible && userVisible && pagerVisible
        if (v != this.visible) {
            this.visible = v
            // Dispatch happens only on a real transition, so startPage and stopPage calls
            // alternate.
            dispatchVisibilityChanged(v)
        }
    }

    private fun dispatchVisibilityChanged(v: Boolean) {
        logI(this, "onVisibilityChanged = $v")
        if (v) {
            // Reporting is skipped when the fragment has no context, for example after detach.
            context?.run {
                PageReporter.startPage(this@VesBaseFragment)
            }
        } else {
            context?.let { PageReporter.stopPage(it, this) }
        }
    }

    protected fun runWithBlockGuard(block: () -> Unit) {
        try {
            // The finally clears the flag even if the block throws.
            this.inBlock = true
            block()
        } finally {
            this.inBlock = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views; getBinding returns null until
        // setBinding is called again.
        binding = null
    }
}
