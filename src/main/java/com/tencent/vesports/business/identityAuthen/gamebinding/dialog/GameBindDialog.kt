/*
 * Dialog fragment that shows a bind-game prompt whose title, content, button text, auth flag and
 * layout variant come from its arguments. initView reads those arguments, picks one of three
 * variants and takes its listener from the parent fragment or the host activity. onStart then
 * sizes the window. onClick dismisses the dialog and passes cancel, close and, when the auth flag
 * is set, bind on to that listener.
 */
package com.tencent.vesports.business.identityAuthen.gamebinding.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.tencent.vesports.R
import com.tencent.vesports.base.BaseDialogFragment
import com.tencent.vesports.utils.DeviceUtils

/**
 *  游戏绑定弹窗
 */
class GameBindDialog : BaseDialogFragment() , View.OnClickListener{

    private var listener: bindBtnListener? = null

    lateinit var mContent : TextView

    lateinit var mTitle : TextView

    lateinit var mBtn : TextView

    lateinit var mCancel : TextView

    lateinit var mClose : ImageView

    lateinit var mBackGroup : ConstraintLayout

    lateinit var clUserInfo : ConstraintLayout

    lateinit var mAvatar : ImageView

    lateinit var mType : ImageView

    private var authRequired: Boolean = false

    companion object {

        private const val TYPE_CONFIRM = 1

        private const val TYPE_TIP = 2

        private const val TYPE_USER = 3

        @JvmStatic
        fun getTypeConfirm(): Int {
            return TYPE_CONFIRM
        }

        @JvmStatic
        fun getTypeTip(): Int {
            return TYPE_TIP
        }

        @JvmStatic
        fun getTypeUser(): Int {
            return TYPE_USER
        }
    }

    override fun initView(view: View) {
        dialog?.setCanceledOnTouchOutside(false)
        mContent = view.findViewById(R.id.tv_content)
        mTitle = view.findViewById(R.id.tv_title)
        mBtn = view.findViewById(R.id.tv_bind)
        mCancel = view.findViewById(R.id.tv_cancel)
        mClose = view.findViewById(R.id.iv_close)
        mBackGroup = view.findViewById(R.id.cl_bg)
        mAvatar = view.findViewById(R.id.iv_avatar)
        mType = view.findViewById(R.id.iv_type)
        clUserInfo = view.findViewById(R.id.cl_user_info)
        // Title and content get this listener too, but onClick has no branch for their ids, so
        // tapping them does nothing.
        arrayOf(mContent, mTitle, mBtn, mCancel, mClose).forEach {
            it.setOnClickListener(this)
        }
        // The parent fragment, or else the activity, must implement bindBtnListener; the cast
        // throws if it does not.
        listener = if (this.parentFragment != null) {
            this.parentFragment as bindBtnListener
        } else {
            activity as bindBtnListener
        }
        // Falls back to TYPE_CONFIRM only when there are no arguments at all. A bundle without
        // viewType yields 0, which matches no branch, so the inflated layout is left as it is.
        val viewType: Int = arguments?.getInt("viewType") ?: TYPE_CONFIRM
        mTitle.text = arguments?.getString("title") ?: getString(R.string.bind_game_tips)
        mContent.text = arguments?.getString("content") ?: ""
        mBtn.text = arguments?.getString("btn") ?: ""
        mContent.text = arguments?.getString("content") ?: ""
        // Read once here; onClick uses it to decide whether the bind button notifies the listener.
        authRequired = arguments?.getBoolean("isAuth") ?: false
        when (viewType) {
            TYPE_CONFIRM -> {
                mCancel.visibility = View.GONE
                // With the cancel button gone, bottom padding from dip2px of 40 takes its place.
                mBackGroup.setPadding(0, 0, 0, DeviceUtils.dip2px(context, 40f))
            }
            TYPE_TIP -> {

            }
            TYPE_USER -> {
                // An auth other than 1, including a null user or auth, loads qq_captain; only 1
                // loads wx_captain.
                val user = arguments?.getParcelable<User>("user")
                val layoutParams = mBtn.layoutParams as ConstraintLayout.LayoutParams
                // Anchors the bind button below the user info block that this variant makes
                // visible.
                layoutParams.topToBottom = R.id.cl_user_info
                Glide.with(this)
                    .load(user?.url)
                    .apply(
                        RequestOptions.bitmapTransform(CircleCrop())
                            .error(R.drawable.default_heard)
                    )
                    .into(mAvatar)
                Glide.with(this)
                    .load(if (user?.auth != 1) R.drawable.qq_captain else R.drawable.wx_captain)
                    .into(mType)
                mCancel.visibility = View.GONE
                mBackGroup.setPadding(0, 0, 0, DeviceUtils.dip2px(context, 40f))
                clUserInfo.visibility = View.VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // A default ColorDrawable is transparent. It replaces the window's own background so the
        // layout's background shows.
        window?.setBackgroundDrawable(ColorDrawable())
        val attributes = window?.attributes
        window?.run {
            attributes?.apply {
                gravity = Gravity.CENTER
                // Width is the screen width minus dip2px of 72. For example, on a screen 1080
                // pixels wide where dip2px returns 216, the width is 864.
                width = DeviceUtils.getScreenWidth(requireContext()) - DeviceUtils.dip2px(this@GameBindDialog.context, 72f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
                setAttributes(this)
            }
        }
    }

    override fun getLayoutId() = R.layout.dialog_game_bind

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                dismiss()
                listener?.onCancelClick()
            }
            R.id.tv_bind -> {
                // Each branch dismisses before calling back, so the listener runs after the
                // dismiss has been requested.
                dismiss()
                // With isAuth false or absent, bind only closes the dialog.
                if (authRequired) {
                    listener?.onBindClick()
                }
            }
            R.id.iv_close -> {
                dismiss()
                listener?.onCloseClick()
            }
        }
    }

    interface bindBtnListener{
        fun onCancelClick()
        fun onBindClick()
        fun onCloseClick()
    }

}
