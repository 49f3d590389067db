package com.tencent.vesports.business.identityAuthen.realName

import android.content.Context
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Meant for Single.create. On success it emits Result.success(result), so downstream receives a
 * Kotlin Result wrapper, not the raw result object.
 */
internal class FaceDetectSubscriber(private val repository: RealNameRepository,private val context: Context) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        try {
            com.webank.facelight.b.b_2.ac().a(context,
                    object : com.webank.facelight.b.a.b_2 {
                        override fun a(result: com.webank.facelight.b.b.b_2) {
                            if (result.a()) {
                                val sign: String = result.b()
                                val liveRate: String = result.c()
                                val similarity: String = result.d()
                                val userImageString: String = result.e()
                                repository.logI(msg = "刷脸成功! Sign=$sign; liveRate=$liveRate; similarity=$similarity" + "userImageString=$userImageString")
                                emitter.onSuccess(Result.success(result))
                            } else {
                                val error: com.webank.facelight.b.b.a_2 = result.f()
                                repository.logE(msg = "刷脸失败！domain=" + error.a() + " ;code= " + error.b() + " ;desc=" + error.d() + ";reason=" + error.c())
                                // The failure reaches the subscriber as a plain Exception holding
                                // only the d() text; the other error fields appear only in the log
                                // above.
                                emitter.onError(Exception(error.d()))
                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
