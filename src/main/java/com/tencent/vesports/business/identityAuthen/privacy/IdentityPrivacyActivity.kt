/*
 * Secret-key verification screen. initData takes an auth key from the "authKeyReq" intent extra,
 * and the user types a code of at least six characters. Submit sends both to the model's
 * verifyRealName. VerifyCallback stores CODE_OK or CODE_FAIL on the model and shows a toast, and
 * only status 0 closes the screen. finish() is overridden so any result JSON the model holds goes
 * back to the caller, however the screen closes.
 */
package com.tencent.vesports.business.identityAuthen.privacy

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.base.mvp.AccountPresenter
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.base.view.CodeEditText
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.resp.RealNameRsp
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.listener.SimpleTextWatcher
import com.tencent.vesports.stat.page.reportActivityClick
import com.tencent.vesports.logger.logD
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.ToastUtils2

class IdentityPrivacyActivity : VesBaseMVPActivity<IdentityPrivacyPresenter>(), View.OnClickListener {

    /**
     * Set once in initData and read on submit. If the extra is missing it stays null, and every
     * submit then returns early.
     */
    private var aurhKey: String? = null

    override fun getPresenterClass(): Class<IdentityPrivacyPresenter> {
        return IdentityPrivacyPresenter::class.java
    }

    override fun initData() {
        super.initData()
        aurhKey = intent.extras?.getString("authKeyReq")
    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.btn_back).setOnClickListener(this)
        findViewById<Button>(R.id.btn_submit).setOnClickListener(this)
        // Submit starts disabled, and only the text watcher below turns it on.
        findViewById<Button>(R.id.btn_submit).isEnabled = false
        findViewById<TextView>(R.id.tv_title).text = "身份认证"
        findViewById<TextView>(R.id.privacy_fail_tv).text = presenter.buildSpannableText()
        findViewById<TextView>(R.id.privacy_fail_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                BaseWebActivity.start(
                    this@IdentityPrivacyActivity,
                    UrlConfig.supportUrl,
                    false,
                    "帮助与反馈"
                )
            }

        })
        findViewById<CodeEditText>(R.id.privacy_num).addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // Elvis binds tighter than >=, so this reads (length ?: 0) >= 6. A null editable
                // gives 0 and keeps the button off, five characters keep it off, and six or more
                // turn it on.
                findViewById<Button>(R.id.btn_submit).isEnabled = editable?.length ?: 0 >= 6
            }
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_identity_privacy
    }

    override fun onClick(p0: View?) {
        val vid = p0?.id ?: return
        when (vid) {
            R.id.btn_back -> {
                reportActivityClick("secretkey-goback", "返回按钮")
                this.finish()
            }
            R.id.btn_submit -> {
                logD(this, "privacy submit")
                reportActivityClick("secretkey-confirm", "提交按钮")
                val authKey = aurhKey
                val number = findViewById<CodeEditText>(R.id.privacy_num).text.toString()
                // The confirm click has already been reported by this point. An empty key or code
                // still counts as a click but sends nothing.
                if (TextUtils.isEmpty(authKey) || TextUtils.isEmpty(number)) {
                    logD(presenter, "TextUtils.isEmpty(data) || TextUtils.isEmpty(token)")
                    return
                }
                // authKey!! cannot throw here, because the empty check above already returned for
                // a null key.
                presenter.model.verifyRealName(presenter.view,authKey!!, number, VerifyCallback(presenter))

            }
        }
    }

     /**
      * This is nested, not inner, so it holds no reference to the activity. It reaches the screen
      * only through presenter.view.
      */
     class VerifyCallback(val presenter: IdentityPrivacyPresenter) : ResultCallback<RealNameRsp> {
        override fun onSuccess(result: BaseResp<RealNameRsp>) {
            logD(this, "result : $result")
            val status = result.data.status

            // Any status other than 0 is treated as failure. The screen stays open so the user can
            // correct the code and submit again.
            if (status == 0) {
               presenter.model.setResult(AccountPresenter.CODE_OK)
                ToastUtils2.showTextToast(
                    presenter.view,
                    "身份认证成功",
                    0
                )
                // finish() returns the model's result JSON to the caller if one exists.
                presenter.view.finish()
            } else {
                logD(this, "error : $status")
                presenter.model.setResult(AccountPresenter.CODE_FAIL)
                ToastUtils2.showToast(
                    presenter.view,
                    "身份认证失败，失败code ： $status"
                )

            }
        }

        /**
         * A failed request stores its error message together with CODE_FAIL. The toast still names
         * the key as the cause, whatever the error was.
         */
        override fun onError(errorMsg: String, code: Int) {
            logD(this, "onFault errorMsg: $errorMsg, code: $code")
            presenter.model.setResult(AccountPresenter.CODE_FAIL,errorMsg)
            ToastUtils2.showToast(
                presenter.view,
                "密钥错误，请检查后重新输入"
            )

        }

    }

    override fun finish() {
        // RESULT_OK is set whenever getResultJson returns non-empty text, even after a failure, so
        // the caller must read the "result" extra to learn the outcome. With no JSON, no result is
        // set at all. The back button also closes the screen through this method.
        if (!TextUtils.isEmpty(presenter.model.getResultJson())) {
            intent.putExtra("result", presenter.model.getResultJson())
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

}
