/*
 * Hosts video playback plus a danmaku overlay, turning bus events into player and danmaku actions.
 * The constructor subscribes to five channels, with each observer tied to the lifecycle of the
 * hosting FragmentActivity. It then builds a PlayerManager with this view as its callback and adds
 * a DanmakuSurfaceView, hidden at first. Player callbacks write definition state into
 * LiveRoomState and forward loading and prepared signals to LivePlayingActivity, so the context
 * must be that activity. The owner drives onResume, onStop and onDestroy to enable, pause and
 * release playback and danmaku.
 */
package com.tencent.vesports.business.live.player

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.base.ResourceUtil
import com.tencent.vesports.bean.live.ChatMsgBean
import com.tencent.vesports.business.live.LivePlayingActivity
import com.tencent.vesports.business.live.LiveRoomState
import com.tencent.vesports.business.live.events.ChatMsgEvent
import com.tencent.vesports.business.live.events.ControlEvent
import com.tencent.vesports.business.live.events.DanMuSetEvent
import com.tencent.vesports.business.live.events.DanMuSwitchEvent
import com.tencent.vesports.business.live.events.DefineEvent
import com.tencent.vesports.business.live.events.VideoAddressChangeEvent
import com.tencent.vesports.business.live.player.danmaku.DanmakuController
import com.tencent.vesports.logger.logD
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.utils.DeviceUtils
import com.tencent.vesports.utils.ToastUtils2
import master.flame.danmaku.tga.ui.widget.DanmakuSurfaceView

class VideoPlayView : FrameLayout, PlayerManager.PlayerCallback {


    private var danmakuView: DanmakuSurfaceView? = null

    private var danmakuController: DanmakuController? = null

    lateinit var tvkPlayerManager: PlayerManager

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        // The cast fails for any context that is not a FragmentActivity; later observers reuse the
        // same context as their lifecycle owner.
        LiveEventBus.get("chatMsg", ChatMsgEvent::class.java)
            .observe(context as FragmentActivity, Observer {
                showChatDanmaku(it.chatMsgBean)
            })
        // An xp2p_switch of exactly 1 passes true to startPlayList; any other value passes false.
        LiveEventBus.get("video_play", VideoAddressChangeEvent::class.java)
            .observe(context, Observer {
                tvkPlayerManager.startPlayList(
                    context,
                    it.playAddrRes.addr_list,
                    it.playAddrRes.xp2p_switch == 1
                )
            })
        LiveEventBus.get("changeVideoDef", DefineEvent::class.java)
            .observe(context, Observer {
                // Shared state is updated before the player switches, so other readers of
                // LiveRoomState see the new definition right away.
                LiveRoomState.currentDefinition = it.def.def
                tvkPlayerManager.switchDefinition(context, it.def)
                // The span below assumes the name starts at character 8 of the formatted text; for
                // a name of length 2 it colours indices 8 and 9 only.
                val builder = SpannableStringBuilder(
                    String.format(
                        ResourceUtil.getStringRes(context, R.string.tga_switch_definition),
                        it.def.defName
                    )
                )
                // Highlight the definition name inserted into the message
                builder.setSpan(
                    ForegroundColorSpan(ResourceUtil.getColorRes(context, R.color.tga_color_c8)),
                    8,
                    it.def.defName.length + 8,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                ToastUtils2.show(
                    context,
                    builder
                    ,0
                )
            })

        LiveEventBus.get("danMuSwitch", DanMuSwitchEvent::class.java)
            .observe(context, Observer {
                logE("setDanmuVisibility", "it.switch = ${it.switch}")
                setDanmuVisibility(it.switch)
            })
        LiveEventBus.get("danMuSet", DanMuSetEvent::class.java)
            .observe(context, Observer {
                updateDanmakuConfig()
            })

        // this is passed twice, and the second one is the PlayerManager.PlayerCallback whose
        // overrides follow below.
        tvkPlayerManager = PlayerManager(this, this)

        // -1 fills the parent in both directions; the overlay is then inset 40dp top and bottom,
        // which is 80px each at density 2.
        val lp = LayoutParams(-1, -1)
        lp.bottomMargin = DeviceUtils.dip2px(context, 40f)
        lp.topMargin = lp.bottomMargin
        //////////////init danmu////////////////
        danmakuView = DanmakuSurfaceView(context)
        addView(danmakuView, 1, lp)

        danmakuController = DanmakuController()
        danmakuController?.attachView(danmakuView)
        // Only hides the view; the later danMuSwitch events and onResume decide whether drawing
        // actually starts.
        setDanmuVisible(View.GONE)
        // Applies the current LiveRoomState text settings once at creation; later changes arrive
        // through the danMuSet observer.
        updateDanmakuConfig()
    }

    override fun onLoadingChanged(b: Boolean) {

        logI(this, "VideoPlayView videoLoad $b")
        (context as LivePlayingActivity).onLoadingChanged(b)
    }

    override fun onLoadTimeout() {
        logI(this, "VideoPlayView videoNetStatus 3")
    }

    /**
     * Stores the reported current definition and the full list in LiveRoomState, then broadcasts
     * the current name on control_event.
     */
    override fun onDefinitionList(currentDefinition: PlayerManager.Definition, definitionList: ArrayList<PlayerManager.Definition>) {
        logI(this, "VideoPlayView videoNetInfoUpdate ${currentDefinition.defName}")
        LiveRoomState.currentDefinition = currentDefinition.def
        LiveRoomState.players = definitionList
        LiveEventBus.get("control_event", ControlEvent::class.java)
            .post(ControlEvent(currentDefinition.defName))

    }

    override fun onPrepared() {
        logI(this, "VideoPlayView videoPrepared ....")
        (context as LivePlayingActivity).resetControls()
    }

    /**
     * Only toggles view visibility through setDanmuVisible; whether drawing resumes still depends
     * on LiveRoomState.danmakuOn.
     */
    fun setDanmuEnabled(enabled: Boolean) {
        if (enabled) {
            setDanmuVisible(View.VISIBLE)
        } else {
            setDanmuVisible(View.GONE)
        }
    }

    /**
     * Disables the player, then clears and pauses danmaku; onResume reverses both steps.
     */
    fun onStop() {
        tvkPlayerManager.disable()
        setDanmuVisibility(false)
    }

    fun onResume() {
        tvkPlayerManager.enable()
        // Danmaku restart only when in full screen with danmakuOn true; in any other state they
        // stay cleared and paused.
        setDanmuVisibility(if (LiveRoomState.isFullScreen) LiveRoomState.danmakuOn else false)
    }

    fun onDestroy() {
        // Releases the controller, then the surface it was attached to, then the player.
        danmakuController?.release()
        danmakuView?.release()
        tvkPlayerManager.release()
    }

    private fun showChatDanmaku(bean: ChatMsgBean) {
        try {
            // A null result from createDanmaku adds nothing; any throwable from building or adding
            // is logged and not rethrown.
            val danmu = danmakuController?.createDanmaku(bean, danmakuView)
            logI(this, "VideoPlayView videoNetStatus $danmu")
            if (danmu != null) {
                danmakuView?.addDanmaku(danmu)

            }
        } catch (e: Throwable) {
            e.printStackTrace()
            logE(this, "VideoPlayView ${e.message}")
        }
    }

    private fun setDanmuVisibility(show: Boolean) {

        logD(this, "setDanmuVisibility show==${show}    ${danmakuView?.isPrepared()}")
        try {
            // A show request does nothing unless isPrepared() returns true. A hide request always runs.
            if (show && danmakuView?.isPrepared() == true) {
                danmakuView?.start(0L)
                // setMode is queued on the view's message queue and runs after start(0L) returns,
                // so its own catch is needed because the outer handler has already exited by then.
                post {
                    try {
                        danmakuController?.setMode(LiveRoomState.danmakuPosition)
                    } catch (t: Throwable){
                        logE("setDanmuVisibility","error  ${t.message}")
                    }

                }
            } else if (!show) {
                logE("setDanmuVisibility", "hideAndPauseDrawTask")
                // The inner catch lets hideAndPauseDrawTask() still run when clearDanmakusOnScreen() throws.
                try {

                    danmakuView?.clearDanmakusOnScreen()
                }catch (t : Throwable){
                    logE(this,"clearDanma exception == ${t.message}")
                    t.printStackTrace()
                }
                danmakuView?.hideAndPauseDrawTask()
            }
        } catch (e: Throwable) {
            logE("setDanmuVisibility", "setDanmuVisibility error ${e.message}")
            e.printStackTrace()
        }
    }


    /**
     * danmakuTextSize is in dp and converted to px, so 10 becomes 20f at density 2.
     */
    private fun updateDanmakuConfig() {
        // Reads position, text size and alpha from LiveRoomState on each call, so it must run
        // again after any of them changes.
        danmakuController?.setDisplayConfig(
            LiveRoomState.danmakuPosition, DeviceUtils.dip2px(
                context,
                LiveRoomState.danmakuTextSize.toFloat()
            ).toFloat(), LiveRoomState.danmakuAlpha
        )
    }

    fun setDanmuVisible(visible: Int) {

        try {
            // A VISIBLE request leaves danmaku running only when LiveRoomState.danmakuOn is true.
            if (visible == View.VISIBLE) {
                // showAndResumeDrawTask(null) runs even when danmakuOn is false; the check below
                // then clears and pauses drawing again.
                danmakuView?.showAndResumeDrawTask(null)
            } else {
                danmakuView?.hide()
            }
            if (visible == View.VISIBLE && !LiveRoomState.danmakuOn) {
                setDanmuVisibility(false)
            }
        } catch (e: Throwable) {
            // Failures are only logged, so the view may be left partly shown or hidden.
            e.printStackTrace()
            logE("setDanmuVisible", "visible == $visible   danMuSwitch = ${LiveRoomState.danmakuOn}")
        }
    }
}
