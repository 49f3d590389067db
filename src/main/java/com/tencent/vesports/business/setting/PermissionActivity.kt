/*
 * Builds the app's permission settings screen from three pieces. The camera, storage and phone
 * detail texts each get a tinted, clickable rule link, and tapping a link opens a
 * PermissionIntroduceDialog explaining that permission. Tapping the location, camera or album row
 * sends the user to the system app-details settings page. The camera and album status labels are
 * refreshed in onResume, so changes made on that settings page show up when the user returns.
 * Nothing is requested at runtime; grant state is only read through
 * ContextCompat.checkSelfPermission.
 */
package com.tencent.vesports.business.setting

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.vesports.R
import com.tencent.vesports.base.BaseDialogFragment
import com.tencent.vesports.base.mvp.VesBaseMVPActivity

class PermissionActivity : VesBaseMVPActivity<PermissionViewModelProvider>(), View.OnClickListener {

    override fun getPresenterClass(): Class<PermissionViewModelProvider> =
        PermissionViewModelProvider::class.java

    override fun getLayoutId(): Int =
        R.layout.activity_permission

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).text = "隐私设置"
        findViewById<TextView>(R.id.tv_permission_camera_detail).let {
            // LinkMovementMethod routes taps inside the text to the ClickableSpan; without it the
            // appended rule phrase would render but never respond.
            it.movementMethod = LinkMovementMethod.getInstance()
            val span = SpannableString("相机权限使用规则")
            // Both spans cover 0 until span.length, so the whole phrase is coloured and clickable,
            // and append adds it after any detail text the view already holds.
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.tga_color_c1)), 0, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            span.setSpan(CameraRuleSpan(this), 0, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            it.append(span)
        }

        // Same pattern as the camera text, with StorageRuleSpan opening the storage explanation.
        findViewById<TextView>(R.id.tv_permission_storage_detail).let {
            it.movementMethod = LinkMovementMethod.getInstance()
            val span = SpannableString("文件存储和访问权限使用规则")
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.tga_color_c1)), 0, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            span.setSpan(StorageRuleSpan(this), 0, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            it.append(span)
        }

        // Same pattern again, with PhoneRuleSpan opening the phone explanation.
        findViewById<TextView>(R.id.tv_permission_phone_detail).let {
            it.movementMethod = LinkMovementMethod.getInstance()
            val span = SpannableString("电话权限使用规则")
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.tga_color_c1)), 0, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            span.setSpan(PhoneRuleSpan(this), 0, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            it.append(span)
        }
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }
        // 权限设置按钮
        findViewById<RelativeLayout>(R.id.request_location).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.request_camera).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.request_album).setOnClickListener(this)
    }

    /**
     * Every listed id takes the same action, opening the app's settings page. A null view or any
     * other id falls through the when and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.request_location -> {
                getHelper()
            }
            R.id.request_camera -> {
                getHelper()
            }
            R.id.request_album -> {
                getHelper()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including the return from the page opened by getHelper, so
        // the labels track grants changed there. isSelected and the text are set together so the
        // selected state and the label always agree.
        if (hasPermission(Manifest.permission.CAMERA)) {
            findViewById<TextView>(R.id.tv_camera_status).isSelected = true
            findViewById<TextView>(R.id.tv_camera_status).text =
                resources.getString(R.string.person_set_opened)
        } else {
            findViewById<TextView>(R.id.tv_camera_status).isSelected = false
            findViewById<TextView>(R.id.tv_camera_status).text =
                resources.getString(R.string.person_set_to_set)
        }

        // The album row reflects READ_EXTERNAL_STORAGE alone; no other storage permission is
        // consulted.
        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            findViewById<TextView>(R.id.tv_album_status).isSelected = true
            findViewById<TextView>(R.id.tv_album_status).text =
                resources.getString(R.string.person_set_opened)
        } else {
            findViewById<TextView>(R.id.tv_album_status).isSelected = false
            findViewById<TextView>(R.id.tv_album_status).text =
                resources.getString(R.string.person_set_to_set)
        }
    }

    // Opens the system settings page of this app
    private fun getHelper() {
        // The intent is built from an action string plus a package: URI naming this app, which
        // tells the settings page which app to show.
        val localIntent = Intent()
        localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        localIntent.data = Uri.parse("package:$packageName")
        // resolveActivity returns null when nothing can handle the intent. In that case the tap
        // silently does nothing instead of startActivity throwing ActivityNotFoundException.
        if (localIntent.resolveActivity(packageManager) != null) {
            startActivity(localIntent)
        }
    }

    /**
     * This is true only for PERMISSION_GRANTED, so both denied and never-asked permissions give
     * false.
     */
    private fun hasPermission(permission: String) =
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * The span passes string resource ids rather than text, and the dialog resolves them itself
     * from its arguments.
     */
    class CameraRuleSpan(private val activity: PermissionActivity) : ClickableSpan() {
        override fun onClick(widget: View) {
            BaseDialogFragment.showDialog(PermissionIntroduceDialog(R.string.permission_usage_camera,R.string.permission_usage_camera_detail),activity)
        }

        /**
         * Leaving this empty skips ClickableSpan's default link colour and underline. The
         * ForegroundColorSpan set in initView supplies the colour instead.
         */
        override fun updateDrawState(ds: TextPaint) {
            // do nothing
        }

    }

    /**
     * Opens the storage explanation dialog, and skips the default link styling like
     * CameraRuleSpan.
     */
    class StorageRuleSpan(private val activity: PermissionActivity) : ClickableSpan() {
        override fun onClick(widget: View) {

            BaseDialogFragment.showDialog(
                    PermissionIntroduceDialog(R.string.permission_usage_storage,R.string.permission_usage_storage_detail),
                    activity
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            // do nothing
        }

    }

    /**
     * Opens the phone explanation dialog, and skips the default link styling like the other spans.
     */
    class PhoneRuleSpan(private val activity: PermissionActivity) : ClickableSpan() {
        override fun onClick(widget: View) {

            BaseDialogFragment.showDialog(
                    PermissionIntroduceDialog(R.string.permission_usage_phone,R.string.permission_usage_phone_detail),
                    activity
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            // do nothing
        }

    }
}
