/*
 * Shows either an update prompt or an "already latest" notice, built from a GetVersionInfoRes kept
 * as JSON in the fragment arguments. When an update is available, tapping update asks for storage
 * permission and then starts a DownloadUtil with the download URL and md5, with this dialog as its
 * ProgressListener. When the listener's onFinish fires, the dialog watches the downloads content
 * provider and starts DownloadService. Each change notification schedules
 * downloader.updateProgress on a single background thread. onProgress pushes status and percent
 * onto the progress view, and on completion closes the dialog and asks the downloader to post an
 * install event.
 */
package com.tencent.vesports.business.setting.version

import android.content.Intent
import android.database.ContentObserver
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.tencent.vesports.R
import com.tencent.vesports.bean.main.resp.getVersionInfo.GetVersionInfoRes
import com.tencent.vesports.business.permission.PermissionHelper
import com.tencent.vesports.business.setting.version.c.DownloadUtil
import com.tencent.vesports.business.setting.version.listener.ProgressListener
import com.tencent.vesports.business.setting.version.service.DownloadService
import com.tencent.vesports.business.setting.version.widget.DownloadProgressView
import com.tencent.vesports.json.JsonUtils
import com.tencent.vesports.logger.logI
import com.tencent.vesports.utils.ClickThrottle
import com.tencent.vesports.utils.DeviceUtils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class VersionUpdateDialog() : DialogFragment(), View.OnClickListener,ProgressListener {

    // The version is kept in the arguments, so the system can recreate the dialog after rotation.
    constructor(versionInfo: GetVersionInfoRes) : this() {
        // The key "versionInfo" must match the one the lazy property reads back, because the
        // no-argument constructor that the fragment manager calls does not pass the info any other
        // way.
        arguments = Bundle().apply { putString("versionInfo", JsonUtils.toJson(versionInfo)) }
    }

    /**
     * Parsed on first access, so arguments must already be set; the !! turns a failed parse into
     * an exception instead of a null.
     */
    private val versionInfo by lazy { JsonUtils.fromJson(requireArguments().getString("versionInfo"), GetVersionInfoRes::class.java)!! }

    /**
     * Created on the first onFinish and reused after that; removed again in dismissDialog.
     */
    private var downloadObserver: DownloadChangeObserver? = null
    private var downloader: DownloadUtil? = null
    /**
     * A single thread runs the queued progress tasks one at a time, in the order they were
     * scheduled.
     */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Assigned in onFinish; each observer notification schedules this task.
     */
    private var updateTask: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_version_update_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One layout serves both cases: with an update, the title and content are filled in;
        // without one, the "up to date" text replaces the scrolling content.
        if(versionInfo.update){
            requireView().findViewById<TextView>(R.id.tv_title).text = versionInfo.title
            requireView().findViewById<TextView>(R.id.tv_update_content).text = versionInfo.content

            // With enforce set to 1, both dismiss controls are removed, and onStart also blocks
            // back and outside taps, so the update button is the only control left.
            if(versionInfo.enforce == 1) {
                //强制更新
                requireView().findViewById<TextView>(R.id.tv_later).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_close).visibility = View.GONE

                val constraintParams = requireView().findViewById<ConstraintLayout>(R.id.cl_bg).layoutParams
                // The height is changed on the existing params object before the first layout
                // pass, so no setLayoutParams call follows.
                constraintParams.height = DeviceUtils.dip2px(context, 300f)
            }

        } else {
            //已是最新版本
            requireView().findViewById<TextView?>(R.id.tv_title)?.text = resources.getText(R.string.version_updated_title)
            requireView().findViewById<TextView?>(R.id.tv_update)?.text = resources.getText(R.string.version_updated_btn)
            requireView().findViewById<TextView>(R.id.tv_updated_text).visibility = View.VISIBLE
            requireView().findViewById<ScrollView>(R.id.sv_content).visibility = View.GONE

            // Both dismiss controls are hidden here too, so the relabelled tv_update is the way
            // out; onClick dismisses when update is false.
            requireView().findViewById<TextView>(R.id.tv_later).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_close).visibility = View.GONE

            val constraintParams = requireView().findViewById<ConstraintLayout>(R.id.cl_bg).layoutParams
            constraintParams.height = DeviceUtils.dip2px(context, 204f)
        }


        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_later).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_update).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // These apply in every mode, so the dialog closes only through dismissDialog or the
        // completion branch in onProgress.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        val window = dialog?.window
        // A ColorDrawable with no colour is transparent, so only the layout's own background shows
        // around the content.
        window?.setBackgroundDrawable(ColorDrawable())

        val windowAttributes = window?.attributes

        windowAttributes?.run {
            gravity = Gravity.CENTER
            this.width = ViewGroup.LayoutParams.WRAP_CONTENT
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning the attributes is what applies the centring and wrap-content size to the
            // window.
            window?.attributes = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped, so one tap cannot launch two permission requests or
        // downloads.
        if (ClickThrottle.isRapidClick()) {
            return
        }
        when(v?.id) {
            R.id.tv_update -> {
                val activity = activity
                if( activity != null ){
                    if (versionInfo.update){
                        // The download starts from the callback passed to PermissionHelper, not
                        // directly from this click.
                        PermissionHelper.requestStoragePermission(activity) {
                            beginDownload()
                        }
                    } else {
                        dismissDialog()
                    }

                }

            }
            R.id.tv_later, R.id.iv_close->{
                dismissDialog()
            }
            else->{

            }
        }
    }

    private fun beginDownload() {
        // This only proceeds while mState is 101. For example, once onFinish has moved it to 102,
        // a repeated tap returns without creating a second DownloadUtil.
        if (requireView().findViewById<DownloadProgressView>(R.id.pb_download).mState == 101) {
            requireView().findViewById<TextView>(R.id.tv_later).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_update).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_download).visibility = View.VISIBLE

            val constraintParams = requireView().findViewById<ConstraintLayout>(R.id.cl_bg).layoutParams
            constraintParams.height = DeviceUtils.dip2px(context, 300f)

            downloader = DownloadUtil()
            // The listener is set before download runs, so its callbacks can reach onFinish and
            // onProgress.
            downloader?.setListener(this)
            downloader?.download(
                context?.applicationContext,
                versionInfo.download_url,
                versionInfo.md5
            )
        }
    }

    /**
     * The listener is detached first so that no further callbacks touch this fragment's view; then
     * the observer is removed, and any exception from dismiss is discarded.
     */
    fun dismissDialog(){
        downloader?.setListener(null)
        unregisterObserver()
        try {
            dismiss()
        } catch (e : Exception){

        }
    }

    private fun unregisterObserver(){
        if(downloadObserver !=null) {
            // Does nothing if onFinish never created an observer.
            context?.contentResolver?.unregisterContentObserver(downloadObserver!!)
        }
    }

    override fun onFinish() {

        // This task runs on the scheduler thread, not the main thread.
        updateTask = Runnable {
            downloader?.updateProgress()
        }
        if(downloadObserver == null) {
            downloadObserver = DownloadChangeObserver()
        }
        // With notifyForDescendants set to true, changes to any individual download row under this
        // URI also trigger onChange.
        context?.applicationContext?.contentResolver?.registerContentObserver(
            Uri.parse("content://downloads/my_downloads"),
            true,
            downloadObserver!!
        )
        // The service is started through the application context, so starting it does not depend
        // on this fragment's context.
        context?.applicationContext?.startService(
            Intent(
                context?.applicationContext,
                DownloadService::class.java
            )
        )
        // mState moves from 101 to 102 and from 104 back to 101; any other value is left as it is.
        when(requireView().findViewById<DownloadProgressView>(R.id.pb_download).mState) {
            101 -> {  // 开始下载
                requireView().findViewById<DownloadProgressView>(R.id.pb_download).mState =
                        102
            }
            104 -> {
                requireView().findViewById<DownloadProgressView>(R.id.pb_download).mState =
                        101
            }
            else -> {

            }



        }
    }

    override fun onProgress(progress: Float, status: Int) {
        logI(this, "downloadUpdate：$progress ,status：$status,")

        requireView().findViewById<DownloadProgressView>(R.id.pb_download).apply {
            // Posting to the view runs the updates on the main thread, whatever thread calls
            // onProgress.
            post {

                if (status == 8) {      // 下载完成
                    requireView().findViewById<DownloadProgressView>(R.id.pb_download).mState =
                            104

                    try{
                        this@VersionUpdateDialog.dismiss()
                    } catch (e : Exception) {

                    }

                    // The install event is still posted after the dialog has been dismissed.
                    downloader?.postInstallEvent()

                }

                if (status == 16 || status == 0) {  // 下载失败
                    requireView().findViewById<DownloadProgressView>(R.id.pb_download).mState =
                            105
                }
                // The percent is set last in every case, including failure, so the bar shows the
                // latest reported progress.
                requireView().findViewById<DownloadProgressView>(R.id.pb_download).percent = progress
            }
        }
    }

    /**
     * With a null Handler, onChange runs on whatever thread delivers the notification, so the work
     * is handed to the scheduler.
     */
    inner class DownloadChangeObserver : ContentObserver(null) {

        override fun onChange(selfChange: Boolean) {
            // With zero delay, the task runs as soon as the single thread is free; each
            // notification queues one more task.
            scheduler.schedule(updateTask, 0, TimeUnit.SECONDS)
        }
    }
}
