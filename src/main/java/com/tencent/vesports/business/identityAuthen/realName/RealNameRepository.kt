/*
 * Wraps the real-name and face-verification network calls and the SDK setup in one singleton.
 * submitRealName and queryFaceId post name and ID number as JSON. They run on the io scheduler,
 * deliver on the main thread and are bound to the caller's lifecycle. faceVerify builds the SDK
 * input bundle and initialises the SDK lazily inside a Single. queryVerifyResult and signAgreement
 * return Observables already set on those two schedulers, and the caller subscribes to them.
 * errorJson and defaultErrorJson only build small JSON strings.
 */
package com.tencent.vesports.business.identityAuthen.realName

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.observers.DisposableObserver
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.UserInfo
import com.tencent.vesports.bean.account.resp.FaceIdentityRsp
import com.tencent.vesports.bean.account.resp.RealNameRsp
import com.tencent.vesports.business.account.proxy.UserProxy
import com.tencent.vesports.business.setting.agreement.repo.AgreementAPI
import com.tencent.vesports.config.faceid.Config
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.url.ApiClient
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.webank.facelight.model.VerifySettings
import com.webank.facelight.verify.CloudFaceVerifySdk
import com.webank.facelight.verify.listener.ErrorListener
import com.webank.facelight.verify.model.ErrorInfo
import mvp.ljb.kt.model.BaseModel

/**
 * A Kotlin object, so every caller shares this one instance; it holds no mutable state of its own.
 */
public object RealNameRepository : BaseModel() {

    public fun submitRealName(
            owner: LifecycleOwner,
            name: String?,
            idNumber: String?,
            subscriber: DisposableObserver<BaseResp<RealNameRsp>>
    ) {
        JsonObject().let { jsonObject ->
            jsonObject.addProperty("name", name)
            jsonObject.addProperty("id_number", idNumber)
            // bindToLifecycle disposes the request when the owner reaches its matching lifecycle
            // event, so the subscriber is not called after that point.
            ApiClient.instance.create(UserProxy::class.java).submitAuth(jsonObject).bindToLifecycle(owner)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber)
        }
    }

    public fun defaultErrorJson(): String {
        // Produces {"code":0,"errorMsg":""} through errorJson.
        return errorJson(code = 0,errorMsg = "")
    }

    public fun errorJson(code: Int,errorMsg: String): String {
        return JsonObject().let {
            it.addProperty("code", code)
            it.addProperty("errorMsg", errorMsg)
            // Gson serialises the JsonObject tree, so with code 3 and errorMsg "x" the result is
            // {"code":3,"errorMsg":"x"}.
            val json = Gson().toJson(it)
           return@let json
        }
    }

    public fun queryFaceId(
            owner: LifecycleOwner,
            name: String,
            idNumber: String,
            subscriber: DisposableObserver<BaseResp<FaceIdentityRsp>>
    ) {
        JsonObject().let { jsonObject ->
            jsonObject.addProperty("name", name)
            jsonObject.addProperty("id_number", idNumber)
            // Same JSON body and threading as submitRealName but a different endpoint. Here name
            // and idNumber are non-null, so both properties are always present.
            ApiClient.instance.create(UserProxy::class.java).queryFaceIdInfo(jsonObject).bindToLifecycle(owner)
                    .subscribeOn(Schedulers.io())
                    .observeOn(
                            AndroidSchedulers.mainThread()
                    )
                    .subscribe(subscriber)
        }
    }

    /**
     * Nothing starts until the Single is subscribed. It emits true on success and fails with an
     * Exception carrying the error's desc text.
     */
    public fun faceVerify(
            context: Context,
            order: String,
            sign: String,
            faceId: String,
            nonce: String
    ): Single<Boolean> {
            return Single.create<Boolean> { emitter ->
                val userInfo: UserInfo = AccountViewModelProvider.accountViewModel.userInfoLiveData.value!!
                val data = Bundle()
                // The argument order is positional for the SDK's InputData; the user's uid is
                // passed as a string and the mode is fixed to GRADE.
                val inputData =
                        CloudFaceVerifySdk.InputData(
                                faceId,
                                order,
                                Config.appId(),
                                "1.0.0",
                                nonce,
                                userInfo.uid.toString(),
                                sign,
                                VerifySettings.VerifyMode.GRADE,
                                Config.licence()
                        )
                // The bundle keys are read by initSdk, so a misspelt key silently falls back to
                // the SDK's own behaviour.
                data.putSerializable("inputData", inputData)
                // 不显示 SDK 自带的成功页和失败页
                data.putBoolean("showSuccessPage", false)
                data.putBoolean("showFailPage", false)
                data.putString(
                        "colorMode",
                        "white"
                )
                data.putString(
                        "compareType",
                        "idCard"
                )
                
                try {
                    CloudFaceVerifySdk.getInstance().initSdk(context, data,
                            //这里传入listener进行回调
                            object : ErrorListener {
                                // The Single succeeds once the SDK login succeeds; that is setup
                                // only, and verification itself runs later through startVerify.
                                override fun onLoginSuccess() {
                                    logI(message = "onLoginSuccess")
                                    // The isDisposed checks drop late callbacks after the
                                    // subscriber has disposed.
                                    if (!emitter.isDisposed)
                                        emitter.onSuccess(true)
                                }

                                override fun onLoginFailed(error: ErrorInfo) {
                                    logE(message = "onLoginFailed $error")
                                    if (!emitter.isDisposed)
                                        emitter.onError(Exception(error.desc))
                                }
                            })
                } catch (e: Exception) {
                    if (!emitter.isDisposed)
                        // tryOnError does not forward the error to the global RxJava error handler
                        // if the emitter is already terminated.
                        emitter.tryOnError(e)
                }
            }
    }

    /**
     * No lifecycle binding is applied, so the caller must dispose its subscription.
     */
    public fun queryVerifyResult(sign: String): Observable<BaseResp<Void>> {
        return ApiClient.instance.create(UserProxy::class.java).verifyResult(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
    }

    public fun signAgreement(): Observable<BaseResp<Void>> {
        val jsonObject = JsonObject()
        // The request body is {"type":2}; like queryVerifyResult, the result is delivered on the
        // main thread.
        jsonObject.addProperty("type", 2)
        return ApiClient.instance.create(AgreementAPI::class.java)
                .sign_agreement_rx(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
