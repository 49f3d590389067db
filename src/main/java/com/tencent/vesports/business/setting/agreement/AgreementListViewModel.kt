/*
 * Loads one page of agreements per call and publishes the outcome through LiveData for the list
 * screen. The page token is kept between calls, so a load-more continues where the previous page
 * ended.
 */
package com.tencent.vesports.business.setting.agreement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.base.mvp.VesBaseViewModel
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.business.setting.about.AgreementModel
import com.tencent.vesports.business.setting.agreement.bean.AgreementInfoList
import com.tencent.vesports.logger.logE
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.serviceApiCall
import javax.inject.Inject

class AgreementListViewModel @Inject constructor(private val model: AgreementModel) : VesBaseViewModel() {
    /**
     * Token of the page to request next, set from each successful response.
     */
    private var nextPageToken = ""
    private val mutableState = MutableLiveData<ApiResult>(ApiResult.Empty)
    val repository: LiveData<ApiResult> = mutableState

    fun queryData(type: Int, refresh: Boolean) {
        // A refresh starts again from the first page
        if (refresh) {
            nextPageToken = ""
        }
        serviceApiCall(callback = object : ResultCallback<AgreementInfoList> {
            override fun onSuccess(result: BaseResp<AgreementInfoList>) {
                nextPageToken = result.data.next_page_token
                // The refresh flag travels with the data, so the observer knows whether to replace
                // the list or append to it.
                mutableState.value =
                    ApiResult.Success(mapOf("refresh" to refresh, "data" to result.data))
            }

            override fun onError(errorMsg: String, errCode: Int) {
                logE("queryMatchAgreement onFault $errorMsg")
                mutableState.value = ApiResult.Error(errorMsg, errCode)
            }
        }) {
            // Uses nextPageToken, which is either the value reset above or the one left by the
            // last successful response.
            model.queryAgreement(type, nextPageToken)
        }
    }
}
