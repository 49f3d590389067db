/*
 * Collects a name and ID number, keeps the submit button enabled only while both fields are
 * non-empty, and runs one of two modes chosen by the boolean intent extra "face_identification".
 * In face mode the agreement checkbox is checked here, and the presenter queries a face ID and
 * then drives face verification through startFaceVerify. In plain mode the presenter validates the
 * input and submits it. The presenter calls back into getHelper, onRealNameError and
 * startFaceVerify. Every exit that reports an outcome puts a JSON string from the model into the
 * "result" extra and sets RESULT_OK.
 */
package com.tencent.vesports.business.identityAuthen.realName

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.tencent.vesports.R
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.bean.account.resp.FaceIdentityRsp
import com.tencent.vesports.business.web.WebService
import com.tencent.vesports.stat.page.reportActivityClick
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.ToastUtils2
import com.tencent.vesports.utils.ViewUtils

class RealNameAuthenActivity : VesBaseMVPActivity<RealNameAuthenPresenter>(), View.OnClickListener {
    /**
     * Read from the intent in initData; initView, loadData and onClick all branch on it, so it
     * must be set before any of them run.
     */
    private var faceIdentification: Boolean = false


    override fun getPresenterClass(): Class<RealNameAuthenPresenter> {
        return RealNameAuthenPresenter::class.java
    }

    override fun getLayoutId(): Int = R.layout.activity_realname_authen

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        faceIdentification = intent.getBooleanExtra("face_identification", false)

    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.btn_back).setOnClickListener(this)
        // Starts disabled; the two text watchers below turn it on through updateSubmitState once
        // both fields have text.
        findViewById<Button>(R.id.btn_submit).run {
            isEnabled = false
            ViewUtils.setDebounceOnClickListener(this, this@RealNameAuthenActivity)
        }
        // Both watchers call the same check, so editing either field re-evaluates the button from
        // the current contents of both.
        findViewById<EditText>(R.id.identity_name_et).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitState(this@RealNameAuthenActivity)
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        findViewById<EditText>(R.id.identity_num_et).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitState(this@RealNameAuthenActivity)
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        findViewById<TextView>(R.id.tv_title).text = "实名认证"
        // Face mode replaces the tips text, turns the checkbox label into an agreement line with a
        // clickable part, and relabels the button; plain mode only relabels the button.
        if (faceIdentification) {
            findViewById<TextView>(R.id.identity_tips).text = "请正确填写本人实名信息，如非本人实名则无法开播"
            val agreementText = "我已阅读并同意"
            val aggSpan = "《全民秒开赛主播入驻协议》"
            val fullText = SpannableStringBuilder(agreementText)
            // Both spans cover the whole bracketed substring, which is appended after the plain
            // prefix, so only the bracketed part is coloured and clickable.
            SpannableString(aggSpan).apply {
                setSpan(ForegroundColorSpan(Color.parseColor("#7E44FF")), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(AgreementSpan(), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }.also {
                fullText.append(it)
            }
            // Without LinkMovementMethod the ClickableSpan in the checkbox text would not receive
            // taps.
            findViewById<AppCompatCheckBox>(R.id.cb_agreement).movementMethod = LinkMovementMethod.getInstance()
            findViewById<AppCompatCheckBox>(R.id.cb_agreement).text = fullText
            findViewById<Button>(R.id.btn_submit).text = "下一步"
        } else {
            findViewById<Button>(R.id.btn_submit).text = "提交"
        }
    }

    /**
     * Link span with no underline that opens the agreement URL through the WebService locator; if
     * the locator has no service, the tap does nothing.
     */
    private class AgreementSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            // Cancels the checkbox's pending click, so tapping the link does not also toggle the
            // box.
            widget.cancelPendingInputEvents()
            WebService.Locator.service
                ?.open(UrlConfig.showPactServeUrl)
        }
    }

    /**
     * In plain mode, a user already marked as real-named is returned at once with OK and the
     * default JSON, without seeing the form.
     */
    override fun loadData() {
        super.loadData()
        if (faceIdentification) {//在人脸识别页面, 不back
            return
        }
        // The "== true" comparison means missing user info or a null flag keeps the form open.
        if (AccountViewModelProvider.getAccountViewModel().userInfoLiveData.getValue()?.isRealName == true) {
            intent.putExtra("result", getPresenter().getModel().defaultErrorJson())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> {
                reportActivityClick("realname-goback", "返回按钮")
                finish()
            }
            R.id.btn_submit -> {
                reportActivityClick("realname-confirm", "提交按钮")
                // Face mode enforces the checkbox here; plain mode passes isChecked on and lets
                // the presenter enforce it.
                if (faceIdentification) {//人脸识别, 需要用户协议按钮
                    if (!findViewById<AppCompatCheckBox>(R.id.cb_agreement).isChecked) {
                        ToastUtils2.showToast(this, "未勾选承诺", 1)
                        return
                    }
                    getPresenter().queryFaceId(this, findViewById<EditText>(R.id.identity_name_et).text.toString(),
                            findViewById<EditText>(R.id.identity_num_et).text.toString())
                    return
                }
                // The safe calls can yield null strings; the presenter's TextUtils.isEmpty check
                // treats null like an empty field.
                getPresenter().realNameAuth(findViewById<EditText>(R.id.identity_name_et)?.text?.toString(),
                        findViewById<EditText>(R.id.identity_num_et)?.text?.toString(),
                        findViewById<AppCompatCheckBox>(R.id.cb_agreement).isChecked)
            }
        }
    }

    companion object {
        /**
         * TextUtils.isEmpty is true only for null or zero length, so a field holding only spaces
         * still counts as filled.
         */
        private fun updateSubmitState(activity: RealNameAuthenActivity) {
            activity.findViewById<Button>(R.id.btn_submit).isEnabled =
                    !TextUtils.isEmpty(activity.findViewById<EditText>(R.id.identity_num_et)?.text)
                            && !TextUtils.isEmpty(
                            activity.findViewById<EditText>(R.id.identity_name_et)?.getText())
        }
    }

    /**
     * Success path of plain submission, called by the presenter's RealNameCallback: toast, store
     * the default JSON as result, close.
     */
    fun getHelper() {
        ToastUtils2.showToast(this, "个人实名认证成功", 0)
        intent.putExtra("result", getPresenter().getModel().defaultErrorJson())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Records errorJson(-1, msg) as the pending result but leaves the screen open for another try;
     * a later success overwrites the "result" extra.
     */
    fun onRealNameError(msg: String) {
        ToastUtils2.showMessage(this, " $msg")
        intent.putExtra("result", getPresenter().getModel().errorJson(-1, msg))
        setResult(Activity.RESULT_OK, intent)

    }

    /**
     * Called with the face ID response; hands it straight to the presenter's verification chain.
     */
    fun startFaceVerify(data: FaceIdentityRsp) {
        getPresenter().startFaceAuth(this, data)
    }

    /**
     * For request code 100 with RESULT_OK, the screen closes with the default result unless the
     * returned data sets "face_verify_again" to true, in which case the user stays here to retry.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> {
                    // "!= true" also covers null data or an absent extra, so those cases close the
                    // screen.
                    if (data?.getBooleanExtra("face_verify_again", false) != true) {
                        intent.putExtra("result", getPresenter().getModel().defaultErrorJson())
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
                else -> {
                }
            }
        }
    }
}
