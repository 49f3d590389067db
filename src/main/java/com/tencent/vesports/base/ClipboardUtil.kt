/*
 * Copies a string to the system clipboard as plain text and confirms it with a short toast.
 */
package com.tencent.vesports.base

import android.annotation.TargetApi
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import com.tencent.vesports.utils.ToastUtils2

object ClipboardUtil {
    //复制功能
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    fun copyToClipboard(
        context: Context,
        copyStr: String
    ) {
        // "Simple test" is only the clip's label; the text that gets pasted is copyStr.
        val clip =
            ClipData.newPlainText("Simple test", copyStr)
        // context must be an Activity; any other Context fails this cast with ClassCastException
        // before anything is copied.
        val clipboard =
            (context as Activity).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clip)
        ToastUtils2.showToast(context, "复制成功", Toast.LENGTH_SHORT)
    }
}
