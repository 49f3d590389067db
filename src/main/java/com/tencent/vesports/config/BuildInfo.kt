/*
 * Builds a multi-line build report as styled text, framed by asterisk rules, for display wherever
 * a Spannable is accepted. Each line pairs a plain label with a bold value. Version name and code
 * are fixed literals, the environment comes from AppConfig.envType and the platform level from
 * Build.VERSION.SDK_INT. The remaining values come from a fresh BuildDetails instance.
 */
package com.tencent.vesports.config

import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.tencent.vesport.build.BuildDetails
import com.tencent.vesports.AppConfig

object BuildInfo {

    /**
     * Each call makes a new builder and a new BuildDetails, so envType shows its value at call
     * time. SPAN_INCLUSIVE_EXCLUSIVE means text inserted at a value's start turns bold, while text
     * inserted at its end does not.
     */
    fun buildSummary(): SpannableStringBuilder {
        val buildDetails = BuildDetails()
        // The result holds twelve label lines between two asterisk lines and ends with a newline.
        return SpannableStringBuilder()
                .append("*************************************************************\n")
                .append("versionName: ")
                .append("1.2.0", StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("\n")
                .append("versionCode: ")
                .append("101121011", StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("\n")
                .append("buildType: ")
                .append(buildDetails.buildType(), StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("\n")
                .append("sdk int: ")
                .append(Build.VERSION.SDK_INT.toString(), StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("\n")
                .append("envType: ")
                .append(AppConfig.envType.name, StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("\n")
                .append("branch: ")
                .append(buildDetails.branch(), StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("\n")
                .append("rev: ")
                .append(buildDetails.rev(), StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("\n")
                .append("BuildNo: ")
                .append(buildDetails.buildNo(), StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("\n")
                .append("BuildMsg: ")
                .append(buildDetails.buildMsg(), StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("\n")
                .append("BuildNum: ")
                .append(buildDetails.buildNum(), StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("\n")
                .append("BuildId: ")
                .append(buildDetails.buildId(), StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("\n")
                .append("BuildTime: ")
                .append(buildDetails.buildTime(), StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("\n")
                .append("*************************************************************\n")

    }
}
