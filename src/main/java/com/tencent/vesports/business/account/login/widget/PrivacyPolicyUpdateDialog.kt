/*
 * Shows a privacy-policy update prompt with two web links and agree and disagree buttons. Agreeing
 * reports to the app-wide view model and closes the dialog. The first disagree swaps the text and
 * button labels in place for a second prompt, and isUpdateShown records that swap so the next
 * disagree finishes the host activity. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.tencent.vesports.business.account.login.widget

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.tencent.vesports.R
import com.tencent.vesports.appvm.VesAppViewModel
import com.tencent.vesports.business.reddot.RedDotBean
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.databinding.FragmentPrivacyPolicyUpdateDialogBinding
import com.tencent.vesports.utils.ViewUtils
import com.tencent.vesports.utils.text.WebLinkSpan

class PrivacyPolicyUpdateDialog(private val redDots: List<RedDotBean>) : DialogFragment(), View.OnClickListener {

    // The system recreates the dialog after rotation through this constructor; redDots is not read.
    constructor() : this(emptyList())

    private var binding: FragmentPrivacyPolicyUpdateDialogBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView has cleared
     * binding.
     */
    private val getBinding get() = binding!!

    /**
     * False while the first prompt shows; set true once the second prompt replaces it and never
     * reset.
     */
    private var isUpdateShown = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivacyPolicyUpdateDialogBinding.inflate(inflater, container)
        getBinding.titleText.text = "隐私政策更新提示"
        getBinding.agreeBtn.setText(R.string.splash_agree_and_continue)
        getBinding.disagreeBtn.setText(R.string.splash_disagree)
        ViewUtils.setOnClickListener(getBinding.agreeBtn, this)
        ViewUtils.setOnClickListener(getBinding.disagreeBtn, this)
        getBinding.contentText.text = SpannableStringBuilder("我们依据最新法律法规、监督政策要求，更新了《隐私保护指引》，特向您推送本提示，请您仔细阅读并充分理解相关条款。" + "\n" + "您可通过《隐私保护指引》和《第三方信息共享清单》查阅完整的协议内容。").apply {
            // Offsets are character indices into the concatenated text. 60 up to but not including
            // 68 covers 8 characters, which matches the length of the label given to WebLinkSpan.
            // Any edit to the sentences shifts these indices, so they must be recounted by hand.
            setSpan(
                WebLinkSpan(UrlConfig.privacyPolicyUrl, "《隐私保护指引》"),
                60,
                68,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // 69 to 80 covers 11 characters and skips the single character at 68 between the two
            // links.
            setSpan(
                WebLinkSpan(UrlConfig.thirdPartyShareUrl, getString(R.string.login_protocol_third_party_share)),
                69,
                80,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the TextView does not deliver taps to the WebLinkSpans.
        getBinding.contentText.movementMethod = LinkMovementMethod.getInstance()
        return getBinding.rootLayout
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.agree_btn -> {
                VesAppViewModel.getInstance().onPrivacyAgreed()
                dismiss()
            }

            R.id.disgree_btn -> {
                // The second disagree ends the host activity; if the fragment is detached,
                // activity is null and nothing happens.
                if (isUpdateShown) {
                    // 不同意隐私政策，退出应用
                    activity?.finish()
                } else {
                    getBinding.titleText.text = "隐私政策更新提示"
                    // The lead sentence has a different length from the first prompt, so these
                    // offsets (57 to 65 and 66 to 77) differ from those in onCreateView while
                    // keeping the same widths of 8 and 11.
                    getBinding.contentText.text = SpannableStringBuilder("全民秒开赛将依据《隐私保护指引》为您提供服务。如您不同意上述协议的更新，您可以点击“不同意”后退出应用。" + "\n" + "您可通过《隐私保护指引》和《第三方信息共享清单》查阅完整的协议内容。").apply {
                        setSpan(
                            WebLinkSpan(UrlConfig.privacyPolicyUrl, "《隐私保护指引》"),
                            57,
                            65,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            WebLinkSpan(UrlConfig.thirdPartyShareUrl, getString(R.string.login_protocol_third_party_share)),
                            66,
                            77,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    getBinding.contentText.movementMethod = LinkMovementMethod.getInstance()
                    getBinding.agreeBtn.setText(R.string.agree_and_use)
                    getBinding.disagreeBtn.setText(R.string.splash_disagree)
                    isUpdateShown = true
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding after the views are destroyed; getBinding fails from here on.
        binding = null
    }

}
