package com.tencent.vesports.business.identityAuthen.realName

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.FaceIdentityRsp
import com.tencent.vesports.bean.account.resp.RealNameRsp
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.business.account.bindPhone.AlertDialog
import com.tencent.vesports.business.identityAuthen.face.FaceIdentifyResultActivity
import com.tencent.vesports.logger.logD
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.ApiSubscriber
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.utils.ToastUtils2
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import mvp.ljb.kt.presenter.BaseMvpPresenter

class RealNameAuthenPresenter : BaseMvpPresenter<RealNameAuthenActivity, RealNameRepository>() {

    override fun getModelClass(): Class<RealNameRepository> {
        return RealNameRepository::class.java
    }

    fun queryFaceId(context: Context, name: String, num: String) {
        getModel().queryFaceId(getMvpView(), name, num, ApiSubscriber(FaceIdentityCallback(this)))
    }

    fun realNameAuth(name: String?, num: String?, checked: Boolean) {
        logD(RealNameAuthenPresenter::class.java.simpleName, "realNameAuth checked : $checked")
        // The agreement is checked before the fields, so an unchecked box shows "未勾选承诺" even when
        // both fields are empty.
        if (!checked) {
            ToastUtils2.showToast(getMvpView(), "未勾选承诺", 1)
            return
        }
        // Null or empty name or number shows a generic failure toast and sends no request.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(num)) {
            getModel().submitRealName(getMvpView(), name, num, ApiSubscriber(RealNameCallback(this)))
        } else {
            ToastUtils2.showMessage(getMvpView(), "实名认证失败")
        }
    }

     class FaceIdentityCallback(private val presenter: RealNameAuthenPresenter) : ResultCallback<FaceIdentityRsp> {
        override fun onSuccess(result: BaseResp<FaceIdentityRsp>) {
            val data = result.data
            (presenter.getMvpView() as RealNameAuthenActivity).startFaceVerify(data)
        }

        override fun onError(errorMsg: String, code: Int) {
            (presenter.getMvpView() as RealNameAuthenActivity).showErrorMessage(errorMsg)
        }
    }

    fun startFaceAuth(context: Context, data: FaceIdentityRsp) {
        // Steps run in order: start face verify, open face detection, query the result with the
        // returned sign, then sign the agreement. An error at any step skips the rest. Work is
        // disposed on ON_DESTROY and delivered on the main thread, where the callbacks start
        // activities.
        getModel().faceVerify(context, data.order_no, data.sign, data.face_id, data.nonce)
                .flatMap(OpenFaceMapper(this, context))
                .flatMapObservable(SignResultMapper(this))
                .flatMap(AgreementMapper(this))
                .bindUntilEvent(getMvpView(), Lifecycle.Event.ON_DESTROY)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiSubscriber(FaceVerifyCallback(this)))
    }

     class OpenFaceMapper(private val presenter: RealNameAuthenPresenter, private val context: Context) : Function<Boolean, SingleSource<Result<com.webank.facelight.verify.model.VerifyRequest>>> {
        override fun apply(it: Boolean): SingleSource<Result<com.webank.facelight.verify.model.VerifyRequest>> {
            // The incoming Boolean is ignored; only success of the earlier step matters.
            return Single.create(FaceDetectSubscriber(presenter.getModel(), context))
        }
    }

    class SignResultMapper(private val presenter: RealNameAuthenPresenter) : Function<Result<com.webank.facelight.verify.model.VerifyRequest>, ObservableSource<out BaseResp<*>>> {
        override fun apply(it: Result<com.webank.facelight.verify.model.VerifyRequest>): ObservableSource<out BaseResp<*>> {
            // Rethrows a failed detection so the stream errors and no result query or signing
            // happens.
            val request = it.getOrThrow()
            return presenter.getModel().queryVerifyResult(request.sign)
        }

    }

    private class AgreementMapper(private val presenter: RealNameAuthenPresenter) : Function<BaseResp<*>, ObservableSource<BaseResp<Void>>> {
        override fun apply(it: BaseResp<*>): ObservableSource<BaseResp<Void>> {
            // The verify-result response is not inspected; reaching this step is enough to sign.
            return presenter.getModel().signAgreement()
        }

    }

    private class FaceVerifyCallback(private val presenter: RealNameAuthenPresenter) : ResultCallback<Void> {
        override fun onSuccess(result: BaseResp<Void>) {
            // 签约成功
            (presenter.getMvpView() as RealNameAuthenActivity).run {
                logI(this, "verifyFaceSuccess")
                // Success and failure both open the result screen, passing true or false.
                FaceIdentifyResultActivity.start(this, true)
            }
        }

        override fun onError(errorMsg: String, code: Int) {
            // 签约失败
            (presenter.getMvpView() as RealNameAuthenActivity).run {
                logE(this, "verifyFaceFailure $errorMsg")
                FaceIdentifyResultActivity.start(this, false)
            }
        }
    }

    class RealNameCallback(private val presenter: RealNameAuthenPresenter) : ResultCallback<RealNameRsp> {
        override fun onSuccess(result: BaseResp<RealNameRsp>) {
            logD(this, "result : $result")
            // Requires userInfoLiveData to already hold a value; a null here throws.
            val userInfo = AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value!!
            userInfo.setRealName(true)
            // postValue may be called from any thread; observers receive the update on the main
            // thread.
            AccountViewModelProvider.getAccountViewModel().userInfoLiveData.postValue(userInfo)
            (presenter.getMvpView() as RealNameAuthenActivity).getHelper()
        }

        override fun onError(errorMsg: String, code: Int) {
            logE(this, "onFault $errorMsg  code=$code")
            try {
                // Code 61400 shows a dialog with the server message and leaves the activity's
                // result unchanged. Other codes go through onRealNameError.
                if (61400 == code) {
                    AlertDialog
                            .Builder()
                            .setTitle("认证失败")
                            .enableCanceledOnTouchOutside()
                            .setMessage(errorMsg)
                            .useDefaultCloseIcon()
                            .setButton1(Pair("确认", ConfirmAction))
                            .show((presenter.getMvpView() as RealNameAuthenActivity).supportFragmentManager)
                } else {
                    (presenter.getMvpView() as RealNameAuthenActivity).onRealNameError(errorMsg)
                }
            } catch (e: Exception) {
                // Exceptions from the cast or the dialog are only printed, so a failure here shows
                // nothing to the user.
                e.printStackTrace()
            }
        }

        /**
         * The confirm button runs no extra action.
         */
        object ConfirmAction : () -> Unit {
            override fun invoke() {

            }
        }
    }

}
