/*
 * Shows the outcome of face identification, chosen by the boolean face_verify_state extra. start
 * launches it for a result with request code 100. The confirm button puts face_verify_again into
 * the activity's own launch intent and returns that intent with RESULT_OK, so the caller learns
 * whether to retry. The back button finishes without setting a result.
 */
package com.tencent.vesports.business.identityAuthen.face

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.utils.ViewUtils

/**
 * 实名认证结果页
 */
class FaceIdentifyResultActivity : VesBaseMVPActivity<FaceIdentifyResultPresenter>() {

    companion object {
        fun start(context: Activity, faceVerifyState: Boolean) {
            Intent(context, FaceIdentifyResultActivity::class.java).apply {
                putExtra("face_verify_state", faceVerifyState)
            }.let {
                context.startActivityForResult(it, 100)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_face_identify_result

    override fun getPresenterClass() = FaceIdentifyResultPresenter::class.java

    override fun initViews() {
        super.initViews()
        // Finishing here sets no result, so the caller receives RESULT_CANCELED.
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_title).run {
            text = "实名认证"
        }
    }

    override fun loadData() {
        super.loadData()
        // A missing extra reads as false, so the failure state is shown.
        if (intent.getBooleanExtra("face_verify_state", false)) {
            findViewById<ImageView>(R.id.iv_face_identify_result_icon).setImageResource(R.drawable.ic_finish_success)
            findViewById<TextView>(R.id.tv_face_identify_result).setText(R.string.realname_auth_success)
            findViewById<TextView>(R.id.tv_face_identify_result_tip).setText(R.string.realname_auth_success_tip)
            findViewById<Button>(R.id.btn_confirm).run {
                setText(R.string.ok)
                ViewUtils.setDebounceOnClickListener(this) {
                    // The returned intent is the launch intent, so face_verify_state travels back
                    // with the result as well.
                    intent.putExtra("face_verify_again", false)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        } else {
            findViewById<ImageView>(R.id.iv_face_identify_result_icon).setImageResource(R.drawable.ic_finish_fail)
            findViewById<TextView>(R.id.tv_face_identify_result).setText(R.string.realname_auth_fail)
            findViewById<TextView>(R.id.tv_face_identify_result_tip).setText(R.string.realname_auth_fail_tip)
            findViewById<Button>(R.id.btn_confirm).run {
                setText(R.string.realname_retry_auth)
                ViewUtils.setDebounceOnClickListener(this) {
                    // true tells the caller to start verification again.
                    intent.putExtra("face_verify_again", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

}
