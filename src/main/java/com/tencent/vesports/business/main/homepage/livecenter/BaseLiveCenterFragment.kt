/*
 * Open base shared by both live center tab fragments; beyond BaseHomeMatchFragment it only adds an
 * onDestroyView that calls super.
 */
package com.tencent.vesports.business.main.homepage.livecenter

import com.tencent.vesports.business.main.homepage.BaseHomeMatchFragment

/**
 * Title: BaseLiveCenterFragment.kt
 * <p>
 * Description: 直播中心
 * </p>
 */
open class BaseLiveCenterFragment : BaseHomeMatchFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
