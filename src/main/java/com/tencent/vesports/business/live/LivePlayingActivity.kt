/*
 * Hosts a live room screen. It turns the launching intent into a room id in the shared
 * LiveRoomState, asks LivePlayingViewModel for the room detail, recent chat and play address, and
 * renders each result through LiveData observers. Most actions from child views arrive as
 * LiveEventBus events keyed by string names, such as fullscreen, chat send, play control, network
 * change, subscribe and share, and become view-model calls or player and window changes. A private
 * room whose token is unverified shows a blurred overlay with a key input, and a successful
 * verification reveals the player. The playback proxy pauses and resumes with onStop and onResume,
 * and a one-minute timer reports viewing time while the lifecycle scope lives.
 */
package com.tencent.vesports.business.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.sdk.WebView
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AccountViewModelProvider
import com.tencent.vesports.base.mvp.ApiResult
import com.tencent.vesports.bean.account.UserInfo
import com.tencent.vesports.bean.live.resp.getLiveDetail.LivePlayInfo
import com.tencent.vesports.business.account.event.AccountSingleton
import com.tencent.vesports.business.live.events.ChangeScreenEvent
import com.tencent.vesports.business.live.events.DefaultEvent
import com.tencent.vesports.business.live.events.EmptyEvent
import com.tencent.vesports.business.live.events.LiveInfoChangeEvent
import com.tencent.vesports.business.live.events.NetChangeEvent
import com.tencent.vesports.business.live.events.PlaceholderEvent
import com.tencent.vesports.business.live.events.PlayControlEvent
import com.tencent.vesports.business.live.events.RoomUserNumEvent
import com.tencent.vesports.business.live.events.SendChatMsgEvent
import com.tencent.vesports.business.live.events.VideoAddressChangeEvent
import com.tencent.vesports.business.live.proxy.LiveProxyManager
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.business.share.ShareDialog
import com.tencent.vesports.business.web.WebContainer
import com.tencent.vesports.business.web.WebJsBridge
import com.tencent.vesports.url.UrlConfig
import com.tencent.vesports.databinding.ActivityLivePlayingBinding
import com.tencent.vesports.logger.logD
import com.tencent.vesports.logger.logI
import com.tencent.vesports.logger.logV
import com.tencent.vesports.utils.BitmapUtil
import com.tencent.vesports.utils.NumberFormatUtils
import com.tencent.vesports.utils.ToastUtils2
import com.tencent.vesports.utils.WebViewUtils
import com.tencent.vesports.listener.SimpleTextWatcher
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LivePlayingActivity : Hilt_LivePlayingActivity(), WebContainer {
    companion object {
        /**
         * Opens the room for a vid. A visitor account instead gets an "account_session_invalid"
         * post, and the calling context is finished when it is an Activity. A null or empty vid
         * opens nothing.
         */
        fun start(
            context: Context,
            vid: String?
        ) {
            val accountInfo =
                AccountViewModelProvider.accountViewModel.userInfoLiveData.value
            if (UserInfo.isVisitor(accountInfo)) {
                LiveEventBus.get<Any>("account_session_invalid")
                    .post(AccountSingleton)
                if (context is Activity) {
                    context.finish()
                }
                return
            }

            if (TextUtils.isEmpty(vid)) {
                return
            }
            val intent =
                Intent(context, LivePlayingActivity::class.java)
            // Only the "vid" extra is set here; handleIntent also accepts a URI-string extra under
            // another key, and that extra wins when both are present.
            intent.putExtra("vid",vid)
            context.startActivity(intent)
        }
    }
    
    private lateinit var binding: ActivityLivePlayingBinding
    private val viewModel: LivePlayingViewModel by viewModels()
    /**
     * Created on the first loadWebUrl together with webInitialized, so the background WebView is
     * set up only once.
     */
    private var webHelper: WebJsBridge? = null
    private var webInitialized = false
    /**
     * True when the room id came from the URI extra; it picks the title shown on the token screen.
     */
    private var fromPublic = false
    /**
     * Stays -1 until the report flow starts collecting; after that it marks the start of the
     * current reporting window.
     */
    private var startTime = -1L
    
    override fun getLayoutResId(): Int = R.layout.activity_live_playing
    
    /**
     * binding is lateinit, so any method that touches it before this assignment throws.
     */
    override fun onViewAttached(view: View) {
        binding = ActivityLivePlayingBinding.bind(view)
    }
    
    override fun onInitView() {
        super.onInitView()
        binding.volumeLightSetView.attachTo(binding.videoView)
        // A true flag gives the video MATCH_PARENT height with danmu on; false gives height 0 with
        // danmu off.
        updateVideoLayout(LiveRoomState.isFullScreen)
        
        binding.videoView.setOnClickListener {
            toggleControls()
        }
        
        // Starts in portrait with the system bars shown; fullscreen is entered only through a
        // "change_screen" event.
        setWindowFullscreen(false)
        
        binding.tokenContainer.visibility = View.GONE
        binding.keyInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // Any typing hides a visible error hint.
                if (binding.errorHint.visibility == View.VISIBLE && length > 0) {
                    binding.errorHint.visibility = View.INVISIBLE
                }
                // From the sixth character on, every change sends a new verifyKey call, e.g.
                // typing a seventh character sends the seven-character key again.
                if (length >= 6) {
                    // 验证密码
                    viewModel.verifyKey(s.toString(), LiveRoomState.roomId)
                }
            }
        })
        
        binding.tokenVideoBack.setOnClickListener {
            finish()
        }

        // 拦截点击，避免穿透到下层视图
        binding.blurImg.setOnClickListener {

        }
    }
    
    override fun onInitData() {
        super.onInitData()
        // Must run first so LiveRoomState.roomId holds the new room before the requests and event
        // handlers below read it.
        handleIntent(intent)
        
        viewModel.verifyStateLive.observe(this) {
            // A success reveals the player; an error shows the hint and clears the input for a
            // retry; other result types are ignored.
            if (it is ApiResult.Success<*>) {
                hideTokenInput()
            } else if (it is ApiResult.Error) {
                showErrorHint()
            }
        }
        
        viewModel.liveDetailStateLive.observe(this) {
            if (it is ApiResult.Success<*>) {
                // The cast expects the success data to be a LivePlayInfo; any other type throws
                // ClassCastException.
                bindLivePlayInfo(it.data as LivePlayInfo)
            }
        }
        
        viewModel.subscribeStateLive.observe(this) {
            if (it is ApiResult.Success<*>) {
                binding.liveBottom.setSubscribeBtnState(true)
            }
        }
        LivePlayingViewModel.checkNetwork(this)
        
        LiveEventBus.get("change_screen", ChangeScreenEvent::class.java)
            .observe(this) { event ->
                LiveRoomState.isFullScreen = event.isFullScreen
                // The shared flag is set before the layout change, so onBackPressed and later
                // layout code see the new mode.
                setFullscreen(event.isFullScreen)
            }

        /**
         * 评论
         */
        LiveEventBus.get("send_chat_msg", SendChatMsgEvent::class.java)
            .observe(this) { event ->
                viewModel.sendChatMsg(LiveRoomState.roomId, event.chatMsgContent)
                ReportManager.reportClick(this, "live-bulletchat", "弹幕发送")
            }
        
        LiveEventBus.get("play_control", PlayControlEvent::class.java)
            .observe(this) { event ->
                logD("PLAYCONTROL", "playControlEvent = ${event.isPlay}    ${viewModel.playAddr}")
                // Playing uses the last cached address. With none cached, a null address list and
                // a false xp2p flag are passed; the flag is true only when xp2p_switch equals 1.
                if (event.isPlay) {
                    val playAddr = viewModel.playAddr
                    binding.videoView.tvkPlayerManager.play(
                        binding.videoView.context,
                        playAddr?.addr_list,
                        playAddr != null && playAddr.xp2p_switch == 1
                    )
                } else {
                    binding.videoView.tvkPlayerManager.stop()
                }
            }
        LiveEventBus.get("net_change_event", NetChangeEvent::class.java)
            .observe(this) { event ->
                onNetworkStateChanged(event.status)
                viewModel.setNetWorkStateChange(event.status)
            }
        
        LiveEventBus.get("info_change", LiveInfoChangeEvent::class.java)
            .observe(this) {
                viewModel.getLiveDetail(LiveRoomState.roomId)
            }
        
        LiveEventBus.get("no_wifi_play", EmptyEvent::class.java)
            .observe(this) {
                viewModel.requestPlayAddr(LiveRoomState.roomId)
            }
        
        LiveEventBus.get("roomUserNumChange", RoomUserNumEvent::class.java)
            .observe(this) { event ->
                showOnlineNum(event.num)
            }
        
        // control_loading shows the loading indicator and video_play hides it, so these two events
        // drive the indicator from this screen.
        LiveEventBus.get<Any>("control_loading")
            .observe(this) {
                onLoadingChanged(true)
            }
        
        LiveEventBus.get("video_play", VideoAddressChangeEvent::class.java)
            .observe(this) {
                onLoadingChanged(false)
            }
        
        LiveEventBus.get("live_subscribe", PlaceholderEvent::class.java)
            .observe(this) {
                viewModel.liveSubscribe(LiveRoomState.roomId)
                val info = LiveRoomState.playInfo
                ReportManager.reportClick(this, "event-broadcast-subscribe", "直播阶段-订阅直播按钮", info?.tournament_id ?: "")
            }
        
        LiveEventBus.get("live_share", DefaultEvent::class.java)
            .observe(this) {
                // Does nothing until a room detail has filled LiveRoomState.playInfo.
                val info = LiveRoomState.playInfo ?: return@observe
                // Pro rooms skip the dialog: the share URL is filled with tournament id, game and
                // "single", then loaded in the background WebView.
                if (info.isPro) {
                    val shareUrl = String.format(UrlConfig.shareStatusUrl, info.tournament_id, info.game, "single")
                    loadWebUrl(shareUrl)
                    return@observe
                }
                
                val status = if (info.status == LivePlayInfo.PLAY_STATUS_FINISH) "已结束" else "直播中"
                val introduceUrl = if (info.is_series) {
                    UrlConfig.matchsIntroUrl
                } else {
                    UrlConfig.matchIntroduceUrl
                }
                
                // The dialog gets the room title, the title plus its status text, the tournament
                // introduction, an intro URL filled with tournament id and game, and the logo. A
                // missing tournament detail gives empty strings.
                val shareDialog = ShareDialog.create(
                    2,
                    LiveRoomState.playInfo?.title ?: "",
                    info.title + " " + status,
                    LiveRoomState.tournamentDetail?.introduction ?: "",
                    String.format(
                        introduceUrl,
                        info.tournament_id,
                        info.game
                    ),
                    LiveRoomState.tournamentDetail?.logo_url ?: ""
                )
                
                shareDialog.show(supportFragmentManager, "share")

            }
        
        setLayoutId(1011)
        startReportTimer()
        
        // Detail and recent chat are requested when the screen first starts. repeatOnLifecycle
        // then reruns its block each time the screen re-enters STARTED, fetching a fresh play
        // address only if the detail already succeeded and the video is visible, so a locked
        // private room gets no address until it is verified.
        lifecycleScope.launchWhenStarted {
            viewModel.getLiveDetail(LiveRoomState.roomId, this@LivePlayingActivity)
            viewModel.getRecentChatMsg(LiveRoomState.roomId)
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (viewModel.liveDetailStateLive.value is ApiResult.Success<*> && binding.videoView.visibility == View.VISIBLE) {
                    viewModel.requestPlayAddr(LiveRoomState.roomId)
                }
            }
        }
    }

    /**
     * The flow is cold, so startTime is set when collection begins. Each emission reports the time
     * since the last one and then moves startTime forward, e.g. a start at 0 ms and an emission at
     * about 60000 ms reports about 60000. Collection ends when lifecycleScope is cancelled.
     */
    private fun startReportTimer() {
        ( flow {
            startTime = System.currentTimeMillis()
            delay(TimeUnit.MINUTES.toMillis(1))
            while (true) {
                emit(System.currentTimeMillis())
                delay(TimeUnit.MINUTES.toMillis(1))
            }

        }.onEach {
            ReportManager.reportTimeline(this, getLayoutId(), it - startTime, true)
            startTime = it
        }).launchIn(lifecycleScope)
    }

    private fun handleIntent(intent: Intent) {
        // The URI-string extra wins over "vid".
        val uri = intent.getStringExtra("NTeRQWvye18AkPd6G")?.let { Uri.parse(it) }
        logI("uri === ${uri.toString()}")
        
        if (uri != null) {
            val uriQuery = uri.query
            logI("uri  query = :${uriQuery.toString()}")
            logI("uri  path = :${uri.path}")
            // The room id is the whole query text with "vid=" removed and trimmed, e.g. the query
            // "vid=123" gives "123".
            LiveRoomState.roomId = uriQuery.toString().replace("vid=", "").trim()
            logI("uri  vid= :${LiveRoomState.roomId}")
            fromPublic = true
        } else {
            val vid = intent.getStringExtra("vid")
            LiveRoomState.roomId = vid ?: ""
            fromPublic = false
        }
        // The proxy is reset each time the room id is replaced.
        LiveProxyManager.getInstance()?.reset()
    }

    /**
     * A reused instance switches rooms here. It parses the new intent, pauses then resumes the
     * proxy and fetches the new detail; the observers from onInitData stay in place and receive
     * it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            handleIntent(intent)
            LiveProxyManager.getInstance()?.pause()
            LiveProxyManager.getInstance()?.resume()
            viewModel.getLiveDetail(LiveRoomState.roomId, this)
        }
    }

    private fun updateVideoLayout(isLive: Boolean) {
        val params = binding.videoView.layoutParams
        params.height = if (isLive) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            0
        }
        binding.videoView.setDanmuEnabled(isLive)
    }
    
    override fun onStop() {
        super.onStop()
        logI("onStop....")
        // The player and the proxy pause together; onResume brings the proxy back in every case.
        binding.videoView.onStop()
        LiveProxyManager.getInstance()?.pause()
    }
    
    override fun onResume() {
        super.onResume()
        logI("onResume....")
        // The player resumes only when visible, so it stays stopped behind the token screen.
        if (binding.videoView.visibility == View.VISIBLE) {
            binding.videoView.onResume()
        }

        LiveProxyManager.getInstance()?.resume()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        logI("onDestroy....")
        binding.videoView.onDestroy()
        // The shared room state is marked released and the proxy singleton is released, so a later
        // room starts from fresh state.
        LiveRoomState.markReleased()
        LiveProxyManager.release()
        binding.backgroundWebview.destroy()
    }
    
    override fun onBackPressed() {
        // In fullscreen, back posts change_screen(false) and the observer above leaves fullscreen
        // instead of closing the screen.
        if (LiveRoomState.isFullScreen) {
            LiveEventBus.get("change_screen", ChangeScreenEvent::class.java)
                .post(ChangeScreenEvent(false))
            return
        }
        super.onBackPressed()
    }
    
    override val webView: WebView
        get() = binding.backgroundWebview

    /**
     * For this container, a reload request only hides the loading state.
     */
    override fun reload() {
        hideLoading()
    }
    
    fun loadWebUrl(url: String) {
        if (!webInitialized) {
            webInitialized = true
            webHelper = WebJsBridge().apply {
                setActivity(this@LivePlayingActivity)
            }
            WebViewUtils.setupWebView(
                this,
                binding.backgroundWebview,
                webHelper
            )
        }
        binding.backgroundWebview.visibility = View.VISIBLE
        logV("web-perf", "start loadUrl : $url")
        binding.backgroundWebview.loadUrl(url)
    }
    
    fun bindLivePlayInfo(livePlayInfo: LivePlayInfo) {
        val title = livePlayInfo.title
        binding.controllerView.setTitle(title)
        binding.tokenLiveTitle.setText(title)
        binding.controllerView.setLiveStatus(livePlayInfo.status)
        binding.liveBottom.bindPlayInfo(livePlayInfo)
        // A finished stream tears down the video view at once.
        if (livePlayInfo.status == LivePlayInfo.PLAY_STATUS_FINISH) {
            binding.videoView.onDestroy()
        }
        val isPrivate = livePlayInfo.isPrivateLive == LivePlayInfo.PRIVATE_LIVE_OPEN
        // The token screen is needed only when the room is a private live that is open and its
        // token is not yet verified.
        val isVerifyToken = isPrivate && !livePlayInfo.isVerifyToken
        
        // With a screenshot URL, the token screen waits until Glide either loads or fails to load
        // the image. submit() has no view target, so the drawable is set by hand on the UI thread.
        if (livePlayInfo.liveScreenShotUrl.isNotEmpty()) {
            Glide.with(this)
                .load(livePlayInfo.liveScreenShotUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        runOnUiThread {
                            binding.controllerView.findViewById<ImageView>(R.id.video_screenshot)
                                .setImageDrawable(resource)
                            renderTokenInput(isVerifyToken)
                        }
                        // Returning false lets Glide carry on with its normal handling.
                        return false
                    }
                    
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        renderTokenInput(isVerifyToken)
                        return false
                    }
                })
                .submit()
        } else {
            renderTokenInput(isVerifyToken)
        }
    }
    
    private fun renderTokenInput(isVerifyToken: Boolean) {
        // lifecycleScope runs on the main dispatcher, so the Glide callbacks can call this from
        // any thread.
        lifecycleScope.launch {
            logI("web-perf", "renderTokenInput: $isVerifyToken")
            if (isVerifyToken) {
                showTokenInput()
            } else {
                hideTokenInput()
            }
        }
    }
    
    fun hideTokenInput() {
        logI("hideTokenInput")
        binding.videoView.visibility = View.VISIBLE
        binding.controllerView.visibility = View.VISIBLE
        binding.tokenContainer.visibility = View.GONE
        binding.liveBottom.visibility = View.VISIBLE
        // ADJUST_NOTHING stops the keyboard from resizing or panning the player layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }
    
    fun showErrorHint() {
        binding.errorHint.visibility = View.VISIBLE
        binding.keyInput.setText("")
        binding.keyInput.setText("")
    }
    
    fun showOnlineNum(num: Long) {
        binding.onlineNumText.setBackgroundResource(R.drawable.online_num_white_bg)
        val format = resources.getText(R.string.tga_online_num).toString()
        // The count is formatted with the "#.#" pattern and then placed into the tga_online_num
        // string.
        val formatted =
            String.format(format, NumberFormatUtils.formatNumber(this, num,"#.#"))
        binding.onlineNumText.setText(formatted)
    }
    
    fun onNetworkStateChanged(state: Int) {
        // Only states 1 and 3 act here; any other value leaves the player as it is.
        when (state) {
            1 -> {
                // 4G网络
                binding.controllerView.setNoVifiVisibile(true)
                binding.controllerView.setPlayControlView(true)
                
                binding.videoView.tvkPlayerManager.stop()
            }
            
            3 -> {
                // 无网络
                ToastUtils2.show(this, "当前无网络连接，请检查网络", 0)
                binding.controllerView.setPlayControlView(true)
                binding.videoView.tvkPlayerManager.stop()
            }
        }
    }
    
    fun toggleControls() {
        binding.controllerView.toggleWithAnimation()
    }
    
    fun onLoadingChanged(loading: Boolean) {
        binding.controllerView.showLoading(loading)
    }
    
    fun resetControls() {
        binding.controllerView.resetState()
    }
    
    private fun showTokenInput() {
        logI("showTokenInput")
        // The live container is captured before the views below are hidden, so the blur shows the
        // last visible frame.
        Glide.with(this).load(BitmapUtil.captureView(binding.liveContainer)).apply(
            RequestOptions.bitmapTransform(BlurTransformation())
        ).into(binding.blurImg)
        // ADJUST_PAN lets the keyboard pan the key input into view.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding.videoView.visibility = View.GONE
        binding.controllerView.visibility = View.GONE
        binding.tokenContainer.visibility = View.VISIBLE
        binding.errorHint.visibility = View.GONE
        binding.tokenTitle.text = if (fromPublic) {
            getString(R.string.private_live_from_public_title)
        } else {
            getString(R.string.private_live_title)
        }
        binding.liveBottom.visibility = View.GONE
    }

    private fun setWindowFullscreen(fullscreen: Boolean) {
        // On API 24 and above, multi-window or picture-in-picture mode leaves the window flags and
        // orientation untouched.
        if (Build.VERSION.SDK_INT >= 24 && (isInMultiWindowMode || isInPictureInPictureMode)) return
        
        val window = window
        // Fullscreen hides the status and navigation bars in sticky immersive mode and locks to
        // sensor landscape; otherwise the flags are cleared and portrait is forced.
        if (fullscreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.decorView.systemUiVisibility = 0
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun setFullscreen(isFullscreen: Boolean) {
        // The window, the video height and the controller layout are switched together, so the
        // three stay in the same mode.
        setWindowFullscreen(isFullscreen)
        updateVideoLayout(isFullscreen)
        binding.controllerView.switchLayout(isFullscreen)
    }
}
