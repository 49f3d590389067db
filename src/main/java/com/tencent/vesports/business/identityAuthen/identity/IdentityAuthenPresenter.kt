/*
 * Presenter for the enterprise email screen, with AccountPresenter as its model. It gives the view
 * an email format check and the colored help text, and makes no network calls itself.
 */
package com.tencent.vesports.business.identityAuthen.identity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.tencent.vesports.base.mvp.AccountPresenter
import java.util.regex.Pattern

class IdentityAuthenPresenter : mvp.ljb.kt.presenter.BaseMvpPresenter<IdentityAuthenActivity, AccountPresenter>() {

    override fun getModelClass(): Class<AccountPresenter> {
        return AccountPresenter::class.java
    }
    /**
     * Null or empty input returns false before any pattern is built. A new Pattern is compiled on
     * each call.
     */
    fun isValidEmail(email: String?): Boolean {
        if (email.isNullOrEmpty() || email == "") {
            return false
        }
        val check = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*"
        val regex = Pattern.compile(check)
        val matcher = regex.matcher(email)
        // matches() needs the whole string to fit the pattern. For example, a.b@c-d.com passes,
        // but a@b fails because the domain needs a dot followed by word characters.
        return matcher.matches()
    }

    fun buildSpanText(): SpannableStringBuilder{
        val str = "邮箱无法收到验证邮件，点击进入问题申报页面"
        // The hint is 21 characters long, so the span runs from index 11 to 21 and colors the ten
        // characters after the comma.
        val spanText = SpannableStringBuilder(str)
        // Highlight the trailing link part of the hint
        spanText.setSpan(ForegroundColorSpan(Color.parseColor("#7E44FF")), spanText.length - 10, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanText
    }

}
