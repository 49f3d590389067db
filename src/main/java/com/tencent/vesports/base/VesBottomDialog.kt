/*
 * Bottom sheet built on one fixed layout with a title, a content frame and confirm and cancel
 * buttons. Until a setter replaces them, both buttons only dismiss the sheet. The button setters
 * take their labels from string resources, show the button when that label is non-empty, and
 * install a listener that dismisses first and then runs the caller's action with this dialog.
 * setContentAdapter places a new vertical RecyclerView with the given adapter inside the content
 * frame. Every setter returns the dialog so calls can be chained before show.
 */
package com.tencent.vesports.base

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.vesports.R
import com.tencent.vesports.utils.recyclerview.setVerticalDivider

class VesBottomDialog(context: Context) : BottomSheetDialog(context, R.style.Ves_BottomDialog) {
    init {
        setContentView(R.layout.dialog_ves_bottom_sheet)
        findViewById<TextView>(R.id.btn_dialog_cancel)?.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.btn_dialog_confirm)?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Same as setConfirmButton; both names lead to one listener on the confirm button.
     */
    fun setOkButton(clickAction: (VesBottomDialog) -> Unit): VesBottomDialog {
        return setConfirmButton(clickAction)
    }

    fun setConfirmButton(clickAction: (VesBottomDialog) -> Unit): VesBottomDialog {
        val btnTitle = context.getString(R.string.ensure)
        val btnDialogConfirm = findViewById<TextView>(R.id.btn_dialog_confirm)
        // The label comes from a string resource, so the button stays visible unless that resource
        // text is empty.
        btnDialogConfirm?.visibility = if (btnTitle.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        btnDialogConfirm?.text = btnTitle
        btnDialogConfirm?.setOnClickListener {
            dismiss()
            // The action runs after dismiss, so it should not expect the sheet to still be
            // showing.
            clickAction.invoke(this)
        }
        return this
    }


    fun setCancelButton(clickAction: (VesBottomDialog) -> Unit): VesBottomDialog {
        val btnTitle = context.getString(R.string.cancel)
        val btnDialogCancel: TextView? = findViewById(R.id.btn_dialog_cancel)
        btnDialogCancel?.visibility = if (btnTitle.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        btnDialogCancel?.text = btnTitle
        btnDialogCancel?.setOnClickListener {
            dismiss()
            clickAction.invoke(this)
        }
        return this
    }


    fun setTitleText(textStr: CharSequence?): VesBottomDialog {
        val tvTitle = findViewById<TextView>(R.id.tv_dialog_title)
        // A null or empty title hides the title view so it takes no space.
        tvTitle?.visibility = if (!textStr.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvTitle?.text = textStr
        return this
    }

    /**
     * 设置内容的adapter
     */
    fun <T : RecyclerView.ViewHolder?> setContentAdapter(adapter: RecyclerView.Adapter<T>): VesBottomDialog {
        // Each call adds another RecyclerView to the frame, so calling it twice stacks two lists.
        val recyclerView = RecyclerView(context)
        val fragmentLayout = findViewById<FrameLayout>(R.id.fl_dialog_content)
        fragmentLayout?.addView(recyclerView)
        recyclerView.adapter = adapter
        recyclerView.setVerticalDivider(1.0f)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        return this
    }


}
