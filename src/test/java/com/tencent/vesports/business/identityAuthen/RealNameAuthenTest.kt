/*
 * Drives real-name authentication through the app's AccountService, as the account screens open
 * it. open lets a blank host activity start the flow, waits for the intent the service fires and
 * builds RealNameAuthenActivity from it. fill and submit type a name and ID number and press
 * submit. The tests then check the commitment checkbox rule, the screen's result and the account
 * view model's isRealName flag. The same activity serves the face check started by startFaceAuth,
 * which ends by opening the face result page.
 */
package com.tencent.vesports.business.identityAuthen

import org.junit.Rule
import com.tencent.vesports.FreshApp
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.tencent.vesports.R
import com.tencent.vesports.TestServer
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.signIn
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.started
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.tap
import com.tencent.vesports.business.identityAuthen.IdentityTestSupport.waitFor
import com.tencent.vesports.business.identityAuthen.face.FaceIdentifyResultActivity
import com.tencent.vesports.business.identityAuthen.realName.RealNameAuthenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Real-name authentication, opened through the app's account service as the account screens open it. */
@RunWith(RobolectricTestRunner::class)
class RealNameAuthenTest {
    @get:Rule val fresh = FreshApp()


    private val port = TestServer.port

    /**
     * The start lambda receives the host so the service starts the screen from it, where
     * started(host) can pick the intent up.
     */
    private fun open(start: (Activity) -> Unit): RealNameAuthenActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        val intent: Intent = waitFor("the real-name screen") { started(host) }
        return Robolectric.buildActivity(RealNameAuthenActivity::class.java, intent).setup().get()
    }

    private fun fill(screen: RealNameAuthenActivity, name: String, idNumber: String) {
        screen.findViewById<EditText>(R.id.identity_name_et).setText(name)
        screen.findViewById<EditText>(R.id.identity_num_et).setText(idNumber)
    }

    /**
     * Goes through tap, so the screen's half-second tap filter does not drop a submit that follows
     * another tap.
     */
    private fun submit(screen: RealNameAuthenActivity) = tap(screen.findViewById<Button>(R.id.btn_submit))

    @Test
    fun namedThenFaceCheckStoppedByTheSdkLicence() {
        signIn(1)
        val screen = open { AccountService.AccountServiceFactory.getService().startRealNameAuth(it, 4000) }
        // Submit is disabled while both fields are still empty.
        assertFalse(screen.findViewById<Button>(R.id.btn_submit).isEnabled)
        fill(screen, "张三", "110101199003070011")
        submit(screen)
        // Without the commitment ticked, submit only shows a toast, and the screen stays put.
        assertTrue(IdentityTestSupport.toastShows("未勾选承诺"))
        tap(screen.findViewById<AppCompatCheckBox>(R.id.cb_agreement))
        submit(screen)
        // Once the commitment is ticked and the data is accepted, the screen finishes with
        // RESULT_OK, and the stored user info turns real-name.
        waitFor("the real-name check") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value!!.isRealName)

        // The face check: the identity goes to the face server stand-in, whose SDK then refuses the
        // (absent) licence, and the app's result page reports the failure.
        val face = open { AccountService.AccountServiceFactory.getService().startFaceAuth(it) }
        // Opened for the face check, the same screen's submit button reads 下一步 (next step).
        assertEquals("下一步", face.findViewById<TextView>(R.id.btn_submit).text.toString())
        fill(face, "张三", "110101199003070011")
        tap(face.findViewById<AppCompatCheckBox>(R.id.cb_agreement))
        submit(face)
        val result = waitFor("the face result page") { started(face) }
        assertEquals(FaceIdentifyResultActivity::class.java.name, result.component?.className)
        // The extra's default here is true, so reading false shows the page was told the check
        // failed, not merely that the extra was missing.
        assertFalse(result.getBooleanExtra("face_verify_state", true))
    }

    @Test
    fun malformedIdNumberIsRefused() {
        signIn(1)
        val screen = open { AccountService.AccountServiceFactory.getService().startRealNameAuth(it, 4000) }
        // This number differs from the accepted one only in its last digit.
        fill(screen, "李四", "110101199003070012")
        tap(screen.findViewById<AppCompatCheckBox>(R.id.cb_agreement))
        submit(screen)
        // The refusal comes as a dialog fragment tagged alertDialog, not as a toast.
        val refusal = waitFor("the refusal dialog") { screen.supportFragmentManager.findFragmentByTag("alertDialog")?.view }
        // 认证失败 sets only button 1: the second button stays hidden.
        assertEquals(View.VISIBLE, refusal.findViewById<View>(R.id.alert_btn1).visibility)
        assertEquals(View.GONE, refusal.findViewById<View>(R.id.alert_btn2).visibility)
        // The screen stays open, and the user stays without real-name status.
        assertFalse(screen.isFinishing)
        assertFalse(AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value!!.isRealName)
    }
}
