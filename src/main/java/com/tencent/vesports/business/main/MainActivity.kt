/*
 * Hosts the app's three-tab home screen and routes incoming links, account events and version
 * checks to the right tab, dialog or page. initViews builds the ViewPager and its tabs, and
 * initData then subscribes to LiveEventBus channels and LiveData from the shared view models.
 * processIntent reads tabLayout and tabAdapter, so initViews must run before any intent is
 * handled. A single hidden WebView is set up lazily by loadUrl and backs the WebContainer
 * interface. The tournament list pages call into this activity, and the results come back to them
 * as MainDataEvent posts on per-list bus keys.
 */
package com.tencent.vesports.business.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.sdk.WebView
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.appvm.VesAppViewModel
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.base.statusbar.StatusBarUtils
import com.tencent.vesports.base.view.RedDotImageView
import com.tencent.vesports.bean.BaseResp
import com.tencent.vesports.bean.account.UserInfo
import com.tencent.vesports.bean.account.resp.CheckStopServiceRsp
import com.tencent.vesports.bean.main.resp.getHomeTournament.GetHomeTournamentsRes
import com.tencent.vesports.bean.main.resp.getVersionInfo.GetVersionInfoRes
import com.tencent.vesports.business.account.AccountViewModel
import com.tencent.vesports.business.account.ScanLoginActivity
import com.tencent.vesports.business.account.banned.BannedAlertDialog
import com.tencent.vesports.business.account.event.AccountBannedEvent
import com.tencent.vesports.business.account.event.AccountSingleton
import com.tencent.vesports.business.account.event.LiveEventBase
import com.tencent.vesports.business.account.event.ScanEvent
import com.tencent.vesports.business.account.login.widget.AppStopServiceDialog
import com.tencent.vesports.business.chat.chatroom.ChatRoomModel
import com.tencent.vesports.business.main.a.SCHEvent
import com.tencent.vesports.business.main.event.BannerInfoEvent
import com.tencent.vesports.business.main.event.MainDataEvent
import com.tencent.vesports.business.main.guide.GuideStepEvent
import com.tencent.vesports.business.main.guide.NewUserGuidePageFragment
import com.tencent.vesports.business.main.homepage.repository.HomeTournamentRepository
import com.tencent.vesports.business.message.MessageViewModel
import com.tencent.vesports.business.reddot.RedDotRepo
import com.tencent.vesports.business.account.login.widget.PrivacyPolicyUpdateDialog
import com.tencent.vesports.business.setting.version.VersionUpdateDialog
import com.tencent.vesports.business.setting.version.event.InstallEvent
import com.tencent.vesports.business.setting.version.install.ApkInstaller
import com.tencent.vesports.business.web.WebContainer
import com.tencent.vesports.business.web.WebJsBridge
import com.tencent.vesports.stat.TimeStatTracker
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.logger.logV
import com.tencent.vesports.url.ApiSubscriber
import com.tencent.vesports.url.ResultCallback
import com.tencent.vesports.url.serviceApiCall
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.utils.ToastUtils2
import com.tencent.vesports.utils.WebViewUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Activity that owns the tab pager, the background WebView and the app-wide dialogs; the presenter
 * supplies version, auth and stop-service checks.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainPresenter>(), WebContainer {
    override fun getPresenterClass(): Class<MainPresenter> =
        MainPresenter::class.java

    companion object {
        /**
         * Lives in the companion, so it outlives any single MainActivity. It holds a link that a
         * visitor opened until a later initViews replays it.
         */
        private var pendingUri: Uri? = null
    }

    //"我的" tab 是否已加载过后台网页
    private var mineTabLoaded = false
    /**
     * Public so other code can reach the WebView. It is set in initViews and destroyed in
     * onDestroy.
     */
    lateinit var backgroundWebView: WebView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    /**
     * Kept so that a finished APK install and onDestroy can dismiss the dialog.
     */
    private var versionUpdateDialog: VersionUpdateDialog? = null

    /**
     * True while the last version response had enforce == 1. The foreground observer then
     * re-queries the version each time it fires.
     */
    private var enforceUpdate = false

    private var stopServiceDialog: AppStopServiceDialog? = null

    private val accountViewModel by viewModels<AccountViewModel>()

    private val messageViewModel by viewModels<MessageViewModel>()

    /**
     * Public and set in initViews. processIntent uses it to choose the default sub-tab of the "我的"
     * page.
     */
    lateinit var tabAdapter: TabAdapter

    /**
     * Registered with observeForever, so it is not tied to the lifecycle and must be removed by
     * hand in logout and onDestroy.
     */
    private val loginMessageObserver by lazy {
        object : Observer<String> {
            override fun onChanged(token: String) {
                val nowUserInfo = AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value
                // The push token is bound only for a logged-in user and only when it is non-empty,
                // so a visitor or an empty value is ignored.
                if (nowUserInfo != null && nowUserInfo.isLoginUser()) {
                    if (token.isNotEmpty()) {
                        messageViewModel.bindUidWithPushToken(token)
                    }
                }
            }
        }
    }

    /**
     * Guards the one-time bridge and WebView setup in loadUrl.
     */
    private var backgroundWebLoaded = false

    private var webFragment: WebJsBridge? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports the timer for the splash-to-main transition once the activity exists.
        TimeStatTracker.stopAndReport(
            eventName = "splash_to_main"
        )
    }

    override fun setContentView(layoutResID: Int) {
        // Work is placed here so it runs whenever the layout is set, ahead of the content view
        // itself. The version query always runs; the auth query is skipped for visitors.
        getPresenter().getVersionInfo()

        val mainPresenter = getPresenter()
        if (!MainPresenter.isVisitor()) {
            val realNameAuthCallback = MainPresenter.RealNameAuthCallback()
            val subscriber = ApiSubscriber(realNameAuthCallback)
            mainPresenter.initModel()
            mainPresenter.getModel().queryAuth(subscriber)
        }


        // The window flags below are applied after the content is inflated.
        super.setContentView(layoutResID)

        // 设置状态栏透明（沉浸式核心代码）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 直接调用系统API，设置状态栏透明
            val window = window
            // The fullscreen layout flag lets content draw under the status bar, which the
            // transparent color then exposes.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            // statusBarColor has an effect only when the window draws the system bar backgrounds,
            // so this flag is set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat a transparent color is not available, so a translucent status bar is used
            // as the fallback.
            val window = window
            val attributes = window.attributes
            val flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            attributes.flags = attributes.flags or flagTranslucentStatus
            window.attributes = attributes
        }
        StatusBarUtils.setLightStatusBar(this, true)
    }


    override fun getLayoutId() = R.layout.activity_main

    override fun initViews() {
        backgroundWebView = findViewById(R.id.background_webview)
        tabLayout = findViewById(R.id.main_tabs)
        viewPager = findViewById(R.id.main_view_pager)

        // With the three tabs set up below, a limit of 3 keeps every page alive, so switching tabs
        // does not rebuild pages.
        viewPager.offscreenPageLimit = 3

        tabAdapter = TabAdapter(supportFragmentManager)

        viewPager.adapter = tabAdapter

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be
        // attached after it.
        tabLayout.setupWithViewPager(viewPager)


        tabLayout.getTabAt(0)?.customView = createTabView("比赛", R.drawable.animated_main_tab1)
        tabLayout.getTabAt(1)?.customView = createTabView("办赛", R.drawable.animated_main_tab2)
        tabLayout.getTabAt(2)?.customView = createTabView("我的", R.drawable.animated_main_tab3)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 2) {
                    val nowUserInfo =
                        AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value
                    // A visitor may not open "我的". The activity finishes and the session-invalid
                    // event is posted, and the early return leaves the tab unmarked.
                    if (UserInfo.isVisitor(nowUserInfo)) {
                        finish()
                        LiveEventBus.get<AccountSingleton>("account_session_invalid")
                            .post(AccountSingleton)
                        return
                    } else if (!mineTabLoaded) {
                        mineTabLoaded = true
                        val url = UrlConfig.shareUrl
                        loadUrl(url, isInitLoad = true)
                    }
                }
                // Selection state drives the custom view's state-based drawables and text.
                tab.customView?.isSelected = true
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.isSelected = false
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        //需要时显示新手引导
        NewUserGuidePageFragment.showIfNeeded(this)
        // 监听新手引导步骤事件
        val globalGuideStateEvent = LiveEventBus.get(GuideStepEvent::class.java)
        // The new-user guide moves the tabs: step 3 shows "办赛", and skipping returns to "比赛".
        globalGuideStateEvent.observe(this, Observer { event ->
            when (event.step) {

                GuideStepEvent.NEST_STEP3 -> {
                    tabLayout.getTabAt(1)?.select()
                }

                GuideStepEvent.EVENT_SKIP -> {
                    tabLayout.getTabAt(0)?.select()
                }
            }
        })

        LiveEventBus.get<Any>(" application_foreground")
            .observe(this, Observer<Any?> {
                // Version checks repeat on this event only while an update is enforced, so the
                // forced dialog comes back each time the event fires.
                if (enforceUpdate) {
                    getPresenter().getVersionInfo()
                }
            })

        // 消费掉等待中的 URI
        try {
            // The stored URI is re-dispatched as ACTION_VIEW to the package named below. It is not
            // cleared here; processIntent clears it when it handles a non-null URI.
            pendingUri?.let { uri ->
                val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, uri).apply {
                    setPackage("com.tencent.vesports")
                }
                startActivity(intent)
            }
        } catch (e: Exception) {
            logE("MainActivity", e)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logI(this, "onNewIntent => $intent")
        processIntent(intent)
    }

    private fun processIntent(intent: Intent?) {
        // The string extra takes precedence over the intent data. If the extra is absent or null,
        // intent.data is used.
        val uri = intent?.getStringExtra("NTeRQWvye18AkPd6G")?.toUri() ?: intent?.data
        logI("MainActivity", "processIntent => $uri")
        if (uri != null) {
            logI("MainActivity", "uri query=" + uri.query)
            logI("MainActivity", "uri path=" + uri.path)
            // Any new link replaces a stored one. It is stored again only if the user is still a
            // visitor.
            pendingUri = null
            val nowUserInfo = AccountViewModelProvider.getAccountViewModel().userInfoLiveData.value
            if (com.tencent.vesports.bean.account.UserInfo.isVisitor(nowUserInfo)) {
                pendingUri = uri
                LiveEventBus.get<AccountSingleton>("account_session_invalid").post(AccountSingleton)
                return
            } else {
                if (uri.path == "/main/main") {
                    val queryStr = uri.query
                    // The checks are substring matches tried in order: match, system, then chat.
                    // For example, a query "tab=my_chat_list" selects "我的" and posts SCHEvent(1).
                    // setDefaultTab also covers a page that is not created yet.
                    if (queryStr != null && queryStr.contains("my_match_list")) {
                        //我的
                        tabLayout.getTabAt(2)?.select()
                        LiveEventBus.get(SCHEvent::class.java).post(SCHEvent(tabIndex = 0))
                        tabAdapter.setDefaultTab(0)
                        return
                    }else if (queryStr != null && queryStr.contains("my_system_list")) {
                        //我的
                        tabLayout.getTabAt(2)?.select()
                        LiveEventBus.get(SCHEvent::class.java).post(SCHEvent(tabIndex = 2))
                        tabAdapter.setDefaultTab(2)
                        return
                    } else if (queryStr != null && queryStr.contains("my_chat_list")) {
                        //我的
                        tabLayout.getTabAt(2)?.select()
                        LiveEventBus.get(SCHEvent::class.java).post(SCHEvent(tabIndex = 1))
                        tabAdapter.setDefaultTab(1)
                        return
                    } else {
                        logI("MainActivity", "uri default")
                        // Any other /main/main link stops here and is never sent to the router.
                        return
                    }
                }
            }
            try {
                // A "vesportapi" link and any unmatched "xgscheme" path fall through to ARouter
                // with the URI as the route.
                when (uri.scheme) {
                    "vesportapi" -> {
                    }

                    "xgscheme" -> {
                        if (uri.path == "/h5") {
                            openWebPage(uri)
                            return
                        } else if (uri.path == "/ves/system/stop_service") {
                            getPresenter().checkStopService()
                            return
                        }
                    }
                }
                // Routing failures, such as an unknown path, are caught and logged so a bad link
                // cannot crash the screen.
                ARouter.getInstance().build(uri).navigation()
            } catch (e: Exception) {
                logE("MainActivity", e)
            }
        }
    }

    private fun openWebPage(uri: Uri) {
        // Everything after the first "url=" in the decoded query is kept, including later
        // parameters. For example, "url=p?x=1&y=2" gives "p?x=1&y=2". With no "url=",
        // substringAfter returns the whole query.
        val params = uri.query?.substringAfter("url=")
        // Scheme and authority are kept, the path becomes /web/web, and the old query is replaced
        // by the single jumpUrl parameter.
        val routeUri = uri.buildUpon()
            .path("/web/web")
            .clearQuery()
            .appendQueryParameter("jumpUrl", (params))
            .build()
        ARouter.getInstance()
            .build(routeUri)
            .navigation()
    }

    private fun createTabView(text: String, iconId: Int): View {
        // Inflated without a parent; TabLayout supplies the layout params when the view is set as
        // the tab's custom view.
        val view = LayoutInflater.from(this).inflate(R.layout.main_tab_item, null)
        val tv = view.findViewById<TextView>(R.id.main_tab_item_tv)
        val iv = view.findViewById<ImageView>(R.id.main_tab_item_iv)
        iv.setImageResource(iconId)
        tv.text = text
        return view
    }


    override fun initData() {
        logI("MainActivity", "MainActivity::initData")
        // The launch intent is handled here, after initViews, because processIntent selects tabs.
        processIntent(intent)

        AccountViewModelProvider.getAccountViewModel().userInfoLiveData
            .observe(this) {
                // Whenever the user info says not to keep the login, the user is logged out with
                // re-login requested.
                if (!it.keepLogin) {
                    logout(true)
                }
            }
        LiveEventBus.get(LiveEventBase::class.java).observe(this) { rsp ->
            when (rsp) {
                is AccountBannedEvent -> {
                    // The user is logged out without re-login only when the ban dialog's callback
                    // runs.
                    BannedAlertDialog(this@MainActivity, rsp.msg) { logout(false) }.show()
                }

                else -> {
                }
            }
        }

        LiveEventBus.get<Any>("check_version")
            .observe(this, Observer<Any?> {
                getPresenter().getVersionInfo()
            })

        LiveEventBus.get("apk_install", InstallEvent::class.java)
            .observe(this, { install ->
                ApkInstaller.installApk(this, install.file)
                val showingDialog: VersionUpdateDialog? = versionUpdateDialog
                // The update dialog is dismissed only if it is still visible after the installer
                // is started.
                if (showingDialog != null && showingDialog.isVisible) {
                    showingDialog.dismissDialog()
                }
            })
        getPresenter()
        // Chat messages are synced only for signed-in users.
        if (!MainPresenter.isVisitor()) {
            val repo = ChatRoomModel()
            repo.syncMessages()
        }
        messageViewModel.fetchUnreadMessages()
        VesAppViewModel.getInstance().redDotLiveData
            .observe(this, Observer { stateRedDotRsp ->
                logI(this, "notificationEvent onChanged $stateRedDotRsp")
                val mineTab = tabLayout.getTabAt(2)
                // This relies on main_tab_item having the RedDotImageView as its first child. The
                // "我的" tab's dot shows whenever any notification is flagged.
                val iv =
                    (mineTab?.customView as ViewGroup).getChildAt(0) as RedDotImageView
                iv.showRedDot = stateRedDotRsp.hasAnyNotify()
                // An updated privacy policy asks for consent until it is agreed to.
                stateRedDotRsp.findPrivacyPolicy()?.let { policy ->
                    if (supportFragmentManager.findFragmentByTag("privacy_update") == null) {
                        // The tag lookup stops a second consent dialog from stacking when the
                        // red-dot data is emitted again.
                        PrivacyPolicyUpdateDialog(listOf(policy)).show(supportFragmentManager, "privacy_update")
                    }
                }
            })
        RedDotRepo.query(this)

        VesAppViewModel.getInstance().versionLiveData
            .observeForever(loginMessageObserver)

        LiveEventBus.get("account_scan_login", ScanEvent::class.java)
            .observe(this, { scan ->
                accountViewModel.scanLogin(this, scan.text)
            })
        // A successful result carries the scanned text and the server response. Status 101 opens
        // the confirmation screen with that text, and the tips are shown as a toast in every
        // success case.
        accountViewModel.repository.observe(this, { scanRsp ->
            if (scanRsp is ApiResult.Success<*>) {
                val (text, scanRsp) = scanRsp.data as AccountViewModel.ScanLoginResult
                if (scanRsp.status == 101) {
                    val intent = android.content.Intent(
                        this@MainActivity,
                        ScanLoginActivity::class.java
                    ).apply {
                        putExtra("qrcode", text)
                    }
                    startActivity(intent)
                }
                ToastUtils2.showToast(this@MainActivity, scanRsp.tips, 1)
            } else if (scanRsp is ApiResult.Error) {
                ToastUtils2.showToast(
                    this@MainActivity,
                    scanRsp.errorMsg,
                    1
                )
            }
        })
    }

    private fun logout(reLogin: Boolean) {
        logI(this, "logout")
        // The forever observer is removed so that a later token change is not bound to a user who
        // is gone.
        AccountViewModelProvider.getAccountViewModel().logout(reLogin)
        VesAppViewModel.getInstance().versionLiveData
            .removeObserver(loginMessageObserver)
    }

    override fun onBackPressed() {
        // The task goes to the background without finishing, so the activity and its tabs stay as
        // they were.
        moveTaskToBack(true)
        logI(this, "onBackPressed")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dialogs are dismissed only when attached to the fragment manager, which avoids acting on
        // one that was never shown.
        versionUpdateDialog?.let {
            if (it.isAdded) {
                it.dismiss()
            }
        }
        stopServiceDialog?.let {
            if (it.isAdded) {
                it.dismiss()
            }
        }
        // The bridge's reference to this activity is cleared before the WebView is destroyed.
        webFragment?.clearActivity()
        VesAppViewModel.getInstance().versionLiveData
            .removeObserver(loginMessageObserver)

        backgroundWebView.destroy()
    }


    fun showVersionUpdate(rsp: GetVersionInfoRes) {
        // The enforce flag is recorded before the dialog is shown so the foreground observer can
        // react to it.
        enforceUpdate = rsp.enforce == 1
        versionUpdateDialog = VersionUpdateDialog(rsp)
        versionUpdateDialog?.show(supportFragmentManager, "version")
    }

    fun loadUrl(url: String, isInitLoad: Boolean = false) {
        // The first call creates the JS bridge and configures the WebView with it. Later calls
        // reuse the same bridge.
        if (!backgroundWebLoaded) {
            backgroundWebLoaded = true
            val fragment = WebJsBridge()
            webFragment = fragment
            fragment.setActivity(this)
            WebViewUtils.setupWebView(this, backgroundWebView, fragment)
        }
        // A user-triggered load shows the loading indicator and the WebView; reload() later hides
        // that indicator. An initial load keeps the WebView gone.
        if (!isInitLoad) {
            super.showLoading(getString(R.string.loading))
            backgroundWebView.visibility = View.VISIBLE
        } else {
            backgroundWebView.visibility = View.GONE
        }
        logV("web-perf", "start loadUrl : $url")
        backgroundWebView.loadUrl(url)
    }

    /**
     * Exposes the background WebView as the container's web view.
     */
    override val webView: WebView get() = backgroundWebView

    // Restores the screen after the background page's snapshot: the loading shown by loadUrl goes.
    override fun reload() {
        hideLoading()
    }

    /**
     * Created on first use and shared by all tournament requests.
     */
    private val homeTournamentRepository by lazy { HomeTournamentRepository() }

    /**
     * One page of the home tournaments of module_type tabType (1 on live now, 2 open for sign-up) for the
     * list that asked, posted on its key; a failure posts LoadFailedEvent there.
     */
    fun loadTournaments(tabType: Int, pageToken: String) {
        // Only tabType 1 maps to the live key; every other value uses the sign-up key. For
        // example, tabType 2 posts on sign_page_data and fetches with fetchTournamentPage2.
        postTournamentPage(if (tabType == 1) "live_page_data" else "sign_page_data", tabType, pageToken)
    }

    /** The same for the list of all tournaments (tabId 0); its first page brings the banners too. */
    fun getApiJsonListData(tabId: Int, pageToken: String) {
        // An empty page token marks the first page, so banners are fetched alongside the list. A
        // banner failure is only logged, and the list request runs regardless.
        if (pageToken.isEmpty()) {
            lifecycleScope.launch {
                runCatching { withContext(Dispatchers.IO) { homeTournamentRepository.fetchBannerConfig() } }
                    .onSuccess { LiveEventBus.get("update_banner_info", BannerInfoEvent::class.java).post(BannerInfoEvent(it)) }
                    .onFailure { logE("MainActivity", it) }
            }
        }
        // The list of all tournaments always posts on all_page_data, whatever tabId selects in
        // postTournamentPage.
        postTournamentPage("all_page_data", tabId, pageToken)
    }

    private fun postTournamentPage(key: String, moduleType: Int, pageToken: String) {
        // The channel is resolved before the call, so both callbacks post to the key of the list
        // that asked.
        val event = LiveEventBus.get(key, MainDataEvent::class.java)
        serviceApiCall(lifecycleScope, object : ResultCallback<GetHomeTournamentsRes> {
            override fun onSuccess(result: BaseResp<GetHomeTournamentsRes>) =
                event.post(MainDataEvent.TournamentListEvent(result.data.info_list, result.data.next_page_token))

            // Every error, whatever its code, is reported as the same LoadFailedEvent.
            override fun onError(errorMsg: String, code: Int) = event.post(MainDataEvent.LoadFailedEvent)
        }) {
            // moduleType 1 and 2 choose their own fetch; any other value, including 0, uses
            // fetchTournamentPage0.
            when (moduleType) {
                1 -> homeTournamentRepository.fetchTournamentPage1(pageToken)
                2 -> homeTournamentRepository.fetchTournamentPage2(pageToken)
                else -> homeTournamentRepository.fetchTournamentPage0(pageToken)
            }
        }
    }

    fun showStopServiceDialog(rsp: CheckStopServiceRsp) {
        // The second argument is the negation of rsp.stop, passed through as is.
        stopServiceDialog = AppStopServiceDialog(
            rsp.info.content,
            !rsp.stop,
            rsp.info.title
        )
        stopServiceDialog?.show(supportFragmentManager, "app_stop_service")
    }
}
