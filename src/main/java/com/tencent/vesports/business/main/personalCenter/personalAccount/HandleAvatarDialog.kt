/*
 * Shows a bottom sheet with avatar actions: take a picture, pick from the album, view the avatar,
 * or cancel. The caller passes in three lambdas. Each action button dismisses the sheet first and
 * then runs its lambda, while cancel only dismisses.
 */
package com.tencent.vesports.business.main.personalCenter.personalAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.vesports.R

class HandleAvatarDialog(
    val takePicture: () -> Unit,
    val takeAlbum: () -> Unit,
    val viewAvatar: () -> Unit
) :
    BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs in onCreateView, before the dialog gets its content view, which requestFeature
        // needs.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_handle_avatar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets the layout's own background show through.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        //拍个图片
        requireView().findViewById<Button>(R.id.btn_take_picture).setOnClickListener {
            // Dismissing before the callback closes the sheet before the action starts whatever it
            // opens.
            dismiss()
            takePicture()
        }
        //从相册选择
        requireView().findViewById<TextView>(R.id.btn_take_from_photo_album).setOnClickListener {
            dismiss()
            takeAlbum()
        }
        //查看头像
        requireView().findViewById<TextView>(R.id.btn_view_avatar).setOnClickListener {
            dismiss()
            viewAvatar()
        }
        //取消按钮
        requireView().findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
    }
}
