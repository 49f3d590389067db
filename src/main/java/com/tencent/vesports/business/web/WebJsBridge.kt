/*
 * Lets page scripts in a WebView drive native actions. Each @JavascriptInterface method parses its
 * string arguments, often JSON, and then posts a small Runnable to the current activity's UI
 * thread. Those tasks open screens, show dialogs, toasts or loading, or start downloads. The
 * activity is shared state: setActivity sets it and clearActivity clears it. Almost every entry
 * point does nothing while it is null, and many act only when it is a BaseWebActivity. Results go
 * back to the page by loading a "javascript:fn('payload')" URL, so every callback name the page
 * passes must be a function it defines.
 */
package com.tencent.vesports.business.web

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.sdk.WebView
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.appvm.VesAppViewModel
import com.tencent.vesports.base.ClipboardUtil
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.base.mvp.VesBaseMVVMActivity
import com.tencent.vesports.bean.web.lunchChat.LuanchChatStr
import com.tencent.vesports.bean.web.openWeb.OpenWebBean
import com.tencent.vesports.bean.web.setNavigationInfo.NavigationInfo
import com.tencent.vesports.bean.web.shareImage.ShareImage
import com.tencent.vesports.bean.web.shareLink.ShareLink
import com.tencent.vesports.business.account.scan.DataUrlBitmapDecoder
import com.tencent.vesports.business.chat.export.ChatService
import com.tencent.vesports.business.download.FileDownloader
import com.tencent.vesports.business.live.LivePlayingActivity
import com.tencent.vesports.business.main.MainActivity
import com.tencent.vesports.business.main.holdMatch.holdSet.SelectDialogHelper
import com.tencent.vesports.business.permission.PermissionHelper
import com.tencent.vesports.business.share.ShareDialog
import com.tencent.vesports.json.JsonUtils
import com.tencent.vesports.logger.logI
import com.tencent.vesports.logger.logV
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.BitmapUtil
import com.tencent.vesports.utils.ToastUtils2
import com.tencent.vesports.vespickerview.date.DatePickerDialogs
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

/**
 * 提供给 H5 调用客户端的 js 方法
 */
class WebJsBridge {

    /**
     * Host activity for every bridge call. Several nested tasks read bridge.activity when they run
     * rather than when they are built, so a later setActivity or clearActivity changes which
     * activity they see.
     */
    private var activity : Activity ?= null

    /**
     * Has to be called before the page calls into the bridge; until then nearly every entry point
     * is a no-op.
     */
    fun setActivity(activity : Activity?) {
        this.activity = activity
    }

    /**
     * After this, calls from the page find a null activity and return without acting, and the
     * bridge no longer refers to the old host.
     */
    fun clearActivity() {
        this.activity = null
    }

    /**
     * 跳转..Web
     */
    @JavascriptInterface
    fun openWeb(jsonStr : String) {
        logI(this, "VEsportsJsReceiver openWeb jsonStr = $jsonStr")

        // The parsed bean is treated as nullable. If it is null, the intent still starts, with
        // null url and flag extras.
        val openWebBean = JsonUtils.fromJson(jsonStr, OpenWebBean::class.java)
        activity?.let { act ->
            val intent = Intent(act, BaseWebActivity::class.java)
            intent.putExtra("webUrl", openWebBean?.url)
            intent.putExtra("isFullScreen", openWebBean?.isFullScreen)
            intent.putExtra("isRefresh", openWebBean?.isRefreshWhenAppear)
            // Bridge methods are not invoked on the UI thread, so activity work such as
            // startActivity is posted through runOnUiThread.
            act.runOnUiThread(StartIntentTask(act, intent))
        }
    }

    /**
     * 设置 web 的导航栏信息
     */
    @JavascriptInterface
    fun setNavigationInfo(navInfo : String) {
        logI(this, "setNavigationInfo navInfo === $navInfo")
        // A null bean is passed through unchanged to applyNavigationInfo.
        val navInfoBean = JsonUtils.fromJson(navInfo, NavigationInfo::class.java)
        // Only BaseWebActivity hosts apply navigation info; any other host ignores the call.
        activity?.let { act ->
            if (act is BaseWebActivity) {
                act.runOnUiThread(SetNavigationTask(act, navInfoBean))
            }
        }
    }

    /**
     * 关闭web
     */
    @JavascriptInterface
    fun closeWeb() {

        logI(this, "VEsportsJsReceiver closeWeb")

        activity?.let { act ->
            act.runOnUiThread(FinishActivityTask(act))
        }
    }

    /**
     * 拷贝到粘贴板
     */
    @JavascriptInterface
    fun copyToPasteboard(copyStr : String) {
        logI(this, "VEsportsJsReceiver copyToPasteboard")
        activity?.let {
            // Unlike most methods here, this writes the clipboard directly on the calling thread
            // without posting to the UI thread.
            ClipboardUtil.copyToClipboard(it, copyStr)
        }
    }

    /**
     * 获取 sessionId
     */
    @JavascriptInterface
    fun getSessionId() : String? {
        logI(this, "VEsportsJsReceiver getSessionId")
        // Reads the LiveData's current value synchronously. Before user info is loaded it is null,
        // and the page gets null.
        val userInfo = AccountViewModelProvider.accountViewModel.userInfoLiveData.value
        return userInfo?.sessionId
    }

    /**
     * 获取 acctype
     */
    @JavascriptInterface
    fun getAcctype() : String {
        logI(this, "VEsportsJsReceiver getAcctype")
        val userInfo = AccountViewModelProvider.accountViewModel.userInfoLiveData.value
        logI(this, "VEsportsJsReceiver getAcctype = ${userInfo?.oauth_type}")
        // Falls back to "42" when there is no user or oauth_type is null.
        return userInfo?.oauth_type?.toString() ?: "42"
    }

    /**
     * 获取 uid
     */
    @JavascriptInterface
    fun getUid() : String {
        logI(this, "VEsportsJsReceiver getUid")
        val userInfo = AccountViewModelProvider.accountViewModel.userInfoLiveData.value
        // A null user or uid becomes the four-character string "null", because Kotlin's toString
        // on a null receiver returns that text.
        return userInfo?.uid.toString()
    }

    /**
     * 获取渠道Id
     */
    @JavascriptInterface
    fun getChannelId() : String? {
        // The channel is returned as is and may be null.
        val channelId = VesAppViewModel.getInstance().channel
        logI(this, "VEsportsJsReceiver getChannelId=$channelId")
        return channelId
    }

    /**
     * 获取用户信息
     * @return key-value结构
     */
    @JavascriptInterface
    fun getUserInfo() : String {
        val userInfo = AccountViewModelProvider.accountViewModel.userInfoLiveData.value
        // Serializes the whole user object to JSON; returns an empty string when no user is
        // loaded.
        return userInfo?.let { JsonUtils.toJson(it) } ?: ""
    }

    /**
     * 展示Toast
     * @param showStr Toast内容
     * @param second Toast 类型
     */
    @JvmOverloads
    @JavascriptInterface
    fun showToast(showStr : String, second : Int = 0) {
        // second selects the toast style through ShowToastTask. Values outside 0..4 show nothing.
        activity?.let { act ->
            act.runOnUiThread(ShowToastTask(act, second, showStr))
        }
    }

    /**
     * 展示loading
     * @param loadingStr 显示内容
     */
    @JavascriptInterface
    fun showLoading(loadingStr : String) {
        // Logged under the shared WEB_PERF tag rather than this class's tag.
        logV(WebJsBridge.WEB_PERF, "showLoading : $loadingStr")
        // Loading UI exists only on the two base activity types. Other hosts ignore the call. The
        // MVP type is checked first.
        activity?.let { act ->
            when (act) {
                is VesBaseMVPActivity<*> -> {
                    act.runOnUiThread(ShowMvpLoadingTask(act, loadingStr))
                }
                is VesBaseMVVMActivity -> {
                    act.runOnUiThread(ShowMvvmLoadingTask(act, loadingStr))
                }
            }
        }
    }

    /**
     * 隐藏loading
     */
    @JavascriptInterface
    fun hideLoading() {
        // Must match the types used by showLoading, so that a host that showed loading can also
        // hide it.
        activity?.let { act ->
            when (act) {
                is VesBaseMVPActivity<*> -> {
                    act.runOnUiThread(HideMvpLoadingTask(act))
                }
                is VesBaseMVVMActivity -> {
                    act.runOnUiThread(HideMvvmLoadingTask(act))
                }
            }
        }
    }

    /**
     * 时间选择器，选择之后通过回调接口返回给h5
     */
    @JavascriptInterface
    fun showDatePicker(timeStamp : Long, callbackFn : String) {
        logI(this, "showDatePicker timeStamp== $timeStamp  ")
        // The picked date reaches the page only through DatePickCallback, which calls callJs. That
        // means only BaseWebActivity hosts receive it.
        activity?.let { act ->
            act.runOnUiThread(DatePickTask(act, this, callbackFn))
        }
    }

    /**
     * 显示下拉框 showSelectView,选择完成之后回调
     */
    @JavascriptInterface
    fun showSelectView(items: String, callbackFn: String) {
        logV(this, "showSelectView items= $items")
        activity?.let { act ->
            act.runOnUiThread {
                // The items string is handed over raw with an empty title. The chosen value string
                // comes back to callbackFn unchanged through ShowSelectCallback.
                SelectDialogHelper.showSelectDialog(act, "", items,
                        ShowSelectCallback(this, callbackFn)
                )
            }
        }
    }

    /**
     * saveImage
     */
    @JavascriptInterface
    fun saveImage(picName:String,base64Bytes:String) {
        logI(this, " saveImage base64Bytes size== ${base64Bytes.length} ")
        // The data URL is decoded on the bridge thread before any directory or name checks run.
        val bitmap = DataUrlBitmapDecoder.decode(base64Bytes.toByteArray())
        logI(this, "saveImage base64Bytes size== ${base64Bytes.length} ")
        // Images are stored under the app-private files directory in an "images" subfolder.
        val targetPath = activity!!.filesDir.toString() + "/images/"
        logI("saveImage","Save Path=$targetPath")
        val path = File(targetPath)
        // Continues when the folder already exists or mkdirs creates it; otherwise it only logs.
        if (path.exists() || path.mkdirs()) {
            //自己定义的文件名称
            val file = File(targetPath, picName)
            try {
                // Resolves the final path and accepts it only inside the images folder. For
                // example, picName "../a.png" resolves to filesDir/a.png, fails the prefix test
                // and returns without writing.
                if (!file.canonicalPath.startsWith(path.canonicalPath + File.separator)) {
                    logI("saveImage", "Invalid file name")
                    return
                }
                // FileOutputStream truncates an existing file, so saving under the same picName
                // replaces the earlier image.
                val fileOutputStream = FileOutputStream(file)
                //压缩格式为PNG忽略quality设置
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
                logI("saveImage", "The picture is save to your phone!")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            logI("saveImage", "TargetPath isn't exist")
        }
        logI(this, "saveImage base64Bytes size== ${base64Bytes.length} ")
    }

    /**
     * 分享链接
     */
    @JavascriptInterface
    fun shareLink(shareInfo: String) {
        logI(this, " shareLink shareInfo size== $shareInfo ")
        // A null parse result skips the share entirely.
        val shareLink = JsonUtils.fromJson(shareInfo, ShareLink::class.java)

        // With no host activity, the safe call drops the task and no dialog appears.
        shareLink?.let { sl ->
            activity?.runOnUiThread(ShareLinkTask(sl, this))
        }
    }

    /**
     * One-argument form: forwards with an empty cancelFunName.
     */
    @JavascriptInterface
    fun shareImage(shareInfo: String) {
        this.shareImage(shareInfo, "")
    }

    /**
     * 分享Image
     */
    @JavascriptInterface
    fun shareImage(shareInfo: String, cancelFunName: String) {
        logI(this, "shareImage shareInfo== $shareInfo ")

        val shareImage = JsonUtils.fromJson(shareInfo, ShareImage::class.java)
        shareImage?.let { si ->

            val imageBase64 = si.imageBase64
            // The string's raw bytes go to DataUrlBitmapDecoder, which does the decoding on this
            // bridge thread.
            val decodedBytes = imageBase64.toByteArray()

            val decodedBitmap = DataUrlBitmapDecoder.decode(decodedBytes)

            // The bitmap is saved, shared and the loading indicator hidden later on the UI thread
            // by ShareImageTask.
            activity?.runOnUiThread(ShareImageTask(si, decodedBitmap, this, cancelFunName))
        }
    }

    /**
     * One-argument form: forwards with an empty cancelFunName.
     */
    @JavascriptInterface
    fun takeSnapshotAndShare(shareInfo: String) {
        this.takeSnapshotAndShare(shareInfo, "")
    }

    @JavascriptInterface
    fun takeSnapshotAndShare(shareInfo: String, cancelFunName: String) {
        logI(this, "takeSnapshotAndShare shareInfo== $shareInfo ")
        val shareImage = JsonUtils.fromJson(shareInfo, ShareImage::class.java)
        // Proceeds only when the JSON parses, the host implements WebContainer and its webView is
        // non-null; any other case is silently ignored.
        shareImage?.let { si ->
            val webContainer = activity as? WebContainer
            webContainer?.let { wc ->
                val webView = wc.webView
                webView?.let { wv ->
                    activity?.runOnUiThread {
                        // 快照
                        val decodedBitmap = BitmapUtil.captureView(wv, si.imgWidth, si.imgHeight)
                        // run() is called directly inside the UI block, so the capture, the saved
                        // file and the dialog all happen in one UI-thread pass.
                        TakeSnapshotShareTask(decodedBitmap, wv, si, this, cancelFunName).run()
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun switchScreen(screenMode: Int) {
        logI(this, "switchScreen : $screenMode")
        val baseWebActivity = activity as? BaseWebActivity
        // Only BaseWebActivity hosts react; screenMode goes to applyScreenMode unchecked.
        baseWebActivity?.let { act ->
            act.runOnUiThread(SwitchScreenTask(act, screenMode))
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun openWebShareGenerator(url: String) {
        // Malformed JSON throws JSONException, which the @Throws declares. A missing "url" key
        // yields an empty string that is still sent to preloadUrl.
        val jsonObject = JSONObject(url)
        val realUrl = jsonObject.optString("url", "")
        logI(this, "openWebShareGenerator : $url, realUrl: $realUrl")
        val baseWebActivity = activity as? BaseWebActivity
        baseWebActivity?.let { act ->
            act.runOnUiThread(OpenWebShareTask(act, realUrl))
        }
    }

    /**
     * 弹窗引导打开推送开关
     */
    @JvmOverloads
    @JavascriptInterface
    fun showPushPrivacyGuideIfNeed(second: Int = 2 * 24 * 60 * 60) {
        // The default 2 * 24 * 60 * 60 equals 172800 seconds, that is, two days.
        logI(this, "showPushPrivacyGuideIfNeed second = $second")
        // The host type is checked inside PushPrivacyGuideTask, so a non-BaseWebActivity host
        // still posts a task that does nothing.
        activity?.let { act ->
            act.runOnUiThread(PushPrivacyGuideTask(act, second))
        }
    }

    /**
     * 拉起身份认证，结果回调给 js 方法 resFunName
     */
    @JavascriptInterface
    fun lanchAuthId(resFunName: String) {
        logI(this, "lanchAuthId resFunName== $resFunName ")
        // Only BaseWebActivity hosts start the login flow; resFunName is handed on so that
        // activity can report the result to the page.
        activity?.let { act ->
            if (act is BaseWebActivity) {
                act.runOnUiThread(LanchAuthIdTask(act, this, resFunName))
            }
        }
    }

    /**
     * 拉起 authKey 请求，结果回调给 js 方法 lanchAuthKeyFunName
     */
    @JavascriptInterface
    fun lanchAuthKey(authKeyReq: String, lanchAuthKeyFunName: String) {
        logI(this, "lanchAuthKey authKeyReq== $authKeyReq ")
        // The raw request string and the callback name both go to openIdentityPrivacy on
        // BaseWebActivity hosts only.
        activity?.let { act ->
            if (act is BaseWebActivity) {
                act.runOnUiThread(LanchAuthKeyTask(act, this, authKeyReq, lanchAuthKeyFunName))
            }
        }
    }

    /**
     * 拉起绑定游戏，结果回调给 js 方法 bindGameResFunName
     */
    @JavascriptInterface
    fun lanchBindGame(bindGameReq: String, bindGameResFunName: String) {
        logI(this, "bindGameRes bindGameReq== $bindGameReq bindGameResFunName == $bindGameResFunName")
        // The request string and callback name pass unchanged to openGameBinding on
        // BaseWebActivity hosts only.
        activity?.let { act ->
            if (act is BaseWebActivity) {
                act.runOnUiThread(BindGameTask(act, bindGameReq, bindGameResFunName))
            }
        }
    }

    /**
     * 判断是否开启推送开关
     */
    @JavascriptInterface
    fun areNotificationsEnabled(): Boolean {
        // Returns false when no activity is attached, regardless of the system setting.
        val areNotificationsEnabled = activity?.let {
                val notificationManagerCompat = NotificationManagerCompat.from(it)
                notificationManagerCompat.areNotificationsEnabled()
            }
        ?:false

        logI(this, "areNotificationsEnabled 。。。 $areNotificationsEnabled")
        return areNotificationsEnabled
    }

    /**
     * 跳转直播播放页
     */
    @JavascriptInterface
    fun lanchLivePlaying(vid : String) {
        logI(this, "lanchLivePlaying 。。。vid = $vid")
        // vid is passed unvalidated to LivePlayingActivity.start.
        activity?.let { act ->
            act.runOnUiThread(LivePlayingTask(act, vid))
        }
    }

    /**
     * 跳转聊天室
     */
    @JavascriptInterface
    fun launchChatRoom(recver : String) {
        logI(this, "luanchChatRoom 。。。recver = $recver")
        // The parsed bean may be null; then LaunchChatRoomTask passes a null gid to
        // jumpToChatRoom.
        val luanchChatStr = JsonUtils.fromJson(recver, LuanchChatStr::class.java)
        activity?.apply {
            runOnUiThread(LaunchChatRoomTask(this, luanchChatStr))
        }
    }

    /**
     * 反馈
     */
    @JavascriptInterface
    fun launchFeedback() {
        logI(this, "launchFeedback")
        // Works from any host type: it opens the support URL in a new BaseWebActivity.
        activity?.apply {
            runOnUiThread(LaunchFeedbackTask(this))
        }
    }

    /**
     * 注销登录
     */
    @JavascriptInterface
    fun logout() {
        logI(this, "logout")
        // Logout runs only while an activity is attached, although the activity itself is not
        // passed on.
        activity?.let {
            AccountViewModelProvider.accountViewModel.logout()
        }
    }

    // 下载文件
    @JavascriptInterface
    @Throws(JSONException::class)
    fun downloadFile(json: String) {
        logI(this, "downloadFile: $json")
        // Malformed JSON throws JSONException. Missing keys give empty strings through optString.
        val jsonObject = JSONObject(json)
        val fileUrl = jsonObject.optString(WebJsBridge.KEY_FILE_URL)
        val fileName = jsonObject.optString(WebJsBridge.KEY_FILE_NAME)
        // An empty URL shows a toast and stops before any permission request.
        if (fileUrl.length == 0) {
            activity?.runOnUiThread { ToastUtils2.showSimpleToast(activity, "url 不能为空", 0) }
            return
        }
        // Only BaseWebActivity hosts start the permission-then-download chain.
        activity?.let { act ->
            if (act is BaseWebActivity) {
                act.runOnUiThread(DownloadFileTask(act, this, fileUrl, fileName))
            }
        }
    }

    // 切换登录方式
    @JavascriptInterface
    fun switchAccount(loginType: String, jscallback: String) {
        logI(this, "switchAccount : $loginType")
        val ac = activity as? BaseWebActivity
        // Called directly on the bridge thread without posting. Non-BaseWebActivity hosts ignore
        // it, and jscallback is left to loginWithType.
        ac?.loginWithType(loginType, jscallback)
    }


    @JavascriptInterface
    @Throws(JSONException::class)
    fun notifyEvent(eventJSON: String) {
        logI(this, "notifyEvent: $eventJSON")

        // Posts to the LiveEventBus whether or not an activity is attached. type is empty if
        // missing, and data is null when "data" is absent or not an object.
        val jsonObject = JSONObject(eventJSON)
        val type = jsonObject.optString("type")
        LiveEventBus.get(H5Event::class.java).post(
                H5Event(type, jsonObject.optJSONObject("data"))
        )
    }

    /**
     * 调用js方法
     */
    private fun callJs(callbackFn: String, result: String) {
        // Only BaseWebActivity hosts can run callbacks; with any other host the result is dropped.
        activity?.let { act ->
            if (act is BaseWebActivity) {
                act.runOnUiThread(CallJsTask(act, callbackFn, result))
            }
        }
    }

    /**
     * Builds the callback URL by wrapping result in single quotes. For example, callbackFn
     * "onPick" with result {"code":0} loads javascript:onPick('{"code":0}'), so the page receives
     * the JSON as a string argument.
     */
    private class CallJsTask(
        private val activity : Activity,
        private val callbackFn : String,
        private val result : String
    ) : Runnable {
        override fun run() {
            (activity as BaseWebActivity).loadJsUrl("javascript:$callbackFn" + "('$result')")
        }
    }

    /**
     * The cast relies on the caller having checked the type first, as hideLoading and
     * ShareImageTask do.
     */
    private class HideMvvmLoadingTask(
        private val activity : Activity,
    ) : Runnable {
        override fun run() {
            (activity as VesBaseMVVMActivity).hideLoading()
        }
    }

    private class HideMvpLoadingTask(
        private val activity : Activity,
    ) : Runnable {
        override fun run() {
            (activity as VesBaseMVPActivity<*>).hideLoading()
        }
    }

    /**
     * An empty result means the download failed; anything else is appended after the success text.
     */
    private class DownloadToastTask(
        private val bridge: WebJsBridge,
        private val result: String
    ) : Runnable {
        /**
         * bridge.showToast posts another ShowToastTask with style 0, so the toast appears one
         * UI-loop pass later and on the bridge's current activity.
         */
        override fun run() {
            if (TextUtils.isEmpty(result)) {
                bridge.showToast("下载失败，请重试")
            } else {
                bridge.showToast("下载成功，$result")
            }
        }
    }

    /**
     * Posts back to the UI thread, so the toast works whichever thread FileDownloader invokes it
     * on.
     */
    private class DownloadResultCallback(
        private val activity: Activity,
        private val bridge: WebJsBridge
    ) : (String) -> Unit {
        override fun invoke(result: String) {
            activity.runOnUiThread(DownloadToastTask(bridge, result))
        }
    }

    /**
     * Handed to requestStoragePermission as the action that starts the actual download.
     */
    private class DownloadPermissionAction(
        private val activity: Activity,
        private val bridge: WebJsBridge,
        private val url: String,
        private val fileName: String
    ) : () -> Unit {
        /**
         * The result callback is tied to the activity captured when the task was built.
         */
        override fun invoke() {
            FileDownloader.instance.downloadFile(activity, url, fileName,
                            DownloadResultCallback(activity, bridge)
            )
        }
    }

    private class DownloadFileTask(
        private val activity: Activity,
        private val bridge: WebJsBridge,
        private val url: String,
        private val fileName: String
    ) : Runnable {
        override fun run() {
            // The cast to FragmentActivity is required by PermissionHelper; downloadFile builds
            // this task only for BaseWebActivity hosts.
            PermissionHelper.requestStoragePermission(activity as androidx.fragment.app.FragmentActivity,
                    DownloadPermissionAction(activity, bridge, url, fileName)
            )
        }
    }

    private class PushPrivacyGuideTask(
            private val activity: Activity,
            private val second : Int
    ) : Runnable {
        /**
         * The host check happens here, on the UI thread. Any other host gets no dialog, and second
         * is passed on as given.
         */
        override fun run() {
            if (activity is BaseWebActivity) {
                PermissionHelper.showNotificationPermissionDialog(activity as androidx.fragment.app.FragmentActivity, second)
            }
        }
    }

    private class LaunchFeedbackTask(
        private val activity : Activity
    ) : Runnable {
        override fun run() {
            // Always opens a new web page with the support URL and a fixed title, whatever the
            // host.
            BaseWebActivity.start(activity, UrlConfig.supportUrl, false, "帮助与反馈")
        }
    }

    private class LaunchChatRoomTask(
            private val activity : Activity,
            private val luanchChatStr : LuanchChatStr?
    ) : Runnable {
        override fun run() {
            // gid is null when the chat JSON failed to parse.
            ChatService.ChatServiceFactory.getService().jumpToChatRoom(activity,luanchChatStr?.gid)
        }
    }

    private class LivePlayingTask(
            private val activity : Activity,
            private val vid : String
    ) : Runnable {
        override fun run() {
            LivePlayingActivity.start(activity,vid)
        }
    }

    private class BindGameTask(
        private val activity: Activity,
        private val bindGameReq : String,
        private val bindGameResFunName : String,
    ) : Runnable {
        /**
         * The cast assumes lanchBindGame already checked for BaseWebActivity.
         */
        override fun run() {
            (activity as BaseWebActivity).openGameBinding(bindGameReq, bindGameResFunName)
        }
    }

    private class LanchAuthKeyTask(
        private val activity: Activity,
        private val bridge : WebJsBridge,
        private val authKeyReq : String,
        private val funName : String
    ) : Runnable {
        /**
         * Requires a BaseWebActivity host, as checked in lanchAuthKey.
         */
        override fun run() {
            (activity as BaseWebActivity).openIdentityPrivacy(authKeyReq, funName)
        }
    }

    private class LanchAuthIdTask(
        private val activity: Activity,
        private val bridge : WebJsBridge,
        private val resFunName : String
    ) : Runnable {
        /**
         * Requires a BaseWebActivity host, as checked in lanchAuthId.
         */
        override fun run() {
            (activity as BaseWebActivity).requestAccountLogin(resFunName)
        }
    }

    /**
     * Shares a snapshot of the page, then reloads the container and hides the captured view.
     */
    private class TakeSnapshotShareTask(
        private val decodedBitmap : Bitmap,
        private val wv : WebView,
        private val si : ShareImage,
        private val bridge : WebJsBridge,
        private val cancelFunName : String
    ) : Runnable {
        override fun run() {
            // Each run writes a new file, tmp_ plus the current millisecond time plus .png, in the
            // cache directory.
            val file = File(bridge.activity!!.cacheDir, "tmp_" + System.currentTimeMillis() + ".png")
            BitmapUtil.saveAsPng(decodedBitmap, file)
            // Uses share type 1 with a bitmap path, like ShareImageTask; ShareLinkTask uses type
            // 2.
            val shareDialog = ShareDialog.create(1,
                    si.dialogTitle,
                    si.title,
                    si.description,
                    shareBitmapPath = file.absolutePath
            )
            // Shown under the tag "share", with a cancel callback that notifies the page through
            // the captured WebView.
            shareDialog.showWithCancelCallback((bridge.activity as FragmentActivity).supportFragmentManager,
                    "share",
                    SnapshotShareCancelCallback(wv, cancelFunName, bridge)
            )

            // Runs right after the dialog is shown, not after it closes.
            val currentActivity = bridge.activity

            // 恢复
            val webContainer = currentActivity as? WebContainer
            webContainer?.reload()
            // The captured WebView is hidden after its container reloads.
            wv.visibility = View.GONE
        }

        // 分享界面关闭时回调 js: {'code': 1001, 'errorMsg': '分享界面关闭'}
        private class SnapshotShareCancelCallback(
            private val wv : WebView,
            private val cancelFunName : String,
                private val bridge : WebJsBridge
        ) : () -> Unit {
            /**
             * Uses the captured WebView's own loadUrl instead of going through callJs. That way
             * the cancel notice works even when the host is not a BaseWebActivity, as long as an
             * activity is still attached.
             */
            override fun invoke() {
                bridge.activity?.let { act ->
                    act.runOnUiThread {
                        // The page receives code 1001 and a message as one JSON string argument.
                        wv.loadUrl("javascript:${cancelFunName}('{\"code\": 1001, \"errorMsg\": \"分享界面关闭\"}')")
                    }
                }
            }
        }
    }

    /**
     * Only switchScreen builds this task, after checking the host is a BaseWebActivity.
     */
    private class SwitchScreenTask(
        private val activity : BaseWebActivity,
        private val screenMode : Int
    ) : Runnable {
        /**
         * screenMode is passed through unchanged to the activity.
         */
        override fun run() {
            activity.applyScreenMode(screenMode)
        }
    }

    private class OpenWebShareTask(
            private val activity: BaseWebActivity,
            private val realUrl : String
    ) : Runnable {
        /**
         * The URL parsed from the JSON is handed to the activity's preloadUrl as is.
         */
        override fun run() {
            activity.preloadUrl(realUrl)
        }
    }

    /**
     * Saves the decoded bitmap, shows the share dialog, then hides any loading indicator the page
     * had shown.
     */
    private class ShareImageTask(
        private val si : ShareImage,
        private val decodedBitmap : Bitmap,
        private val bridge : WebJsBridge,
        private val cancelFunName : String
    ) : Runnable {
        override fun run() {
            //保存图片
            val file = File(bridge.activity!!.cacheDir, "tmp_" + System.currentTimeMillis() + ".png")
            BitmapUtil.saveAsPng(decodedBitmap, file)

            val shareDialog = ShareDialog.create(1,
                    si.dialogTitle,
                    si.title,
                    si.description,
                    shareBitmapPath = file.absolutePath
            )
            // The cast to FragmentActivity uses the activity current at run time, not the one
            // current when shareImage was called.
            shareDialog.showWithCancelCallback((bridge.activity as FragmentActivity).supportFragmentManager,
                    "share",
                    ShareCancelCallback(bridge, cancelFunName)
            )

            // Hiding is posted again even though this already runs on the UI thread, so it happens
            // after this task returns.
            val activity2 = bridge.activity
            when (activity2) {
                is VesBaseMVPActivity<*> -> {
                    activity2.runOnUiThread(HideMvpLoadingTask(activity2))
                }
                is VesBaseMVVMActivity -> {
                    activity2.runOnUiThread(HideMvvmLoadingTask(activity2))
                }
            }
        }

        /**
         * Routes the cancel notice by host type. BaseWebActivity uses loadJsUrl, MainActivity uses
         * its backgroundWebView, and any other host gets nothing.
         */
        private class ShareCancelCallback(
            private val bridge : WebJsBridge,
            private val cancelFunName : String
        ) : () -> Unit {
            override fun invoke() {
                // bridge.activity is read again inside each posted block, so the host seen when
                // the cast runs is the current one at that later moment.
                when (val activity = bridge.activity) {
                    is BaseWebActivity -> {
                        activity.runOnUiThread {
                            (bridge.activity as BaseWebActivity).loadJsUrl("javascript:${cancelFunName}('{\"code\": 1001, \"errorMsg\": \"分享界面关闭\"}')")
                        }
                    }
                    is MainActivity -> {
                        activity.runOnUiThread {
                            val url = "javascript:${cancelFunName}('{\"code\": 1001, \"errorMsg\": \"分享界面关闭\"}')"
                            logI(bridge.activity as MainActivity, "loadJsUrl == $url")
                            (bridge.activity as MainActivity).backgroundWebView.loadUrl(url)
                        }
                    }
                }
            }
        }
    }

    private class ShareLinkTask(
        private val sl : ShareLink,
        private val bridge : WebJsBridge
    ) : Runnable {
        override fun run() {
            // Type 2 carries the link and icon URLs. It has no cancel callback, so the page is
            // never told when the dialog closes.
            val shareDialog = ShareDialog.create(2,
                    sl.dialogTitle,
                    sl.title,
                    sl.description,
                    sl.linkUrl,
                    sl.iconUrl
            )
            shareDialog.show((bridge.activity as FragmentActivity).supportFragmentManager, "share")
        }
    }

    private class ShowSelectCallback(
        private val bridge : WebJsBridge,
        private val callbackFn : String
    ) : (String) -> Unit {
        /**
         * The selected value goes to callJs unchanged.
         */
        override fun invoke(result: String) {
            bridge.callJs(callbackFn, result)
        }
    }

    private class DatePickTask(
        private val activity : Activity,
        private val bridge : WebJsBridge,
        private val callbackFn : String
    ) : Runnable {
        /**
         * The picker opens without an initial date.
         */
        override fun run() {
            DatePickerDialogs.show(
                    activity,
                    DatePickCallback(bridge, callbackFn)
            )
        }

        /**
         * 回调给WebView
         *
         * object
         * {"code":0，"content":{"timeStamp":1690615605714}}
         */
        private class DatePickCallback(
            private val bridge : WebJsBridge,
            private val callbackFn : String
        ) : (Date) -> Unit {
            /**
             * date.time is milliseconds since the epoch, so the page gets a millisecond timestamp.
             */
            override fun invoke(date: Date) {
                val resData = JSONObject()
                resData.put("code", 0)
                val timeStampData = JSONObject()
                timeStampData.put("timeStamp", date.time)
                resData.put("content", timeStampData)
                val result = resData.toString()
                bridge.callJs(callbackFn, result)
            }
        }
    }

    /**
     * The navigation bean may be null; the cast assumes setNavigationInfo checked for
     * BaseWebActivity.
     */
    private class SetNavigationTask(
        private val activity : Activity,
        private val navInfoBean : NavigationInfo?
    ) : Runnable {
        override fun run() {
            (activity as BaseWebActivity).applyNavigationInfo(navInfoBean)
        }
    }

    /**
     * The cast relies on showLoading's type check.
     */
    private class ShowMvvmLoadingTask(
        private val activity : Activity,
        private val loadingStr : String
    ) : Runnable {
        override fun run() {
            (activity as VesBaseMVVMActivity).showLoading(loadingStr)
        }
    }

    /**
     * The cast relies on showLoading's type check.
     */
    private class ShowMvpLoadingTask(
        private val activity : Activity,
        private val loadingStr : String
    ) : Runnable {
        override fun run() {
            (activity as VesBaseMVPActivity<*>).showLoading(loadingStr)
        }
    }

    private class ShowToastTask(
        private val activity : Activity,
        private val second : Int,
        private val showStr : String
    ) : Runnable {
        override fun run() {
            // Maps the page's style 0..4 to ToastUtils2 types -1..3, always one lower; for
            // example, second 2 shows type 1. Any other value shows nothing.
            when (second) {
                0 -> ToastUtils2.showToast(activity,showStr,-1)
                1 -> ToastUtils2.showToast(activity,showStr,0)
                2 -> ToastUtils2.showToast(activity,showStr,1)
                3 -> ToastUtils2.showToast(activity,showStr,2)
                4 -> ToastUtils2.showToast(activity,showStr,3)
            }
        }
    }

    /**
     * Starts the prepared intent from the activity that was current when openWeb ran.
     */
    private class StartIntentTask(
        private val activity : Activity,
        private val intent : Intent
    ) : Runnable {
        override fun run() {
            activity.startActivity(intent)
        }
    }

    /**
     * Finishes the activity that was current when closeWeb ran.
     */
    private class FinishActivityTask(
        private val activity : Activity
    ) : Runnable {
        override fun run() {
            activity.finish()
        }
    }

    companion object {
        /**
         * Log tag used by showLoading.
         */
        private const val WEB_PERF = "web-perf"

        /**
         * JSON keys that downloadFile reads for the file's URL and name.
         */
        private const val KEY_FILE_URL = "fileUrl"
        private const val KEY_FILE_NAME = "fileName"
    }
}
