/*
 * Builds the request for one page of agreements of a given type and sends it through the
 * AgreementAPI service obtained from ApiClient. Two convenience methods fetch the first page for
 * the match and anchor types used by AboutUsViewModel, and queryAgreement exposes the same fetch
 * for any type and page token.
 */
package com.tencent.vesports.business.setting.about

import com.google.gson.JsonObject
import com.tencent.vesports.base.mvp.AccountPresenter
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.business.setting.agreement.bean.AgreementInfoList
import com.tencent.vesports.business.setting.agreement.repo.AgreementAPI
import com.tencent.vesports.url.ApiClient
import javax.inject.Inject

/**
 *  协议管理
 *
 */
class AgreementModel @Inject constructor() : AccountPresenter() {
    /**
     * Values sent as the "type" field: queryAgreementOfTypeOne sends 1 and queryAgreementOfTypeTwo
     * sends 2.
     */
    private companion object {
        private const val STATUS_MATCH_AGREEMENT = 1
        private const val STATUS_ANCHOR_AGREEMENT = 2
    }

    suspend fun queryAgreement(type: Int, pageToken: String): BaseResp<AgreementInfoList> {
        return fetchAgreementPage(type, pageToken)
    }

    /**
     * Each call creates a service instance through ApiClient.instance.create. Page size is fixed
     * at 25 and time_order at 0, so callers can vary only the type and the token.
     */
    private suspend fun fetchAgreementPage(type: Int, pageToken: String): BaseResp<AgreementInfoList> {
        val param = JsonObject()
        param.addProperty("type", type)
        param.addProperty("page_size", 25) // 固定25
        param.addProperty("page_token", pageToken)
        param.addProperty("time_order", 0)
        return ApiClient.instance.create(AgreementAPI::class.java).query_agreement(param)
    }

     /**
      * The empty page token asks for the first page of 25 entries; later pages are never fetched
      * on this path.
      */
     suspend fun queryAgreementOfTypeOne(): BaseResp<AgreementInfoList>{
        return fetchAgreementPage(STATUS_MATCH_AGREEMENT, "")
     }

    suspend fun queryAgreementOfTypeTwo(): BaseResp<AgreementInfoList>{
        return fetchAgreementPage(STATUS_ANCHOR_AGREEMENT, "")
    }


}
