package com.tencent.vesports.business.main.event

import com.tencent.vesports.business.main.homepage.bean.BannerConfigRes

/**
 * The banners for the home page.
 */
data class BannerInfoEvent(val banners: List<BannerConfigRes>)
