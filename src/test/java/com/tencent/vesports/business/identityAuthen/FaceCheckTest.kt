package com.tencent.vesports.business.identityAuthen

import android.app.Activity
import android.content.Context
import android.widget.Button
import com.google.gson.JsonObject
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.business.account.proxy.UserProxy
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.signIn
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.started
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.tap
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.waitFor
import com.tencent.vesports.business.identityAuthen.realName.RealNameAuthenActivity
import com.tencent.vesports.business.identityAuthen.realName.RealNameAuthenPresenter
import com.tencent.vesports.business.identityAuthen.realName.RealNameRepository
import com.tencent.vesports.url.ApiClient
import com.webank.facelight.net.model.Param
import com.webank.facelight.ui.FaceVerifyActivity
import com.webank.facelight.verify.CloudFaceVerifySdk
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The face check itself. The SDK's licence check refuses every start (no licence is made for it), so
 * each test begins behind it: the app's own step up to it runs and is refused, the SDK's login that
 * follows a passed check runs against the face server stand-in, and then the app's next step starts
 * the verification screen as startVerify starts it. The camera stand-in shows the picture the test gives.
 */
@RunWith(RobolectricTestRunner::class)
class FaceCheckTest {

    private val port = TestServer.port

    /** A 64x64 grey-scale picture: a checkerboard of 4x4-pixel squares in the two grey levels. */
    private fun picture(dark: Int, light: Int): File = File.createTempFile("face", ".pgm").apply {
        val pixels = ByteArray(64 * 64) { i -> (if ((i % 64 / 4 + i / 64 / 4) % 2 == 0) dark else light).toByte() }
        writeBytes("P5 64 64 255\n".toByteArray() + pixels)
        deleteOnExit()
    }

    private fun check(picture: File): Pair<BaseResp<*>?, Throwable?> {
        signIn(1)
        val user = UserProxy::class.java
        val identity = JsonObject().apply { addProperty("name", "王五"); addProperty("id_number", "11010119900307002X") }
        ApiClient.instance.create(user).submitAuth(identity).blockingFirst()
        val order = ApiClient.instance.create(user).queryFaceIdInfo(identity).blockingFirst().data

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AccountService.AccountServiceFactory.getService().startFaceAuth(host)
        val screen = Robolectric.buildActivity(RealNameAuthenActivity::class.java,
            waitFor("the real-name screen") { started(host) }).setup().get()

        // The app's step up to the licence check, which refuses.
        var refusal: Throwable? = null
        RealNameRepository.faceVerify(screen, order.order_no, order.sign, order.face_id, order.nonce).subscribe({}, { refusal = it })
        assertEquals("传入参数为空", waitFor("the licence refusal") { refusal }.message)

        // Behind it: the SDK's login with the face server, as a passed check goes on.
        val earlierSession = Param.getCsrfToken()
        Param.setCompareMode("grade")
        Param.setFaceId(order.face_id)
        CloudFaceVerifySdk::class.java.getDeclaredMethod("startLogin", Context::class.java)
            .apply { isAccessible = true }.invoke(CloudFaceVerifySdk.getInstance(), screen.applicationContext)
        waitFor("the face server login") { Param.getCsrfToken()?.takeIf { it != earlierSession } }

        // The app's next step: open the face check, then confirm its result with the API.
        System.setProperty("vesports.face.camera", picture.path)
        var result: Pair<BaseResp<*>?, Throwable?>? = null
        Single.wrap(RealNameAuthenPresenter.OpenFaceMapper(screen.presenter, screen).apply(true))
            .flatMapObservable(RealNameAuthenPresenter.SignResultMapper(screen.presenter))
            .subscribe({ result = Pair(it, null) }, { result = Pair(null, it) })
        val verify = Robolectric.buildActivity(FaceVerifyActivity::class.java,
            waitFor("the verification screen") { started(screen) }).setup().get()
        tap(waitFor("the liveness page") { verify.findViewById<Button>(com.webank.facelight.R.id.wbcf_live_start) })
        return waitFor("the face check's end", 30) { result }
    }

    private fun verifiedOnServer() = ApiClient.instance.create(UserProxy::class.java).queryVerifyInfo().blockingFirst().data.is_verify

    @Test
    fun liveFacePassesAndTheApiConfirmsIt() {
        val (confirmed, error) = check(picture(30, 220))
        assertEquals(null, error)
        assertEquals(0, confirmed!!.code)
        assertEquals(true, verifiedOnServer())
    }

    @Test
    fun flatFaceFailsTheCompare() {
        val (_, error) = check(picture(110, 140))
        assertEquals("活体检测未通过;请正对屏幕;保持光线充足", error!!.message)
        assertEquals(false, verifiedOnServer())
    }
}
