/*
 * Presenter for MainActivity that asks MainModel for version and stop-service information and
 * turns the answers into dialogs on the view. Both requests return early for visitors, judged from
 * the current user held in the account view model's LiveData. Results come back through
 * ResultCallback objects. RealNameAuthCallback is a standalone callback: when it gets a complete
 * real-name answer, it writes the name and ID number into the shared user info and republishes it.
 */
package com.tencent.vesports.business.main

import android.text.TextUtils
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.UserInfo
import com.tencent.vesports.bean.account.resp.AuthRsp
import com.tencent.vesports.bean.account.resp.CheckStopServiceRsp
import com.tencent.vesports.bean.main.resp.getVersionInfo.GetVersionInfoRes
import com.tencent.vesports.business.setting.version.c.AppInfoUtils
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.ResultCallback
import mvp.ljb.kt.presenter.BaseMvpPresenter

class MainPresenter : BaseMvpPresenter<MainActivity, MainModel>() {
    companion object {

        /// 是否游客
        fun isVisitor() = UserInfo.isVisitor(AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value)

    }
    override fun getModelClass(): Class<MainModel> = MainModel::class.java


    fun getVersionInfo() {
        if (isVisitor()) {
            return
        }
        getModel().loadVersionInfo(getView(), AppInfoUtils.getAppVersion(getContext()), object :
            ResultCallback<GetVersionInfoRes> {
            override fun onSuccess(result: BaseResp<GetVersionInfoRes>) {
                logI("MainPresenter", "getVersionInfo +result.data.content = ${result.data.content}")
                logI("MainPresenter", "getVersionInfo +result.download_url = ${result.data.download_url}")
                // The update dialog appears only when the call returns code 0 and the server flags
                // an update. Otherwise the result is just logged.
                if (result.code == 0 && result.data.update) {
                    getView().showVersionUpdate(result.data)
                }
            }

            // Failures are only logged and the view is not told.
            override fun onError(errorMsg: String, i: Int) {
                logE("MainPresenter", "getVersionInfo errorMsg = $errorMsg code = $i")
            }

        })
    }

    fun checkStopService() {
        if (isVisitor()) {
            return
        }
        getModel().checkAppStopService(getView(), object : ResultCallback<CheckStopServiceRsp> {
            override fun onSuccess(result: BaseResp<CheckStopServiceRsp>) {
                // Any successful response opens the dialog with the returned data. Errors leave
                // the view unchanged.
                getView().showStopServiceDialog(result.data)
            }

            override fun onError(errorMsg: String, i: Int) {
            }
        })
    }


    class RealNameAuthCallback : ResultCallback<AuthRsp> {
        override fun onSuccess(result: BaseResp<AuthRsp>) {
            try {
                logI("MainPresenter", "checkRealNameAuth :" + result.toString())
                // Both name and ID number must be non-empty. A code-0 answer missing either leaves
                // the user info untouched.
                if (result.code == 0 && !TextUtils.isEmpty(result.data.id_number) && !TextUtils.isEmpty(result.data.name)) {
                    val userInfo = AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value
                    userInfo?.isRealName = true
                    userInfo?.realName = result.data.name
                    userInfo?.idNumber = result.data.id_number
                    // The same object is changed in place and assigned back so LiveData observers
                    // are notified. If no user is stored, null is assigned again.
                    AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value = userInfo
                }
            } catch (e: Exception) {
                // Any exception while updating is printed and not rethrown.
                e.printStackTrace()
            }

        }

        override fun onError(errorMsg: String, i: Int) {
            logE("MainPresenter", "checkRealNameAuth errorMsg = $errorMsg code = $i")
        }
    }

}
