/*
 * Builds the agreement dialog's body text with three clickable link ranges and wires its two
 * buttons to listeners supplied by the caller. initViews sets up the content TextView so its spans
 * respond to taps. The button setters only report and forward clicks, so callers decide what
 * agreeing or declining does.
 */
package com.tencent.vesports.business.splash.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.tencent.vesports.R
import com.tencent.vesports.base.view.BaseAlertDialog
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.text.WebLinkSpan

class AgreementDialog(context: Context) : BaseAlertDialog(context) {
    public override fun getLayoutId(): Int {
        return R.layout.dialog_agreement
    }

    public override fun initViews() {
        // LinkMovementMethod is what routes taps to the clickable spans, and the transparent
        // highlight keeps a tapped link from showing a selection background.
        findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_content).highlightColor = Color.TRANSPARENT

        findViewById<TextView>(R.id.tv_content).text = with(context) {
            val content = getString(R.string.splash_protocol)
            val userProtocol = getString(R.string.login_protocol_user_agreement)
            val userPrivacy = getString(R.string.login_protocol_user_privacy)
            val childrenPrivacy = getString(R.string.login_protocol_children_privacy)
            // Each span covers [start, end) of the resource text, so 23 to 36 covers 13
            // characters; if the string is shorter than an end offset, setSpan throws
            // IndexOutOfBoundsException.
            val ssb = SpannableStringBuilder(content)

            // 链接区间为 splash_protocol 文案中的固定字符位置
            ssb.setSpan(WebLinkSpan(UrlConfig.pactUserUrl, userProtocol), 23, 36, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.setSpan(WebLinkSpan("https://privacy.example", userPrivacy), 37, 45, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.setSpan(WebLinkSpan("https://game.example/privacy_guide_children.shtml", childrenPrivacy), 46, 56, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return@with ssb
        }
    }

    /**
     * Reports the agree click before forwarding it; each call replaces any earlier listener on the
     * button.
     */
    fun setButton1Listener(onClickListener: View.OnClickListener) {
        findViewById<TextView>(R.id.alert_btn1).setOnClickListener {
            ReportManager.reportClick(context, "agree-process", "同意并继续")
            onClickListener.onClick(it)
        }
    }

    fun setButton2Listener(onClickListener: View.OnClickListener) {
        findViewById<TextView>(R.id.alert_btn2).setOnClickListener {
            onClickListener.onClick(it)
        }
    }

}
