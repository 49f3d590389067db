/*
 * Builds the JSON body for one page of the subscription list: type and category both 1, a page
 * size of 10, and the caller's page token. It sends the body through the MainProxy service created
 * from ApiClient.instance and returns the wrapped response.
 */
package com.tencent.vesports.business.main.personalCenter.mySubActivity

import com.google.gson.JsonObject
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.getSubLiveRes.SubLiveRes
import com.tencent.vesports.business.main.proxy.MainProxy
import com.tencent.vesports.url.ApiClient

class SubscriptionApi : mvp.ljb.kt.model.BaseModel() {
    companion object {
        suspend fun requestSubscriptionList(pageToken: String): BaseResp<SubLiveRes> {
            val params = JsonObject()
            val type = 1
            val category = type
            params.addProperty("type", type)
            params.addProperty("category", category)
            params.addProperty("page_size", 10)
            params.addProperty("page_token", pageToken)
            return ApiClient.instance.create(MainProxy::class.java).getSubscriptionList(params)
        }
    }
}
