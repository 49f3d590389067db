/*
 * Enterprise identity screen where the user types an email. The presenter checks the email's
 * format locally. A valid email opens GameBindingActivity, and an invalid one only shows a toast.
 * The help line under the field gets its colored text from the presenter, and tapping it opens the
 * support web page.
 */
package com.tencent.vesports.business.identityAuthen.identity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.business.identityAuthen.gamebinding.GameBindingActivity
import com.tencent.vesports.business.web.BaseWebActivity
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.ToastUtils2

class IdentityAuthenActivity: VesBaseMVPActivity<IdentityAuthenPresenter>(), View.OnClickListener {

    override fun getPresenterClass(): Class<IdentityAuthenPresenter> {
        return IdentityAuthenPresenter::class.java
    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(R.id.btn_back).setOnClickListener(this)
        findViewById<Button>(R.id.btn_submit).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = "企业身份认证"
        // The presenter is used here, after super.initView().
        findViewById<TextView>(R.id.email_help_tv).text = presenter.buildSpanText()
        findViewById<TextView>(R.id.email_help_tv).setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_identity_authen
    }

    override fun onClick(p0: View?) {
        // A null view ends the handler early, so the when below only sees real view ids.
        val vid = p0?.id?:return
        when (vid) {
            R.id.btn_back -> {
                this.finish()
            }
            R.id.email_help_tv -> {
                BaseWebActivity.start(this, UrlConfig.supportUrl, false, "帮助与反馈")
            }
            R.id.btn_submit -> {
                val email = findViewById<EditText>(R.id.email_et).text.toString()
                // No request is made here. The email is only format-checked and is not put into
                // the intent, so GameBindingActivity starts with no extras.
                if (presenter.isValidEmail(email)) {
                    val intent = Intent(this, GameBindingActivity::class.java)
                    startActivity(intent)
                }else{
                    ToastUtils2.showShortToast(this, "邮箱格式不准确，请检查后重新输入", 0)
                }
            }
        }
    }

}
