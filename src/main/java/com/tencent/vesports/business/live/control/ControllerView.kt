/*
 * Runs the control overlay of a live room player: a top bar and a bottom group that slide in and
 * are hidden again by a delayed message on a handler. Taps and check changes write shared state in
 * LiveRoomState and post LiveEventBus events for play control, danmaku, screen mode, sharing and
 * no-Wi-Fi playback, rather than acting on the player directly. Definition changes, the online
 * count and control status come back in through observers that init binds to the hosting
 * FragmentActivity. Popups and dialogs cancel the pending hide while they are open and schedule it
 * again when they close, and switchLayout swaps the constraint sets between portrait and
 * landscape.
 */
package com.tencent.vesports.business.live.control

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.get
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tga.liveplugin.live.bottom.chat.ChatPopwindow
import com.tencent.vesports.R
import com.tencent.vesports.base.AnimationUtil
import com.tencent.vesports.base.LiveSettings
import com.tencent.vesports.base.ResourceUtil
import com.tencent.vesports.bean.live.resp.getLiveDetail.LivePlayInfo
import com.tencent.vesports.base.view.BasePopupView
import com.tencent.vesports.base.view.CheckImageView
import com.tencent.vesports.base.view.CheckImageView.OnCheckChangeListener
import com.tencent.vesports.business.live.LiveRoomState
import com.tencent.vesports.business.live.events.ChangeScreenEvent
import com.tencent.vesports.business.live.events.ControlEvent
import com.tencent.vesports.business.live.events.ControlStatusEvent
import com.tencent.vesports.business.live.events.DanMuSwitchEvent
import com.tencent.vesports.business.live.events.DefaultEvent
import com.tencent.vesports.business.live.events.DefineEvent
import com.tencent.vesports.business.live.events.EmptyEvent
import com.tencent.vesports.business.live.events.PlayControlEvent
import com.tencent.vesports.business.live.events.RoomUserNumEvent
import com.tencent.vesports.business.live.player.HotWordDialog1
import com.tencent.vesports.business.live.view.DefinitionListView
import com.tencent.vesports.business.report.ReportManager
import com.tencent.vesports.business.report.WebReportHelper
import com.tencent.vesports.databinding.ControlViewLayoutBinding
import com.tencent.vesports.logger.logI
import com.tencent.vesports.utils.DeviceUtils
import com.tencent.vesports.utils.NumberFormatUtils
import com.tencent.vesports.utils.ToastUtils2
import com.tencent.vesports.utils.ViewUtils

/**
 * The context must be a FragmentActivity, because init casts it to one to register its observers
 * and the hot word dialog needs its fragment manager.
 */
internal class ControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), OnClickListener, OnCheckChangeListener {

    /**
     * What codes for the handler; SHOW and HIDE drive visibility, and removeHideMessages clears
     * all three.
     */
    private val MSG_VIEW_SHOW = 1
    private val MSG_VIEW_HIDE = 2
    private val MSG_VIEW_IDLE = 4

    /**
     * Inflating with attach set to true makes the layout root this view's first child, which
     * switchLayout reaches through get(0).
     */
    private val binding: ControlViewLayoutBinding =
        ControlViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val topView: View = findViewById(R.id.top_view)
    /**
     * Setting the Group's visibility applies to every view it references, so hiding the group
     * hides the whole bottom bar.
     */
    private val bottomGroup: Group = findViewById(R.id.bottom_view)

    /**
     * Remembered so that switchLayout can show the loading state again after the constraint set is
     * swapped.
     */
    private var loading: Boolean = false

    // 处理控制器隐藏显示的handler
    private val handler = Handler {
        // For SHOW, obj equal to true means the controls stay up, and any other value means they
        // hide after mTimeout.
        when (it.what) {
            MSG_VIEW_SHOW -> {
                val alwaysShow = it.obj == true
                showControls(alwaysShow)
            }
            3 -> {
            }
            // Hides at once with no animation; toggleWithAnimation posts this after its slide-out
            // lasts, so the views vanish as the animation ends.
            MSG_VIEW_HIDE -> {
                topView.visibility = GONE
                bottomGroup.visibility = GONE
            }
        }
        return@Handler false
    }

    // 隐藏控制栏延迟时间
    private val mTimeout: Long = 3000

    init {
        // 绑定点击事件和状态变更事件
        binding.apply {
            videoBack.setOnClickListener(this@ControllerView)
            switchMode.setOnClickListener(this@ControllerView)
            liveControl.setOnCheckChangeListener(this@ControllerView)
            danmaSwitchIv.setOnCheckChangeListener(this@ControllerView)
            // The switch starts selected when danmaku is off.
            danmaSwitchIv.isSelected = !LiveRoomState.danmakuOn
            editFullscreenTv.setOnClickListener(this@ControllerView)
            hotWordTv.setOnClickListener(this@ControllerView)
            defineTv.setOnClickListener(this@ControllerView)
            danmaSettingIv.setOnClickListener(this@ControllerView)
            // Debounced, and the report counts as landscape when the requested orientation is
            // either fixed landscape or sensor landscape.
            ViewUtils.setDebounceOnClickListener(btnLiveJubao) {
                if (context is Activity) {
                    val isLandscape =
                        (context as Activity).requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE || (context as Activity).requestedOrientation == SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    WebReportHelper.reportWebVideo(LiveRoomState.roomId, isLandscape)
                }
            }
            shareIv.setOnClickListener(this@ControllerView)
            ivPlayCenter.setOnClickListener(this@ControllerView)
            nowiffPlayTv.setOnClickListener(this@ControllerView)
        }
        // 显示控制栏，稍后自动隐藏
        showControls(false)
        // Besides updating the label and the saved definition, a change marks the room released
        // and clears the paused look, so the play button reads as playing again.
        LiveEventBus.get<DefineEvent>("changeVideoDef", DefineEvent::class.java)
            .observe(context as FragmentActivity, { resp ->
                // 设置清晰度标题
                setDefin(resp.def.defName)
                // 存储当前清晰度
                LiveSettings.setDefine(context, resp.def.def)
                LiveRoomState.markReleased()
                resetPlayControl()
            })
        // A count of zero or less leaves the previous text and background in place.
        LiveEventBus.get<RoomUserNumEvent>("roomUserNumChange", RoomUserNumEvent::class.java).observe(context as FragmentActivity, { resp ->
            if (resp.num > 0) {
                binding.onlineNumTv.setBackgroundResource(R.drawable.online_num_bg)
                binding.onlineNumTv.text =
                    String.format(resources.getText(R.string.tga_online_num).toString(), NumberFormatUtils.formatNumber(context, resp.num, "#.#"))
            }
        })

        LiveEventBus.get<ControlEvent>("control_event", ControlEvent::class.java).observe(context as FragmentActivity, Observer<ControlEvent> { controlEvent ->
            setDefin(controlEvent.defName)
        })

        // The status event's flag shows or hides the no-Wi-Fi tips and their play button.
        LiveEventBus.get<ControlStatusEvent>("control_status_event", ControlStatusEvent::class.java).observe(context as FragmentActivity, Observer<ControlStatusEvent> { statusEvent ->
            setNoVifiVisibile(statusEvent.isShow)
        })
    }

    fun setTitle(str: String) {
        binding.liveTitle.text = str
    }

    /**
     * Only living and finished are handled; any other status is only logged. A finished room
     * freezes play control: the button is shown selected, the centre play icon is visible but not
     * clickable, and the spinner is hidden.
     */
    fun setLiveStatus(status: Int) {
        when (status) {
            LivePlayInfo.PLAY_STATUS_LIVING -> {
                binding.liveStatus.text = "直播中"
                binding.liveStatus.setBackgroundResource(R.drawable.live_status_living)
                binding.liveStatus.setTextColor(ResourceUtil.getColorRes(context, R.color.live_status_living))
            }
            LivePlayInfo.PLAY_STATUS_FINISH -> {
                binding.liveStatus.text = "已结束"
                binding.liveStatus.setTextColor(ResourceUtil.getColorRes(context, R.color.white_normal))
                binding.liveStatus.setBackgroundResource(R.drawable.live_status_end)

                binding.liveControl.isSelected = true
                binding.ivPlayCenter.visibility = View.VISIBLE
                binding.liveControl.isClickable = false
                binding.ivPlayCenter.isClickable = false
                binding.animLoading.visibility = View.GONE
            }
        }

        logI(this, "setLiveStatus =  $status")
    }


    private fun setDefin(name: String) {
        binding.defineTv.text = name
    }

    /**
     * While the no-Wi-Fi tips are visible the call returns at once and the loading field keeps its
     * old value.
     */
    fun showLoading(isloading: Boolean) {
        // 如果当前显示了无WIFI提示，就不显示Loading
        if (binding.wifiPlayTipsTv.visibility == View.VISIBLE) {
            return
        }
        loading = isloading
        if (isloading) {
            // A fresh drawable is taken on each call and started only after it is set on the view.
            val loading = ResourceUtil.getLoadingDrawable(context) as AnimationDrawable
            binding.animLoading.setImageDrawable(loading)
            binding.animLoading.visibility = View.VISIBLE
            loading.start()
        } else if (!isloading) {
            binding.animLoading.visibility = View.GONE
        }
    }

    fun setNoVifiVisibile(isShow: Boolean) {
        if (isShow) {
            // This must run before the tips become visible, because once they are, showLoading
            // returns early and the spinner would stay on screen.
            showLoading(false)
            binding.wifiPlayTipsTv.visibility = View.VISIBLE
            binding.nowiffPlayTv.visibility = View.VISIBLE
        } else {
            binding.wifiPlayTipsTv.visibility = View.GONE
            binding.nowiffPlayTv.visibility = View.GONE
        }
    }

    /**
     * For the play button, checked means paused, and the event carries whether to play: checked
     * true sets paused, posts PlayControlEvent(false) and shows the centre play icon.
     */
    override fun onCheckChanged(v: CheckImageView, isChecked: Boolean) {
        when (v.id) {
            R.id.live_control -> {
                LiveRoomState.paused = isChecked
                LiveEventBus.get<PlayControlEvent>("play_control", PlayControlEvent::class.java).post(PlayControlEvent(!isChecked))
                showLoading(false)
                binding.ivPlayCenter.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
            R.id.danma_switch_iv -> {
                // Checked turns danmaku off, and the posted event carries the opposite of isChecked.
                if (isChecked) {
                    LiveRoomState.danmakuOn = false
                    ToastUtils2.showToast(context, "弹幕已经关闭", Toast.LENGTH_LONG)
                } else {
                    LiveRoomState.danmakuOn = true
                    ToastUtils2.showToast(context, "弹幕已经打开", Toast.LENGTH_LONG)
                }
                val event = DanMuSwitchEvent(!isChecked)
                LiveEventBus.get<DanMuSwitchEvent>("danMuSwitch", DanMuSwitchEvent::class.java).post(event)
            }
        }
    }

    /**
     * The view may be null; a null id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.video_back -> {
                // In full screen, Back leaves full screen through changeScreen instead of closing
                // the Activity.
                if (LiveRoomState.isFullScreen) {
                    changeScreen()
                } else {
                    (context as Activity).finish()
                }
            }
            R.id.switch_mode -> {
                changeScreen()
            }
            R.id.edit_fullscreen_tv -> {
                // The popup starts with the current text and writes the edited result back into
                // the same field.
                val chatPopwindow = ChatPopwindow(this, ChatPopwindow.EditResultListener {
                    binding.editFullscreenTv.text = it
                })
                chatPopwindow.show(binding.editFullscreenTv.text.toString())
            }
            R.id.hot_word_tv -> {
                // With no play info, config or hot words, the dialog gets an empty list.
                var hotwords: List<String> = LiveRoomState.playInfo?.config?.hot_words ?: mutableListOf()
                val dialog1 = HotWordDialog1(hotwords)
                // The fragment's dialog exists only once it is shown, so its close is taken from the
                // fragment's end, which follows the dismiss.
                val dismissListener = DismissListener(this)
                dialog1.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) dismissListener.onDismiss(null)
                })
                dialog1.show((context as FragmentActivity).supportFragmentManager, "hotWord")
                // Cancelling the hide keeps the controls up while the dialog is open; the
                // DismissListener above schedules it again.
                removeHideMessages()
            }
            R.id.define_tv -> {
                // The list is built only when players exist; without them nothing opens, yet the
                // pending hide messages are still removed below.
                var definitionListView: DefinitionListView? = null
                if (LiveRoomState.players != null) {
                    definitionListView = DefinitionListView(this, LiveRoomState.currentDefinition, LiveRoomState.players!!)
                }
                definitionListView?.apply {
                    // 180dp wide, as tall as this overlay, and pinned to its top end edge.
                    this.width = DeviceUtils.dip2px(mAnchor.context, 180f)
                    this.height = this@ControllerView.height
                    this.showAtLocation(this@ControllerView, Gravity.TOP or Gravity.END, 0, 0)
                    // The shared static list is created on first use, and the contains check keeps
                    // the same popup from being added twice.
                    if (BasePopupView.mShowPopList == null) BasePopupView.mShowPopList = ArrayList()
                    if (!BasePopupView.mShowPopList.contains(this)) {
                        BasePopupView.mShowPopList.add(this)
                    }
                }
                definitionListView?.setOnDismissListener(PopupWindow.OnDismissListener { scheduleHide() })
                removeHideMessages()
            }
            R.id.danma_setting_iv -> {
                val danmakuSettingPopup = DanmuSettingPopup(this)
                danmakuSettingPopup.showPopup()
            }
            R.id.share_iv -> {
                LiveEventBus.get<DefaultEvent>("live_share", DefaultEvent::class.java).post(DefaultEvent)
                // The tournament id is an empty string when there is no play info.
                ReportManager.reportClick(context, "share", "右上角分享按钮", LiveRoomState.playInfo?.tournament_id ?: "", "3")
            }
            // NO WIFI 播放
            R.id.nowiff_play_tv -> {
                // Hides the tips, marks the room ended and posts the no_wifi_play event.
                setNoVifiVisibile(false)
                LiveRoomState.markEnded()
                LiveEventBus.get("no_wifi_play", EmptyEvent::class.java).post(EmptyEvent())
            }
            R.id.iv_play_center -> {
                // Resets the paused look first, then asks the player to play.
                resetPlayControl()
                LiveEventBus.get<PlayControlEvent>("play_control", PlayControlEvent::class.java).post(PlayControlEvent(true))
            }
        }
    }

    /**
     * Changes only the view and LiveRoomState.paused; no play_control event is posted, so the
     * caller must start playback.
     */
    fun resetPlayControl() {
        binding.liveControl.isSelected = false
        LiveRoomState.paused = false
        binding.ivPlayCenter.visibility = View.GONE
    }

    /**
     * Nested, not inner, so it holds the overlay explicitly; the hot word branch calls it when its
     * dialog fragment is destroyed.
     */
    internal class DismissListener(private val view: ControllerView) : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {
            view.scheduleHide()
        }
    }

    private fun removeHideMessages() {
        handler.apply {
            removeMessages(MSG_VIEW_SHOW)
            removeMessages(MSG_VIEW_HIDE)
            removeMessages(MSG_VIEW_IDLE)
        }
    }

    /**
     * Sets only the button's selected look and leaves LiveRoomState.paused unchanged.
     */
    fun setPlayControlView(isSelect: Boolean) {
        binding.liveControl.isSelected = isSelect
    }

    /**
     * LiveRoomState.isFullScreen is not written here; while not in full screen, the event posted
     * is ChangeScreenEvent(true).
     */
    private fun changeScreen() {
        // The event carries the opposite of live.
        LiveEventBus.get<ChangeScreenEvent>("change_screen", ChangeScreenEvent::class.java).post(ChangeScreenEvent(!LiveRoomState.isFullScreen))
    }

    /**
     * Landscape applies the full layout's constraints to the root, shows the danmaku controls,
     * hides share, and adds the edit and hot word views to the bottom group so they show and hide
     * with it. Portrait removes them again before applying the portrait constraints. Both branches
     * start by showing the controls with an auto-hide, and both end by showing the screenshot and
     * spinner only while loading.
     */
    fun switchLayout(land: Boolean) {
        showControls(false)
        if (land) {
            val set = ConstraintSet()
            set.clone(context, R.layout.control_view_layout_full)
            set.applyTo(this.get(0) as ConstraintLayout)
            binding.danmaSwitchIv.visibility = View.VISIBLE
            binding.danmaSettingIv.visibility = View.VISIBLE
            binding.shareIv.visibility = View.GONE
            bottomGroup.addView(binding.editFullscreenTv)
            bottomGroup.addView(binding.hotWordTv)
        } else {
            binding.danmaSwitchIv.visibility = View.GONE
            binding.danmaSettingIv.visibility = View.GONE
            bottomGroup.removeView(binding.editFullscreenTv)
            bottomGroup.removeView(binding.hotWordTv)
            val portSet = ConstraintSet()
            portSet.clone(context, R.layout.control_view_layout)
            portSet.applyTo(this.get(0) as ConstraintLayout)
        }
        binding.videoScreenshot.visibility = if (!loading) View.GONE else View.VISIBLE
        showLoading(loading)
    }

    /**
     * When visible, the top and bottom bars slide out and HIDE is posted after the top animation's
     * duration. Otherwise the controls are shown with the usual auto-hide. Errors from loading
     * animations are printed and otherwise ignored.
     */
    fun toggleWithAnimation() {
        if (topView.visibility == View.VISIBLE) {
            try {
                val animation = AnimationUtil.loadTopOutAnimation(context)
                val delayMillis = animation.duration
                topView.startAnimation(animation)
                val bottomAnimation = AnimationUtils.loadAnimation(context, R.anim.video_bottom_out)
                bottomAnimation.interpolator = AccelerateInterpolator()
                // Setting the start time to now starts the bottom animation together with the top
                // one.
                bottomAnimation.startTime = AnimationUtils.currentAnimationTimeMillis()
                bottomGroup.startAnimation(bottomAnimation)
                handler.apply {
                    removeMessages(MSG_VIEW_HIDE)
                    sendEmptyMessageDelayed(MSG_VIEW_HIDE, delayMillis)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            showControls(false)
        }
    }

    /**
     * @param alwaysShow true 直播间永远显示 false 一段时间后自动消失
     */
    private fun showControls(alwaysShow: Boolean) {
        // Any pending hide is dropped first. While paused, the bars are not made visible, yet a
        // hide is still scheduled: paused with alwaysShow false shows nothing and hides after 3000
        // ms.
        logI(this, "showContrlView............ alwaysShow = $alwaysShow")
        try {
            handler.apply {
                removeMessages(MSG_VIEW_HIDE)
            }

            if (!LiveRoomState.paused) {
                topView.visibility = View.VISIBLE
                bottomGroup.visibility = View.VISIBLE
                topView.startAnimation(AnimationUtil.loadTopInAnimation(context))
                bottomGroup.startAnimation(AnimationUtil.loadBottomInAnimation(context))
            }

            if (!alwaysShow) {
                scheduleHide()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Removing the earlier HIDE first means the 3000 ms timer restarts from this call, and at most
     * one hide is pending at a time.
     */
    private fun scheduleHide() {
        val msg = handler.obtainMessage()
        msg.what = MSG_VIEW_HIDE
        msg.obj = true
        handler.removeMessages(MSG_VIEW_HIDE)
        handler.sendMessageDelayed(msg, mTimeout)
    }


    // 恢复一些状态
    fun resetState() {
        // This clears only the selected look; LiveRoomState.paused is not reset here. If the tips
        // are still visible, showLoading(false) returns early, but setNoVifiVisibile(true) will
        // have already hidden the spinner.
        setPlayControlView(false)
        showLoading(false)
        setNoVifiVisibile(false)
        binding.videoScreenshot.visibility = View.GONE
    }
}
