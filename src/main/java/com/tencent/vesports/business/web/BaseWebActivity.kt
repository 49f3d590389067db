/*
 * Hosts an in-app web page whose script bridge lets the page ask for login, account binding,
 * identity checks, title changes and sharing. The start helper or an ARouter link supplies the
 * address, onInitView decides the final address and wires the page, and the view model reports
 * login and bind outcomes back through live data. Several of the page's requests store the name of
 * a JavaScript function, launch a screen for a result, and onActivityResult later calls that
 * function with the returned text. A second web view can load pages in the background for the
 * bridge.
 */
package com.tencent.vesports.business.web

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.tencent.tauth.Tencent
import com.tencent.tga.utils.NetUtils
import com.tencent.vesports.R
import com.tencent.vesports.base.VesDialog
import com.tencent.vesports.bean.account.UserInfo
import com.tencent.vesports.bean.account.resp.BindOAuth2Rsp
import com.tencent.vesports.bean.web.setNavigationInfo.NavigationInfo
import com.tencent.vesports.bean.web.setNavigationInfo.ShareInfo
import com.tencent.vesports.business.account.event.AccountSingleton
import com.tencent.vesports.business.account.event.AuthEvent
import com.tencent.vesports.business.account.qqauth.QqAuthListener
import com.tencent.vesports.business.account.scan.DataUrlBitmapDecoder
import com.tencent.vesports.business.identityAuthen.AccountService
import com.tencent.vesports.business.identityAuthen.gamebinding.GameBindingActivity
import com.tencent.vesports.business.identityAuthen.privacy.IdentityPrivacyActivity
import com.tencent.vesports.business.share.ShareDialog
import com.tencent.vesports.databinding.ActivityBaseWebBinding
import com.tencent.vesports.databinding.WidgetSwitchAccountInfoBinding
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.logger.logV
import com.tencent.vesports.utils.BitmapUtil
import com.tencent.vesports.utils.DeviceUtils
import com.tencent.vesports.utils.KeyboardLayoutHelper
import com.tencent.vesports.utils.ToastUtils2
import com.tencent.vesports.utils.WebViewUtils
import com.tencent.vesports.utils.WindowUtils
import com.tencent.vesports.utils.AppInstallUtils
import com.tencent.vesports.base.statusbar.StatusBarUtils
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.auth.AuthResult
import com.tencent.vesports.base.mvp.AccountPresenter
import java.io.File

class BaseWebActivity : Hilt_BaseWebActivity(), View.OnClickListener,
    WebContainer {
    /**
     * Set in onViewAttached; touching it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBaseWebBinding
    /**
     * Names of page functions to call when a launched screen returns; an empty name means no call
     * is made.
     */
    private var loginCallbackFun: String = ""
    private var shareCallbackFun: String = ""
    private var bindCallbackFun: String = ""

    /**
     * When true, onResume reloads mWebUrl each time the page comes back into view, unless an
     * appear script is set.
     */
    private var mIsRefresh = false
    private var mIsFullScreen = false
    /**
     * Empty when no address was given or a link's host was rejected; empty stops any load in
     * onInitView and onResume.
     */
    private lateinit var mWebUrl: String
    /**
     * Once non-empty, the title reported by the loaded page no longer replaces it.
     */
    private var mTitle = ""
    /**
     * Gets this activity in onInitView and drops it in onDestroy, so it only holds the activity
     * while the activity lives.
     */
    private val webHelper: WebJsBridge by lazy {
        WebJsBridge()
    }

    val accountHelper: QqAuthListener by lazy {
        QqAuthListener(this)
    }
    private var platformHelper: FileChooserChromeClient? = null
    private val MODE_LIGHT = 1
    private val MODE_DARK = 2
    private val MODE_NORMAL = 1
    /**
     * Compared against MODE_NORMAL in applyScreenMode: 0 picks the full-screen layout and any
     * other value the normal layout, while MODE_LIGHT and MODE_DARK are only for applyTitleMode.
     */
    private var fullScreenMode = 0

    /**
     * Holds the latest settings sent by the page; back, appear and share-button actions read its
     * scripts.
     */
    private var navigationInfo: NavigationInfo =
        NavigationInfo()
    private lateinit var systemBarHelper: KeyboardLayoutHelper
    /**
     * Set when the user confirms the switch-account dialog, so only the next auth event after that
     * confirmation triggers a login.
     */
    private var loginPending = false
    private val viewModel: BaseWebViewModel by viewModels()

    override fun getLayoutResId(): Int {
        return R.layout.activity_base_web
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logI(this, "WebActivity onCreate")
        systemBarHelper = KeyboardLayoutHelper(this)
        // Only an intent that sets this extra to true rotates the screen; start always passes
        // false.
        if (intent.getBooleanExtra("isLandscape", false)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    override fun onInitView() {
        super.onInitView()
        val uri =
            intent.getStringExtra(ARouter.RAW_URI)?.let { Uri.parse(it) }
        logI(this, "uri === " + uri.toString())
        var jumpWebUrl: String? = ""

        // Without a raw router URI the launch came from start, so every setting is read from the
        // intent extras, with the same 9999 page id default as start.
        if (uri == null) {
            mWebUrl = intent.getStringExtra("webUrl") ?: ""
            mIsRefresh = intent.getBooleanExtra("isRefresh", false)
            mIsFullScreen = intent.getBooleanExtra("isFullScreen", false)
            mTitle = intent.getStringExtra("title") ?: ""
            setLayoutId(intent.getIntExtra("pageId", 9999))
            logI(this, "webUrl=  $mWebUrl")
            logI(this, "mIsRefresh=  $mIsRefresh")
            logI(this, "mIsFullScreen=  $mIsFullScreen")
            logI(this, "mTitle=  $mTitle")
            logI(this, "pageId=  ${getLayoutId()}")
        } else {
            val query = uri.query
            logI(this, "uri  query = :" + query.toString())
            logI(this, "uri  path = :" + uri.path)
            jumpWebUrl = query.toString().replace("jumpUrl=", "")
            // A link from outside loads only the app's own pages (its web host or its API server),
            // since the page gets the JS bridge; any other address leaves the page empty.
            val jumpUrl = jumpWebUrl.trim()
            val jumpHost = Uri.parse(jumpUrl).host
            mWebUrl = if (jumpHost != null && (jumpHost == Uri.parse(UrlConfig.privacyPolicyUrl).host ||
                    jumpHost == Uri.parse(UrlConfig.apiBaseUrl).host)) jumpUrl else ""
            logI(this, "uri  mWebUrl= :" + mWebUrl)
        }
        val view = findViewById<View>(R.id.top_view)
        // The top spacer takes the status bar height so the title does not sit under the
        // transparent status bar; other layout params types are left unchanged.
        var params: ViewGroup.LayoutParams = view.layoutParams
        if (params is RelativeLayout.LayoutParams) {
            (params as RelativeLayout.LayoutParams).height =
                WindowUtils.getStatusBarHeight(this)
        }
        view.layoutParams = params
        // Lay the content out behind transparent system bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
            } else {
                val attributes = window.attributes
                attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                window.attributes = attributes
            }
        }
        // Not full screen passes MODE_NORMAL, which differs from fullScreenMode and so gives the
        // normal layout below the title bar.
        applyScreenMode(if (mIsFullScreen) fullScreenMode else MODE_NORMAL)
        LiveEventBus.get("account_login_auth", AuthEvent::class.java).observe(this) { event ->
            if (loginPending && event.result == AuthResult.SUCCESS) {
                viewModel.loginWithCode(
                    this,
                    event.loginMode,
                    event.code)
            }
            // Reset on every event, whatever the result, so a failed or unrelated auth does not
            // leave a later event to log in.
            loginPending = false
        }
        viewModel.loginModeLive.observe(this) { type ->
            logI(this, "switchLoginType : $type ")
            // Only modes 1 and 2 show the dialog; any other value is logged and ignored.
            if (type == 1) {
                showSwitchAccountDialog(type)
            } else if (type == 2) {
                showSwitchAccountDialog(type)
            }
        }

        viewModel.bindResultLive.observe(this) { event ->
            val mode = event["loginMode"] as Int
            val bindRsp = event["data"] as BindOAuth2Rsp
            if (bindRsp.bind_code == 1) {
                var mode = if (mode == 1) "" else "QQ"
                var msg = "1个账号只能关联1个$mode" + "帐号。您的账号已经关联了下方$mode" + ""
                val title = getString(R.string.bind_game_fail_title)
                showAccountDialog(title, msg, "")
            } else if (bindRsp.bind_code == 2) {
                var msg =
                    if (mode == 1) String.format(getString(R.string.bind_game_conflict), "") else String.format(
                        getString(R.string.bind_game_conflict), "QQ"
                    )
                val title = getString(R.string.bind_game_fail_title)
                showAccountDialog(title, msg, "")
            }
        }

        // The view model sends back a full "javascript:" URL that runs the page callback; an empty
        // string means there is nothing to run.
        viewModel.jsResultLive.observe(this) { jscallback ->
            if (jscallback.isNotEmpty()) {
                loadJsUrl(jscallback)
            }
        }

        webHelper.setActivity(this)
        platformHelper = FileChooserChromeClient(this)
        WebViewUtils.setupWebView(
            this,
            binding.webView,
            webHelper,
            platformHelper,
            object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    super.shouldOverrideUrlLoading(view, url)
                    // The support page goes through loadUrlOrIntent so its app-scheme links can
                    // open other apps; its other links load inside this view.
                    if (UrlConfig.supportUrl == mWebUrl) {
                        return loadUrlOrIntent(view, url)
                    }
                    // A phone link opens the dialer with the number filled in and is not loaded by
                    // the web view.
                    if (url?.startsWith("tel:") == true) {
                        val intent = Intent("android.intent.action.DIAL")
                        intent.data = Uri.parse(url)
                        startActivity(intent);
                        return true
                    }

                    // An sms link only shows a toast here and then reaches the loadUrl below like
                    // any other address.
                    if (url?.startsWith("sms:") == true) {
                        ToastUtils2.showToast(this@BaseWebActivity, "not support", 0)
                    }
                    logI(this, "load url $url")
                    binding.webView.loadUrl(url)
                    return true
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // A title from the intent or from applyNavigationInfo wins; the page's own
                    // title is used only while mTitle is still empty.
                    runOnUiThread {
                        if(view?.title != null && mTitle.isEmpty()) {
                            if (view.title!!.isNotEmpty()) {
                                logI(this, "set title when page finished :" + view.title)
                                mTitle = view.title!!
                                binding.titleInclude.titleText.text = mTitle
                            }
                        }
                    }
                }
            })

        binding.titleInclude.backButton.setOnClickListener(this)

        // Nothing is loaded for an empty address, though the view, bridge and observers above are
        // already set up.
        if (mWebUrl.isNullOrEmpty()) {
            return
        }
        binding.webView.loadUrl(mWebUrl)
        logI(this, "mWebUrl  =  $mWebUrl")
        // The support page is loaded and then posted to with a form body of user and device
        // fields; with no signed-in user the user fields become the text "null".
        if (UrlConfig.supportUrl == mWebUrl) {
            val userInfo = AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value
            val postDataStr =
                "nickname=" + userInfo?.nick_name +
                    "&avatar=" + userInfo?.avatar_url +
                    "&openid=" + userInfo?.openid +
                    "&clientVersion=" + AppInstallUtils.getVersionCode(this) +
                    "&os=android" +
                    "&osVersion=" + DeviceUtils.getOsVersion() +
                    "&netType=" + NetUtils.NetWorkStatus(this)
            binding.webView.postUrl(mWebUrl, postDataStr.toByteArray())

        }
    }

    /**
     * Confirming runs the login flow for the chosen mode (1 starts it directly, 2 goes through the
     * auth listener) and arms loginPending, so the AuthEvent observer in onInitView finishes the
     * login with the returned code.
     */
    fun showSwitchAccountDialog(loginType: Int?){
        val platform = if (loginType != null && loginType == 1) "" else ""
        val msg = getString(R.string.switch_account_message, platform, platform)
        var alertTitle = getString(R.string.splash_warm_prompt)
        val okTitle = getString(R.string.bind_now)
        showAccountDialog(alertTitle, msg, okTitle, {
            dialog ->
            if (loginType != null && loginType == 1) {
                viewModel.beginLogin(this@BaseWebActivity)
            } else if (loginType != null && loginType == 2) {
                viewModel.handleLoginType(this@BaseWebActivity, 2, accountHelper)
            }
            loginPending = true
        })
    }

    /**
     * Adds a card with the current user's avatar and nickname only when user info exists; the
     * first callback given to VesDialog logs in again by the user's current oauth type with no
     * page callback.
     */
    private fun showAccountDialog(title: String, msg: String, okTitle: String, okCallback: (Dialog) -> Unit = {}){
        val userInfo = AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value
        var contentView: View? = null
        if(userInfo != null) {
            val infoBinding = WidgetSwitchAccountInfoBinding.inflate(layoutInflater)
            Glide.with(this@BaseWebActivity).load(userInfo.avatar_url).circleCrop().into(
                infoBinding.avatarImg)
            infoBinding.userName.text = userInfo.nick_name
            contentView = infoBinding.root
        }
        VesDialog.showVesDialog(
            this,
            { viewModel.loginByType(AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value?.oauth_type, "") },
            title, msg, okTitle, okCallback, contentView
        )
    }

    /**
     * Called on every scroll event in full-screen mode as well as on mode changes; each call on
     * Android M and later replaces all system UI flags, so flags set in onInitView are not kept.
     */
    private fun applyTitleMode(mode: Int) {
        if (mode == MODE_LIGHT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Light mode: white icons and text on a transparent bar over the page's top.
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
            binding.titleInclude.backButton.setBackgroundResource(R.drawable.btn_back_white_icon)
            binding.titleInclude.titleText.setTextColor(Color.WHITE)
            binding.titleInclude.operButton.setTextColor(Color.WHITE)
            findViewById<View>(R.id.title_include).setBackgroundColor(Color.TRANSPARENT)
            binding.titleInclude.operButton.setBackgroundResource(R.drawable.share_white)
        } else if (mode == MODE_DARK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Dark mode: black icons and text on a white bar, with dark status bar icons.
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            }
            binding.titleInclude.backButton.setBackgroundResource(R.drawable.btn_back_icon)
            binding.titleInclude.operButton.setBackgroundResource(R.drawable.share_icon)
            binding.titleInclude.titleText.setTextColor(Color.BLACK)
            binding.titleInclude.operButton.setTextColor(Color.BLACK)
            binding.titleInclude.root.setBackgroundColor(Color.WHITE)
        }
        binding.titleInclude.titleText.text = mTitle
    }

    override fun onViewAttached(view: View) {
        binding = ActivityBaseWebBinding.bind(view)
    }

    /**
     * Full-screen mode lets the content fill the screen under a title bar that fades in while
     * scrolling; normal mode keeps the title bar solid and puts the content below it.
     */
    fun applyScreenMode(mode: Int) {
        if (mode == fullScreenMode) {
            StatusBarUtils.setLightStatusBar(this, false)
            val titleRoot = findViewById<View>(R.id.title_include)
            val titleStartHeight = DeviceUtils.dip2px(this, 40F)
            val alphaHeight = DeviceUtils.dip2px(this, 5F)
            // Fade the title bar in as the page scrolls
            binding.webView.setOnScrollListener { _, scrollY, _, _ ->
                if (scrollY < alphaHeight) {
                    titleRoot.alpha = 1f
                    applyTitleMode(MODE_LIGHT)
                } else {
                    // With density 2, alphaHeight is 10 and titleStartHeight is 80 px, so scrollY
                    // 50 gives alpha (50 - 10) / 80 = 0.5.
                    titleRoot.alpha = (scrollY - alphaHeight).toFloat() / titleStartHeight
                    applyTitleMode(MODE_DARK)
                }
            }
            applyTitleMode(MODE_LIGHT)

        } else {
            StatusBarUtils.setLightStatusBar(this, true)
            applyTitleMode(MODE_DARK)
            // An empty listener replaces any fade listener left from an earlier full-screen call.
            binding.webView.setOnScrollListener { _, _, _, _ ->

            }
        }
        val lp = binding.contentFl.layoutParams
        if (lp is RelativeLayout.LayoutParams) {
            if (mode == fullScreenMode) {
                // Without the BELOW rule the content starts at the top, behind the title bar.
                lp.removeRule(RelativeLayout.BELOW)
            } else {
                lp.addRule(RelativeLayout.BELOW, binding.titleInclude.root.id)

            }

        }
        binding.contentFl.requestLayout()
    }

    private var backgroundLoaded = false
    /**
     * The background view is set up with the bridge only on the first call; later calls just show
     * it and load the new address.
     */
    fun preloadUrl(url: String) {

        if (!backgroundLoaded) {
            backgroundLoaded = true
            WebViewUtils.setupWebView(
                this,
                binding.backgroundWebview,
                webHelper,
            )
        }
        binding.backgroundWebview.visibility = View.VISIBLE
        logV("web-perf", "start background loadUrl : $url")
        binding.backgroundWebview.loadUrl(url)
    }

    /**
     * The container's web view is the background one, not the main page view.
     */
    override val webView: WebView
        get() = binding.backgroundWebview

    /**
     * Only hides the loading indicator; neither page is loaded again.
     */
    override fun reload() {
        hideLoading()
    }

    fun loadJsUrl(jsURl: String) {
        logI(this, "loadJsUrl == $jsURl")
        binding.webView.loadUrl(jsURl)
    }

    fun loginWithType(loginType: String, jsCallback: String) {
        // loginType must be a decimal number, or parseInt throws NumberFormatException before the
        // view model is called.
        viewModel.loginByType(Integer.parseInt(loginType), jsCallback)
    }

    /**
     * The callback name is stored before face auth starts so a result arriving under request code
     * 100 can reach it.
     */
    fun requestAccountLogin(resFun: String) {
        loginCallbackFun = resFun
        AccountService.AccountServiceFactory.getService().startFaceAuth(this)
    }

    /**
     * The returned text comes back under request code 101 and goes to the function named by
     * shareInfo.
     */
    fun openIdentityPrivacy(authKeyReq: String, shareInfo: String) {
        var intent = Intent(this, IdentityPrivacyActivity::class.java)
        val bundle = Bundle()
        bundle.putString("authKeyReq", authKeyReq)
        intent.putExtras(bundle)
        startActivityForResult(intent, 101)
        shareCallbackFun = shareInfo
    }

    /**
     * The result comes back under request code 102 and is passed to bindGameResFunName.
     */
    fun openGameBinding(bindGameReq: String, bindGameResFunName: String) {
        val bundle = Bundle()
        bundle.putString("bindGameReq", bindGameReq)

        var intent = Intent(this, GameBindingActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 102)
        bindCallbackFun = bindGameResFunName
    }

    /**
     * A null info changes nothing; otherwise the title, refresh-on-appear flag and share button
     * follow the stored navigation info.
     */
    fun applyNavigationInfo(info: NavigationInfo?) {
        info?.let {
            navigationInfo.clone(it)
            val title = navigationInfo.title
            if (!title.isNullOrEmpty()) {
                mTitle = title
                binding.titleInclude.titleText.text = mTitle
                logI(navigationInfo, "mTitle=  $mTitle")
            }
            // A missing flag turns reloading on resume off.
            mIsRefresh = navigationInfo.isRefreshWhenAppear ?: false
            // The share button is hidden with no share info and no script; a click script wins
            // over share info; otherwise the share info type picks a link share or an image share,
            // and any other type hides the button.
            if (navigationInfo.shareInfo == null && TextUtils.isEmpty(navigationInfo.shareClickScript)) {
                binding.titleInclude.operButton.visibility = View.GONE
            } else if (!TextUtils.isEmpty(navigationInfo.shareClickScript)) {
                binding.titleInclude.operButton.visibility = View.VISIBLE
                binding.titleInclude.operButton.setOnClickListener {
                    loadJsUrl("javascript:${navigationInfo.shareClickScript}")
                }
            } else {
                val shareInfo = navigationInfo.shareInfo
                if (shareInfo != null) {
                    if (shareInfo.type == ShareInfo.TYPE_SHARE_URL) {
                        binding.titleInclude.operButton.visibility = View.VISIBLE
                        binding.titleInclude.operButton.setOnClickListener { _ ->
                            showShareDialog(shareInfo, navigationInfo, 2)
                        }
                    } else if (shareInfo.type == ShareInfo.TYPE_SHARE_BMP) {
                        binding.titleInclude.operButton.visibility = View.VISIBLE
                        binding.titleInclude.operButton.setOnClickListener {
                            shareImage(shareInfo, navigationInfo)
                        }
                    } else {
                        binding.titleInclude.operButton.visibility = View.GONE
                    }
                }
            }

            binding.titleInclude.root.requestLayout()
            binding.titleInclude.root.invalidate()
        }
    }

    /**
     * The dialog is shown only when an icon URL is present; an empty one is just logged.
     */
    private fun showShareDialog(
        shareInfo: ShareInfo,
        info: NavigationInfo,
        type: Int,
    ) {
        if (shareInfo.iconUrl.isEmpty()) {
            logE(info, "shareInfo.iconUrl isEmpty")

        } else {
            val sd = ShareDialog.create(
                shareType = type,
                dialogTitle = shareInfo.dialogTitle,
                shareTitle = shareInfo.title,
                shareDesc = shareInfo.description,
                shareUrl = shareInfo.linkUrl,
                shareImageUrl = shareInfo.iconUrl,
            )
            sd.show(supportFragmentManager, "share")
        }
    }


    /**
     * Decodes the page's data-URL image, writes it as a PNG with a time-stamped name in the cache
     * directory, and shares that file path with share type 1.
     */
    private fun shareImage(shareInfo: ShareInfo, info: NavigationInfo) {

        val base64Str = shareInfo.imageBase64
        val src = base64Str.toByteArray(Charsets.UTF_8)
        val bitmap = DataUrlBitmapDecoder.decode(src)
        val imageFile = File(cacheDir, "tmp_${System.currentTimeMillis()}.png")
        BitmapUtil.saveAsPng(bitmap, imageFile)

        val sd = ShareDialog.create(
            shareType = 1,
            dialogTitle = shareInfo.dialogTitle,
            shareTitle = shareInfo.title,
            shareDesc = shareInfo.description,
            shareBitmapPath = imageFile.absolutePath,
        )
        sd.show(supportFragmentManager, "share")
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> {
                // With no back script the page is closed; otherwise the page's script decides what
                // back means.
                if (TextUtils.isEmpty(navigationInfo.backClickScript)) {
                    finish()
                } else {
                    loadJsUrl("javascript:${navigationInfo.backClickScript}")
                }
            }

            else -> {}
        }
    }

    /**
     * Web history goes first, so the back script or closing the activity happens only once the
     * page cannot go back.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else if (TextUtils.isEmpty(navigationInfo.backClickScript)) {
            super.onBackPressed()
        } else {
            loadJsUrl("javascript:${navigationInfo.backClickScript}")
        }
    }

    /**
     * Returns false to let the web view handle the URL itself: for a null URL or when opening the
     * app link throws, for example when no app can take the intent.
     */
    private fun loadUrlOrIntent(
        view: WebView?,
        url: String?,
    ): Boolean {
        try {
            if (url == null) {
                return false
            }
            // This scheme is handed to Android as a view intent instead of being loaded as a page.
            if (url.startsWith("weixin://")) {
                val params = Uri.parse(url);
                val intent = Intent(Intent.ACTION_VIEW, params)
                view?.context?.startActivity(intent)
                return true
            }
        } catch (error: Exception) {
            return false
        }
        view?.loadUrl(url)
        return true
    }

    override fun onResume() {
        super.onResume()
        systemBarHelper.start()
        // An appear script takes priority; the page is reloaded only when no such script is set
        // and refresh is on.
        if (!TextUtils.isEmpty(navigationInfo.appearScript)) {
            loadJsUrl("javascript:${navigationInfo.appearScript}")
        } else if (!mWebUrl.isNullOrEmpty() && mIsRefresh) {
            binding.webView.loadUrl(mWebUrl)
        }
    }

    /**
     * Stops the keyboard helper started in onResume so the two calls stay paired.
     */
    override fun onPause() {
        super.onPause()
        systemBarHelper.stop()
    }

    /**
     * The bridge lets go of the activity before both web views are destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        webHelper.clearActivity()
        binding.webView.destroy()
        binding.backgroundWebview.destroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 100 to 102, 110 and 111 are handled here and never reach the SDK handler at the
        // end.
        if (requestCode in 100..102 || requestCode == 110 || requestCode == 111) {
            var result: String? = null
            // The returned text is read from the "result" extra; with no data or an empty result,
            // no page function is called.
            data?.let {
                result = it.extras?.getString("result")
            }
            if (!TextUtils.isEmpty(result)) {
                when (requestCode) {

                    100 -> {//登录
                        if (!TextUtils.isEmpty(loginCallbackFun)) {
                            // For example, loginCallbackFun "onLogin" and result "ok" load
                            // "javascript:onLogin('ok')".
                            loadJsUrl("javascript:${loginCallbackFun}('$result')")
                        }
                    }

                    101 -> {//分享
                        if (!TextUtils.isEmpty(shareCallbackFun)) {
                            loadJsUrl("javascript:${shareCallbackFun}('$result')")
                        }
                    }

                    102 -> {//绑定
                        if (!TextUtils.isEmpty(bindCallbackFun)) {
                            loadJsUrl("javascript:${bindCallbackFun}('$result')")
                        }
                    }
                }
            }
            try {
                // The file chooser also sees every code handled here; anything it throws is only
                // printed so the rest of the result handling still runs.
                platformHelper?.handleActivityResult(requestCode, resultCode, data)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return
        }
        // Every other request code goes to the SDK, which reports to the QqAuthListener.
        Tencent.onActivityResultData(
            requestCode,
            resultCode,
            data,
            accountHelper
        )
    }

    companion object {

        /**
         * A visitor is not let in: an invalid-session event is posted and nothing is launched.
         */
        fun start(
            context: Context, url: String,
            isFullScreen: Boolean = false,
            title: String = "",
            pageId: Int = 9999
        ) {
            val userInfo =
                AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value
            if(UserInfo.isVisitor(userInfo)) {
                LiveEventBus.get<AccountSingleton>("account_session_invalid").post(
                    AccountSingleton
                )
                return
            }
            // The extra keys here are the ones onCreate and onInitView read when there is no
            // router URI.
            val intent = Intent(context, BaseWebActivity::class.java)
            intent.putExtra("webUrl", url)
            intent.putExtra("title", title)
            intent.putExtra("isFullScreen", isFullScreen)
            intent.putExtra("isLandscape", false)
            intent.putExtra("pageId", pageId)
            context.startActivity(intent)
        }
    }
}
