/*
 * Serves as a base activity for screens with a back button over tabs that are linked to a
 * ViewPager2. The binding is created in onViewAttached and used in onInitView, so that order is
 * required. Subclasses fill the pager in setupViewPager and name each tab through getTabTitle. The
 * mediator then keeps the tab selection and the page in sync.
 */
package com.tencent.vesports.base.template

import android.view.View
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.vesports.R
import com.tencent.vesports.base.mvp.VesBaseMVVMActivity
import com.tencent.vesports.databinding.ActivityTemplateTablayoutViewpager2Binding
import com.tencent.vesports.utils.ViewUtils

abstract class SimpleTabLayoutViewPager2Activity : VesBaseMVVMActivity() {
    final override fun getLayoutResId() = R.layout.activity_template_tablayout_viewpager2

    private lateinit var binding: ActivityTemplateTablayoutViewpager2Binding

    /**
     * Final, so subclasses cannot skip creating the binding that onInitView and setCurrentPage
     * depend on.
     */
    final override fun onViewAttached(view: View) {
        super.onViewAttached(view)
        binding = ActivityTemplateTablayoutViewpager2Binding.bind(view)
    }

    final override fun onInitView() {
        super.onInitView()
        ViewUtils.setDebounceOnClickListener(binding.btnBack) {
            onBackPressed()
        }

        val tabLayout = binding.tabLayout
        val viewPager2: ViewPager2 = binding.viewPager2
        // The adapter has to be set before attach(), because TabLayoutMediator builds the tabs
        // from the ViewPager2 adapter and refuses to attach without one.
        setupViewPager(viewPager2)
        TabLayoutMediator(tabLayout, viewPager2,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = getTabTitle(position)
            }).attach()
    }

    /**
     * Jumps straight to the page with no smooth scroll. It is only valid after onViewAttached has
     * set the binding.
     */
    fun setCurrentPage(page: Int){
        binding.viewPager2.setCurrentItem(page, false)
    }

    abstract fun setupViewPager(viewPager: ViewPager2)

    abstract fun getTabTitle(position: Int): CharSequence
}
