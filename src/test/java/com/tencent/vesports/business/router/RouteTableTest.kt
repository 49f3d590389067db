/*
 * Checks ARouter's tables as the app sets them up at start, with FreshApp giving each test a newly
 * started app. One test looks up a provider, the other resolves paths from two route groups to
 * their activity classes.
 */
package com.tencent.vesports.business.router

import org.junit.Rule
import com.tencent.vesports.FreshApp
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.vesports.business.chat.ChatRoomActivity
import com.tencent.vesports.business.main.personalCenter.myMatch.MyMatchActivity
import com.tencent.vesports.business.web.WebRouterImpl
import com.tencent.vesports.business.web.WebService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ARouter's paths and providers, as the app registers them when it starts. */
@RunWith(RobolectricTestRunner::class)
class RouteTableTest {
    @get:Rule val fresh = FreshApp()


    @Test
    fun providersResolveToTheirImplementations() {
        // The provider the locator returns must be WebRouterImpl.
        assertTrue(WebService.Locator.service is WebRouterImpl)
    }

    @Test
    fun pathsOfOneAndOfOtherGroupsResolveToTheirScreens() {
        // The two paths belong to different groups, "chatroom" and "user", so both group tables
        // have to be loaded.
        val postcards = listOf("/chatroom/main", "/user/match_list").map { ARouter.getInstance().build(it) }
        // completion looks each path up in the route table and fills in the postcard's
        // destination.
        postcards.forEach { LogisticsCenter.completion(it) }
        // map keeps the order of the list, so the classes line up with the paths above.
        assertEquals(listOf(ChatRoomActivity::class.java, MyMatchActivity::class.java), postcards.map { it.destination })
    }
}
