/*
 * A bottom-anchored share dialog that gets all of its settings through an arguments Bundle built
 * by create and reads them back in onCreate. It picks an image layout or a link layout from the
 * share type. Types 1 and 3 show an image preview with a save button: type 1 decodes its bitmap
 * from a file path, and type 3 loads it from shareImageUrl with Glide. Each channel button routes
 * to shareImage or shareLink, and both of those dismiss the dialog. The QQ buttons first go
 * through a storage permission request, and the cancel callback is set only by
 * showWithCancelCallback.
 */
package com.tencent.vesports.business.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.vesports.R
import com.tencent.vesports.base.BaseDialogFragment
import com.tencent.vesports.business.permission.PermissionHelper
import com.tencent.vesports.logger.logE
import com.tencent.vesports.utils.ToastUtils2
import com.tencent.vesports.utils.share.ShareChannel
import com.tencent.vesports.utils.share.ShareUtils

class ShareDialog : BaseDialogFragment(), View.OnClickListener {

    // 1、3：图片分享（3 从 shareImageUrl 加载图片）；其他：链接分享
    private var shareType = -1
    private var dialogTitle: String? = ""

    private var shareTitle: String? = ""
    private var shareDesc: String? = ""
    private var shareUrl: String? = ""
    private var shareImageUrl: String? = ""
    /**
     * Holds the decoded file for type 1, or the Glide result for type 3 once it arrives. It stays
     * null when decoding yields nothing, and every use checks for null and for recycling.
     */
    private var bitmap: Bitmap? = null

    private var dismissAction: () -> Unit = {}

    /**
     * This depends on shareType having been read from the arguments in onCreate. Until then it is
     * -1, which would select the link layout.
     */
    override fun getLayoutId(): Int {
        return if (shareType == 1 || shareType == 3) R.layout.dialog_share_img_layout else R.layout.dialog_share_layout
    }

    private lateinit var mTvWxSession: TextView
    private lateinit var mTvWxTimeLine: TextView
    private lateinit var mTvQQSession: TextView
    private lateinit var mTvQQZone: TextView
    private lateinit var mTvCancel: TextView
    private lateinit var mTvTitle: TextView
    /**
     * These are nullable because only the image layout contains a save button and a preview image.
     */
    private var saveButton: TextView? = null
    private var imageView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if the dialog was constructed without the Bundle that create attaches.
        val bundle = requireArguments()
        // A missing key reads as 0, which falls into the link-sharing branch everywhere.
        shareType = bundle.getInt("shareType")
        dialogTitle = bundle.getString("dialogTitle")
        shareTitle = bundle.getString("shareTitle")
        shareDesc = bundle.getString("shareDesc")
        shareUrl = bundle.getString("shareUrl")
        shareImageUrl = bundle.getString("shareImageUrl")
        bitmap = BitmapFactory.decodeFile(bundle.getString("shareBitmapPath"))
    }

    override fun initView(rootView: View) {
        mTvTitle = rootView.findViewById(R.id.tv_share_title)
        mTvWxSession = rootView.findViewById(R.id.tv_wx_session)
        mTvWxTimeLine = rootView.findViewById(R.id.tv_wx_time_line)
        mTvQQSession = rootView.findViewById(R.id.tv_qq_session)
        mTvQQZone = rootView.findViewById(R.id.tv_qq_zone)
        mTvCancel = rootView.findViewById(R.id.tv_cancel)
        mTvWxSession.setOnClickListener(this)
        mTvWxTimeLine.setOnClickListener(this)
        mTvQQSession.setOnClickListener(this)
        mTvQQZone.setOnClickListener(this)
        mTvCancel.setOnClickListener(this)
        mTvTitle.text = dialogTitle

        // The preview views are looked up only for image types; in link mode saveButton and
        // imageView stay null.
        if (shareType == 1||shareType == 3) {
            saveButton = rootView.findViewById(R.id.btn_save)
            saveButton?.setOnClickListener(this)
            imageView = rootView.findViewById(R.id.iv_img)
            if (shareType == 3){
                // Glide.with(this) ties the request to this fragment's lifecycle. Until the load
                // finishes, bitmap keeps whatever onCreate decoded, so save and share use that
                // value.
                Glide.with(this).asBitmap().load(shareImageUrl).into(object : CustomTarget<Bitmap>(){
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The loaded image is kept only while the dialog is not being dismissed; a load
                        // that finishes after dismissal leaves the bitmap and view untouched.
                        if (!isRemoving && !isDetached) {
                            bitmap = resource
                            imageView?.setImageBitmap(bitmap)
                        }
                    }

                })
            }else{
                // Type 1 shows the bitmap decoded in onCreate; if that is null, the preview stays
                // empty.
                imageView?.setImageBitmap(bitmap)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val currentDialog = dialog
        val window = currentDialog?.window
        // An empty ColorDrawable gives the window a transparent background so only the layout
        // itself is drawn.
        window?.setBackgroundDrawable(ColorDrawable())
        val layoutParams = window?.attributes
        layoutParams?.let {
            it.gravity = Gravity.BOTTOM
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Image types fill the whole screen height for the preview, while link types only wrap
            // the channel row. The attributes are assigned back so the window applies the change.
            if (shareType == 3 || shareType == 1) {
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window?.attributes = it
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_save -> {
                // Saving does nothing when there is no bitmap or it has already been recycled.
                if (bitmap != null) {
                    if (bitmap!!.isRecycled) {
                        return
                    }
                    // 保存图片到系统相册
                    PermissionHelper.requestStoragePermission(requireActivity()) {
                        val activity: Context? = requireActivity()
                        // The bitmap is read again inside the permission callback, so the image
                        // saved is the one current when permission is granted.
                        val currentBitmap = bitmap
                        val currentTimeMillis = System.currentTimeMillis()
                        if (activity != null && currentBitmap != null) {
                            // The timestamp serves as the image title and the description is
                            // empty. insertImage returns a URI string on success or null on
                            // failure; only success triggers the media scan broadcast and the
                            // toast, and a failure passes silently.
                            val insertImage = MediaStore.Images.Media.insertImage(
                                activity.contentResolver,
                                currentBitmap,
                                currentTimeMillis.toString(),
                                ""
                            )
                            if (insertImage != null) {
                                activity.sendBroadcast(
                                    Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.parse(insertImage)
                                    )
                                )
                                ToastUtils2.show(activity, "保存成功", 0)
                            }
                        }
                    }
                }
            }
            R.id.tv_wx_session -> {
                // The WeChat buttons share straight away, while the QQ buttons below first wrap
                // the same choice in a storage permission request.
                if (shareType == 1 || shareType == 3) {
                    shareImage(ShareChannel.WX_SESSION)
                } else {
                    shareLink(ShareChannel.WX_SESSION)
                }

            }
            R.id.tv_wx_time_line -> {
                if (shareType == 1 || shareType == 3) {
                    shareImage(ShareChannel.WX_Timeline)
                } else {
                    shareLink(ShareChannel.WX_Timeline)
                }
            }
            R.id.tv_qq_session -> {
                PermissionHelper.requestStoragePermission(requireActivity()) {
                    if (shareType == 1 || shareType == 3) {
                        shareImage(ShareChannel.QQ_SESSION)
                    } else {
                        shareLink(ShareChannel.QQ_SESSION)
                    }
                }

            }
            R.id.tv_qq_zone -> {
                PermissionHelper.requestStoragePermission(requireActivity()) {
                    if (shareType == 1 || shareType == 3) {
                        shareImage(ShareChannel.QQ_QZONE)
                    } else {
                        shareLink(ShareChannel.QQ_QZONE)
                    }
                }

            }
            R.id.tv_cancel -> {
                // The dialog is dismissed first and then the stored callback runs.
                dismiss()
                // dismissAction does nothing unless the dialog was opened through showWithCancelCallback.
                dismissAction.invoke()

            }
        }
    }

    private fun shareImage(channel: ShareChannel) {
        // The dialog is dismissed even when the bitmap is null or recycled, so that case closes
        // without sharing.
        if (bitmap != null && !bitmap!!.isRecycled) {
            ShareUtils.shareImage(channel,requireActivity(), bitmap!!)
        }
        dismiss()
    }

    private fun shareLink(channel: ShareChannel) {
        // A blank title or description is normalised to "" so the !! calls below cannot throw for
        // them. The URL and image URL instead must both be non-empty. For example, with shareUrl
        // set and shareImageUrl "", the values are logged, nothing is shared and the dialog
        // closes.
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = ""
        }
        if (TextUtils.isEmpty(shareDesc)) {
            shareDesc = ""
        }
        if (TextUtils.isEmpty(shareUrl) || TextUtils.isEmpty(shareImageUrl)) {
            logE(
                this, "shareUrl shareUrl=$shareUrl; shareImageUrl=$shareImageUrl"
            )
            dismiss()
            return
        }
        ShareUtils.share(channel, requireActivity(), shareTitle!!, shareDesc!!, shareUrl!!, shareImageUrl!!)
        dismiss()
    }

    /**
     * 显示弹窗，并设置点击取消后的回调
     */
    fun showWithCancelCallback(
        manager: FragmentManager,
        tag: String?,
        action:() -> Unit
    ) {
        // The callback is assigned after show, but it is read only when cancel is clicked, so it
        // is in place by then.
        super.show(manager, tag)
        dismissAction = action
    }

    /**
     * 工厂方法
     */
    companion object {
        /**
         * shareUrl and shareImageUrl default to "", so a link dialog built without them ends in
         * shareLink's empty check instead of sharing.
         */
        fun create(
            shareType:Int,
            dialogTitle: String,
            shareTitle: String? = "",
            shareDesc: String? = "",
            shareUrl: String = "",
            shareImageUrl: String = "",
            shareBitmapPath:String? = null
        ): ShareDialog {
            val shareDialog = ShareDialog()
            //参数传递到dialog
            val bundle = Bundle().apply {
                putInt("shareType",shareType)
                putString("dialogTitle",dialogTitle)
                putString("shareTitle", shareTitle)
                putString("shareDesc", shareDesc)
                putString("shareUrl", shareUrl)
                putString("shareImageUrl", shareImageUrl)
                putString("shareBitmapPath",shareBitmapPath)
            }
            shareDialog.arguments = bundle
            return shareDialog
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
