/*
 * Builds a danmaku rendering context for a live-room surface view and turns chat messages into
 * danmaku items drawn on it. attachView must run first: it creates the context, gives the view an
 * empty parser, and installs a callback that starts the view once it reports prepared. Until then,
 * createDanmaku returns null and setMode changes nothing. setDisplayConfig stores the alpha and
 * speed that later danmaku copy, and reapplies the line and merging settings only when the mode
 * changes. release stops the callback from starting the view and releases the parser.
 */
package com.tencent.vesports.business.live.player.danmaku

import com.tencent.vesports.bean.live.ChatMsgBean
import com.tencent.vesports.business.live.LiveRoomState
import master.flame.danmaku.tga.controller.DrawHandler
import master.flame.danmaku.tga.danmaku.model.android.DanmakuContext
import master.flame.danmaku.tga.danmaku.model.android.Danmakus
import master.flame.danmaku.tga.danmaku.model.Duration
import master.flame.danmaku.tga.danmaku.model.IDanmakus
import master.flame.danmaku.tga.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.tga.ui.widget.DanmakuSurfaceView

class DanmakuController {
    private var engine: DanmakuContext? = null
    private var parserFactory: BaseDanmakuParser? = null
    private var surfaceCallback: SurfaceCallback? = null
    /**
     * Copied into each new danmaku's textSize. It stays 0 until setDisplayConfig runs.
     */
    private var speed = 0f
    /**
     * Starts at 0, so setDisplayConfig(0, ...) skips setMode. attachView already applies the same
     * key-1 limit of 20 that mode 0 sets.
     */
    private var mode = 0
    /**
     * Default alpha for created danmaku. Types 2 and 4 override it with 255.
     */
    private var alpha = 179
    private val eventListener = DanmakuEventListener()
    fun setDisplayConfig(mode: Int, speed: Float, alpha: Int) {
        // The new mode is recorded even when the context does not exist yet. A later call with the
        // same mode then does not reapply it.
        if (mode != this.mode) {
            this.mode = mode
            setMode(mode)
        }
        // Affects only danmaku created afterwards. Existing items keep the values they copied.
        this.speed = speed
        this.alpha = alpha
    }

    fun attachView(view: DanmakuSurfaceView?) {
        // Both maps use key 1: a line limit of 20 and overlap prevention set to true.
        val hashMap = HashMap<Int, Int>()
        hashMap[1] = 20
        val hashMap2 = HashMap<Int, Boolean>()
        hashMap2[1] = true
        // Each call replaces any previous context with a fresh one.
        engine = DanmakuContext.create()
        engine?.setDuplicateMergingEnabled(false)
        // Any Throwable from the chained setters is printed and swallowed. The view is still
        // prepared with the context as configured up to that point.
        try {
            val currentEngine = engine
            if (currentEngine != null) {
                currentEngine.setStrokeWidth(5.0f).setFTDanmakuVisibility(false).setFBDanmakuVisibility(false).setSpecialDanmakuVisibility(false).setCacheStuffer(DanmakuStyle(), eventListener)
                    .setMaximumLines(hashMap).preventOverlapping(hashMap2)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // With a null view, the context is still created, so createDanmaku works, but no parser or
        // callback is installed.
        if (view != null) {
            parserFactory = ParserProvider()
            val surfaceCallback = SurfaceCallback(view)
            this.surfaceCallback = surfaceCallback
            view.setCallback(surfaceCallback)
            // The parser yields an empty Danmakus, so the view starts with no items and only
            // receives what is added later.
            view.prepare(parserFactory, engine)
            view.showFPS(false)
            view.enableDanmakuDrawingCache(true)
        }
    }

    fun createDanmaku(chatMsgBean: ChatMsgBean, view: DanmakuSurfaceView?): master.flame.danmaku.tga.danmaku.model.BaseDanmaku? {
        // Returns null when attachView has not run. Every following assignment is skipped in that
        // case.
        val danmaku = engine?.mDanmakuFactory?.createDanmaku()
        danmaku?.isLive = true
        // 7000 ms in full screen, otherwise 5000 ms. Types 2 and 4 override this with 10000 ms.
        danmaku?.duration = Duration(if (LiveRoomState.isFullScreen) 7000L else 5000L)
        danmaku?.textColor = -1
        danmaku?.priority = 0
        danmaku?.alpha = alpha
        // Schedules the item 100 ms after the view's current time, for example 12000 gives 12100.
        // A null view gives 0.
        danmaku?.time = if (view != null) view.getCurrentTime() + 100L else 0L
        danmaku?.textSize = speed
        // Types not listed keep the defaults above and never get text set.
        when (chatMsgBean.type) {
            1 -> {
                danmaku?.priority = 0
                if (chatMsgBean.isSelf) {
                    danmaku?.borderColor = -4354999
                }
                danmaku?.isGuest = false
                danmaku?.text = chatMsgBean.text
            }
            2, 4 -> {
                danmaku?.priority = 1
                danmaku?.duration = Duration(10000L)
                danmaku?.alpha = 255
                // The bitmap is attached only when present and not recycled. Otherwise the item
                // has no bitmap.
                if (chatMsgBean.danmuBitMap != null && !chatMsgBean.danmuBitMap
                        .isRecycled()
                ) {
                    danmaku?.bitmap = chatMsgBean.danmuBitMap
                }
                danmaku?.backgroundStyle = 1
                // Prefixes six spaces, so "gg" becomes "      gg".
                val format = String.format("      %s", chatMsgBean.text)
                danmaku?.text = format
                danmaku?.textColor = chatMsgBean.textColor
                danmaku?.textShadowColor = -4354999
                danmaku?.gradientStartColor = chatMsgBean.baseplateStart
                danmaku?.gradientEndColor = chatMsgBean.baseplateEnd
            }
            3 -> {
                danmaku?.priority = 1
                danmaku?.text = chatMsgBean.text
            }
            6 -> {
                danmaku?.priority = 1
                danmaku?.text = chatMsgBean.text
                danmaku?.backgroundStyle = chatMsgBean.bgResId
            }
            7 -> {
                danmaku?.priority = 0
                danmaku?.textColor = chatMsgBean.textColor
                danmaku?.text = chatMsgBean.text
            }
        }
        return danmaku
    }

    /**
     * Types other than 0, 1 and 2 leave the context untouched.
     */
    fun setMode(type: Int) {
        val hashMap = HashMap<Int, Int>()
        // Modes 1 and 2 both use 4 for key 1. They differ only in whether
        // setDuplicateMergingEnabled(false) or (true) is the last call.
        if (type == 0) {
            hashMap[1] = 20
            engine?.setDuplicateMergingEnabled(true)
            engine?.setMaximumLines(hashMap)
            engine?.setDuplicateMergingEnabled(false)
        } else if (type == 1) {
            hashMap[1] = 4
            engine?.setMaximumLines(hashMap)
            engine?.setDuplicateMergingEnabled(true)
            engine?.setDuplicateMergingEnabled(false)
        } else if (type == 2) {
            hashMap[1] = 4
            engine?.setMaximumLines(hashMap)
            engine?.setDuplicateMergingEnabled(false)
            engine?.setDuplicateMergingEnabled(true)
        }
    }

    fun release() {
        // After detach, later prepared() callbacks no longer reach the view.
        surfaceCallback?.detach()
        surfaceCallback = null
        // The context and parser references stay set. A new attachView replaces both.
        parserFactory?.release()
    }

    /**
     * Holds the view only so that prepared can start it. detach clears it.
     */
    private class SurfaceCallback(private var view: DanmakuSurfaceView?) : DrawHandler.Callback {
        override fun updateTimer(timer: master.flame.danmaku.tga.danmaku.model.DanmakuTimer?) {}

        override fun prepared() {
            view?.start()
        }

        fun detach() {
            view = null
        }
    }

    private class ParserProvider : BaseDanmakuParser() {
        override fun parse(): IDanmakus {
            return Danmakus()
        }
    }

    /**
     * Both hooks are empty. The instance is passed to setCacheStuffer together with DanmakuStyle.
     */
    private class DanmakuEventListener : master.flame.danmaku.tga.danmaku.model.android.BaseCacheStuffer.Proxy() {
        override fun prepareDrawing(danmaku: master.flame.danmaku.tga.danmaku.model.BaseDanmaku) {
        }

        override fun releaseResource(danmaku: master.flame.danmaku.tga.danmaku.model.BaseDanmaku) {
        }
    }
}
