/*
 * Connects a WebView's file inputs to the system file picker. Both openFileChooser and
 * onShowFileChooser store their callback. They then request storage permission and launch
 * ACTION_GET_CONTENT under their own request code. The host activity must pass its activity
 * results to handleActivityResult, which answers the matching callback and clears it. Every
 * failure path calls resetFilePathCallback, so a pending callback still gets an empty answer.
 */
package com.tencent.vesports.business.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.vesports.business.permission.PermissionHelper

class FileChooserChromeClient(context: FragmentActivity) : WebChromeClient() {

    private val hostActivity: FragmentActivity = context
    /**
     * The picker is launched from this activity, so it is the one whose results must be forwarded.
     */
    private var currentActivity: FragmentActivity = context
    /**
     * Only one pending callback of each kind is kept. A new request replaces the stored one
     * without answering it.
     */
    private var uploadCallback: ValueCallback<Uri>? = null
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * acceptType and capture are ignored here, and the picker is launched with no MIME filter.
     */
    override fun openFileChooser(uploadFile: ValueCallback<Uri>, acceptType: String?, capture: String?) {
        try {
            uploadCallback = uploadFile
            requestFileChooser(REQUEST_WEB_UPLOAD, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        params: FileChooserParams?
    ): Boolean {
        try {
            this.filePathCallback = filePathCallback
            requestFileChooser(REQUEST_WEB_FILE_PATH, params?.acceptTypes)
        } catch (e: Exception) {
            e.printStackTrace()
            resetFilePathCallback()
        }
        // Returning true tells the WebView that the app will deliver the result through
        // filePathCallback.
        return true
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        try {
            if (requestCode == REQUEST_WEB_UPLOAD) {
                val callback = uploadCallback ?: return
                // A cancelled or failed pick answers with null.
                callback.onReceiveValue(if (resultCode == Activity.RESULT_OK) intent?.data else null)
                uploadCallback = null
            } else if (requestCode == REQUEST_WEB_FILE_PATH) {
                filePathCallback ?: return
                var data: Array<Uri>? = null
                // Multiple picks arrive in clipData, and a single pick arrives as the data string.
                // For example, three chosen files give an array of 3. RESULT_OK with neither gives
                // an empty array, and a cancel gives null.
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    var uris: Array<Uri> = emptyArray()
                    val dataString = intent.dataString
                    val clipData = intent.clipData
                    if (clipData != null) {
                        for (i in 0 until clipData.itemCount) {
                            val item = clipData.getItemAt(i)
                            uris += item.uri
                        }
                    } else if (!TextUtils.isEmpty(dataString)) {
                        uris += Uri.parse(dataString)
                    }
                    data = uris
                }
                filePathCallback?.onReceiveValue(data)
                filePathCallback = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            resetFilePathCallback()
        }
    }

    private fun requestFileChooser(requestCode: Int, acceptTypes: Array<String>?) {
        // If permission is refused, both callbacks are answered empty, so the page is not left
        // waiting.
        PermissionHelper.requestStoragePermissionWithTip(hostActivity, {
            resetFilePathCallback()
        }) {
            try {
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.addCategory(Intent.CATEGORY_OPENABLE)
                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                i.type = "*/*"
                i.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
                currentActivity.startActivityForResult(Intent.createChooser(i, "Choose files"), requestCode)
            } catch (e: Exception) {
                e.printStackTrace()
                resetFilePathCallback()
            }
        }
    }

    /**
     * Can be called with nothing pending. Each callback is answered at most once, then cleared.
     */
    private fun resetFilePathCallback() {
        filePathCallback?.onReceiveValue(emptyArray())
        filePathCallback = null
        uploadCallback?.onReceiveValue(null)
        uploadCallback = null
    }

    companion object {
        /**
         * These codes let handleActivityResult tell the two callbacks apart.
         */
        private const val REQUEST_WEB_UPLOAD = 110
        private const val REQUEST_WEB_FILE_PATH = 111
    }
}
