/*
 * Keeps the result of a version-info request as LiveData of ApiResult, which starts at
 * ApiResult.Empty. A nested callback holds the view model and writes into its private mutable
 * holder. A response with code 0 becomes an ApiResult.Success that carries the response data. Any
 * other code, and any network error, is only logged, so observers see no change.
 */
package com.tencent.vesports.business.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.base.mvp.VesBaseViewModel
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.main.resp.getVersionInfo.GetVersionInfoRes
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.ResultCallback
import javax.inject.Inject

class SettingViewModel @Inject constructor() : VesBaseViewModel() {

    private val mutableResult = MutableLiveData<ApiResult>(ApiResult.Empty)
    /**
     * Observers get a read-only view, so only this class and its nested callback can change the
     * value.
     */
    val result: LiveData<ApiResult> = mutableResult

    class VersionInfoCallback internal constructor(private val model: SettingViewModel) :
        ResultCallback<GetVersionInfoRes> {

        override fun onSuccess(result: BaseResp<GetVersionInfoRes>) {
            try {
                logI(this, "getVersionInfo +result.data.content = ${result.data.content}")
                logI(this, "getVersionInfo +result.download_url = ${result.data.download_url}")
                // A response with a non-zero code is logged above but never published, so the
                // previous value stays.
                if (result.code == 0) {
                    // LiveData.value must be set on the main thread, so this callback has to be
                    // delivered there.
                    model.mutableResult.value = ApiResult.Success(result.data)
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        override fun onError(errorMsg: String, code: Int) {
            logE(this, "getVersionInfo errorMsg = $errorMsg code = $code")
        }
    }

}
