/*
 * Builds the account security screen: a title, a back button, two cards that open web pages and an
 * appended tappable phrase. The unblock card opens a fixed help page. The cancel-account card
 * fills UrlConfig.logoutStep1Url with the current user's phone number from the shared account view
 * model. The span opens a contact page. Every WebService call uses a safe call, so a tap does
 * nothing while Locator.service is null.
 */
package com.tencent.vesports.business.main.personalCenter.personalAccount

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.view.VesBaseCompatActivity
import com.tencent.vesports.business.web.WebService
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.setDebounceOnClickListener

class AccountSecurityActivity : VesBaseCompatActivity() {

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_security)
        findViewById<TextView>(R.id.tv_title).text = "账号安全"
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            finish()
        }

        //点击解封账号
        findViewById<CardView>(R.id.card_unblocking_account).setDebounceOnClickListener {
            // The web service is looked up through ARouter at tap time.
            WebService.Locator.service?.open(
                "https://support.example/products/PRODUCT_ID/faqs/93773",
                "解封账号"
            )
        }

        //点击注销账号
        findViewById<CardView>(R.id.card_logout_account).setDebounceOnClickListener {
            // The value is read at tap time, and the !! below throws if the live data holds no
            // user yet.
            val userInfo = AccountViewModelProvider.accountViewModel.userInfoLiveData.value
            WebService.Locator.service?.open(
                String.format(UrlConfig.logoutStep1Url, userInfo!!.phone_number)
            )
        }

        //设置点击跳转
        val spannableString = SpannableString("请联系我们")
        // The span covers the whole phrase from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps text
        // added at either edge from taking the colour.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#7E44FF")),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A second span over the same range makes the entire phrase clickable.
        spannableString.setSpan(
            ContactUsSpan(),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tv_account_security_other).append(spannableString)
        // Without LinkMovementMethod the TextView ignores touches on spans, so
        // ContactUsSpan.onClick would never fire.
        findViewById<TextView>(R.id.tv_account_security_other).movementMethod =
            LinkMovementMethod.getInstance()
    }

    //联系我们
    class ContactUsSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            //打开联系我们
            WebService.Locator.service?.open(
                "https://support.example/products/PRODUCT_ID/faqs/93774",
                "联系我们"
            )
        }

        /**
         * The base implementation is not called, so the link colour it would apply is skipped, the
         * ForegroundColorSpan colour stays, and only the underline is forced.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
        }
    }

}
