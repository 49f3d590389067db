/*
 * A suspend call that fetches one page of the match list: it creates the MainProxy service from
 * ApiClient and calls getMatchList with 10 and the page token.
 */
package com.tencent.vesports.business.main.personalCenter.myMatch

import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.getMatchList.GetMatchListRes
import com.tencent.vesports.business.main.proxy.MainProxy
import com.tencent.vesports.url.ApiClient
import mvp.ljb.kt.model.BaseModel

class MyMatchRepository : BaseModel() {

    companion object {
        @JvmStatic
        suspend fun fetchMatchList(token: String): BaseResp<GetMatchListRes> =
            ApiClient.instance.create(MainProxy::class.java).getMatchList(10, token)
    }

}
