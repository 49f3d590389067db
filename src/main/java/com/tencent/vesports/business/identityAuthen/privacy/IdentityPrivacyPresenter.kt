/*
 * Presenter for the secret-key screen, with AccountPresenter as its model. The activity and
 * VerifyCallback use that model directly for verification and results. This class only builds the
 * colored failure hint from a string resource.
 */
package com.tencent.vesports.business.identityAuthen.privacy

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.tencent.vesports.R
import com.tencent.vesports.base.mvp.AccountPresenter

class IdentityPrivacyPresenter : mvp.ljb.kt.presenter.BaseMvpPresenter<IdentityPrivacyActivity, AccountPresenter>() {

    override fun getModelClass(): Class<AccountPresenter> {
        return AccountPresenter::class.java
    }

    fun buildSpannableText(): SpannableStringBuilder? {
        // The text comes from the activity's resources, so the view must already be attached when
        // this runs.
        val string = this.view.getString(R.string.identity_privacy_fail_tips)
        // The resource string must be at least 10 characters long. Otherwise the span start is
        // negative and setSpan throws.
        val spanText = SpannableStringBuilder(string)
        // Highlight the trailing link part of the hint
        spanText.setSpan(ForegroundColorSpan(Color.parseColor("#7E44FF")), spanText.length - 10, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanText
    }

}
