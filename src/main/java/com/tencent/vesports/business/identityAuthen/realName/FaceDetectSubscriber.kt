/*
 * Runs the face-verification SDK's startVerify flow as the source of an RxJava Single. The SDK
 * reports through one onFinish callback. A successful VerifyRequest is logged and emitted wrapped
 * in Result.success. A failed one has all its ErrorInfo fields logged before the Single fails. An
 * exception thrown while starting the SDK is printed and passed on as the Single's error, so
 * subscribers see one outcome either way.
 */
package com.tencent.vesports.business.identityAuthen.realName

import android.content.Context
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import com.webank.facelight.verify.CloudFaceVerifySdk
import com.webank.facelight.verify.listener.VerifyListener
import com.webank.facelight.verify.model.ErrorInfo
import com.webank.facelight.verify.model.VerifyRequest

/**
 * The repository is used only as the receiver for the logI and logE logging extensions; the
 * context is handed unchanged to startVerify.
 */
internal class FaceDetectSubscriber(private val repository: RealNameRepository,private val context: Context) : SingleOnSubscribe<Result<VerifyRequest>> {

    override fun subscribe(emitter: SingleEmitter<Result<VerifyRequest>>) {
        try {
            CloudFaceVerifySdk.getInstance().startVerify(context,
                    object : VerifyListener {
                        override fun onFinish(result: VerifyRequest) {
                            // Only the success branch emits a value; the VerifyRequest is passed
                            // through whole, so callers read sign and the other fields from it.
                            if (result.isSuccess) {
                                val sign: String = result.sign
                                val liveRate: String = result.liveRate
                                val similarity: String = result.similarity
                                val userImageString: String = result.userImage
                                repository.logI(message = "刷脸成功!")
                                emitter.onSuccess(Result.success(result))
                            } else {
                                val error: ErrorInfo = result.error
                                repository.logE(message = "刷脸失败！domain=" + error.domain + " ;code= " + error.code + " ;desc=" + error.desc + ";reason=" + error.reason)
                                // The failure reaches the subscriber as a plain Exception holding
                                // only the desc text; the other error fields appear only in the log
                                // above.
                                emitter.onError(Exception(error.desc))
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
            // Reports only exceptions thrown synchronously by startVerify; failures the SDK
            // reports later arrive through onFinish instead.
            emitter.onError(e)
        }
    }
}
