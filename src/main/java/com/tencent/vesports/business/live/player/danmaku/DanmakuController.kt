package com.tencent.vesports.business.live.player.danmaku

import com.tencent.vesports.bean.live.ChatMsgBean
import com.tencent.vesports.business.live.LiveRoomState
import master.flame.danmaku.tga.a.c_2
import master.flame.danmaku.tga.b.a.a.d_2
import master.flame.danmaku.tga.b.a.a.f
import master.flame.danmaku.tga.b.a.g
import master.flame.danmaku.tga.b.a.j
import master.flame.danmaku.tga.b.b.a_2
import master.flame.danmaku.tga.ui.widget.DanmakuSurfaceView

class DanmakuController {
    private var engine: d_2? = null
    private var parserFactory: a_2? = null
    private var surfaceCallback: SurfaceCallback? = null
    private var speed = 0f
    private var mode = 0
    private var alpha = 179
    private val eventListener = DanmakuEventListener()
    /**
     * speed and alpha are only read in createDanmaku, so a change applies to danmaku created
     * afterwards, not to ones already showing.
     */
    fun setDisplayConfig(mode: Int, speed: Float, alpha: Int) {
        // setMode runs only when the mode changes. The field starts at 0, and attachView already
        // puts 20 under key 1, which matches the map setMode(0) builds.
        if (mode != this.mode) {
            this.mode = mode
            setMode(mode)
        }
        this.speed = speed
        this.alpha = alpha
    }

    fun attachView(view: DanmakuSurfaceView?) {
        val hashMap = HashMap<Int, Int>()
        hashMap[1] = 20
        val hashMap2 = HashMap<Int, Boolean>()
        hashMap2[1] = true
        engine = d_2.a()
        engine?.a(false)
        // Any Throwable from the engine setup chain is printed and swallowed, so a view passed in
        // is still attached to a possibly half-configured engine.
        try {
            val currentEngine = engine
            if (currentEngine != null) {
                currentEngine.a(5.0f).d().c().b().a(DanmakuStyle(), eventListener)
                    .a(hashMap).b(hashMap2)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // With a null view only the engine is configured, and parserFactory stays null.
        if (view != null) {
            parserFactory = ParserProvider()
            val surfaceCallback = SurfaceCallback(view)
            this.surfaceCallback = surfaceCallback
            view.setCallback(surfaceCallback)
            view.a(parserFactory, engine)
            view.h()
            view.j()
        }
    }

    fun createDanmaku(chatMsgBean: ChatMsgBean, view: DanmakuSurfaceView?): master.flame.danmaku.tga.b.a.d_2? {
        // Returns null when attachView has not run or engine.t is null. Every following assignment
        // is skipped in that case.
        val danmaku = engine?.t?.b()
        danmaku?.D = true
        // Lifetime is 7000 while live and 5000 otherwise. Types 2 and 4 replace it with 10000.
        danmaku?.u = g(if (LiveRoomState.isLive()) 7000L else 5000L)
        danmaku?.g = -1
        danmaku?.r = 0
        danmaku?.J = alpha
        // The start time is 100 past the view's current time, or 0 with no view.
        danmaku?.a = if (view != null) view.getCurrentTime() + 100L else 0L
        danmaku?.l = speed
        // Types not listed keep the defaults above and never get text set in c.
        when (chatMsgBean.getType()) {
            1 -> {
                danmaku?.r = 0
                if (chatMsgBean.isSelf()) {
                    danmaku?.m = -4354999
                }
                danmaku?.w = false
                danmaku?.c = chatMsgBean.getText()
            }
            2, 4 -> {
                danmaku?.r = 1
                danmaku?.u = g(10000L)
                danmaku?.J = 255
                // A recycled bitmap is left out, so only the text is drawn.
                if (chatMsgBean.getDanmuBitMap() != null && !chatMsgBean.getDanmuBitMap()
                        .isRecycled()
                ) {
                    danmaku?.x = chatMsgBean.getDanmuBitMap()
                }
                danmaku?.O = 1
                // Six leading spaces are added, so "hi" becomes "      hi".
                val format = String.format("      %s", chatMsgBean.getText())
                danmaku?.c = format
                danmaku?.g = chatMsgBean.getTextColor()
                danmaku?.n = -4354999
                danmaku?.o = chatMsgBean.getBaseplateStart()
                danmaku?.p = chatMsgBean.getBaseplateEnd()
            }
            3 -> {
                danmaku?.r = 1
                danmaku?.c = chatMsgBean.getText()
            }
            6 -> {
                danmaku?.r = 1
                danmaku?.c = chatMsgBean.getText()
                danmaku?.O = chatMsgBean.getBgResId()
            }
            7 -> {
                danmaku?.r = 0
                danmaku?.g = chatMsgBean.getTextColor()
                danmaku?.c = chatMsgBean.getText()
            }
        }
        return danmaku
    }

    fun setMode(type: Int) {
        val hashMap = HashMap<Int, Int>()
        // Modes 1 and 2 both use 4 for key 1. They differ only in whether a(false) or a(true) is
        // the last call.
        if (type == 0) {
            hashMap[1] = 20
            engine?.a(true)
            engine?.a(hashMap)
            engine?.a(false)
        } else if (type == 1) {
            hashMap[1] = 4
            engine?.a(hashMap)
            engine?.a(true)
            engine?.a(false)
        } else if (type == 2) {
            hashMap[1] = 4
            engine?.a(hashMap)
            engine?.a(false)
            engine?.a(true)
        }
    }

    fun release() {
        // After detach, later a() callbacks no longer reach the view.
        surfaceCallback?.detach()
        surfaceCallback = null
        parserFactory?.d()
    }

    private class SurfaceCallback(private var view: DanmakuSurfaceView?) : c_2.a_2 {
        override fun a(timer: master.flame.danmaku.tga.b.a.f?) {}

        override fun a() {
            view?.i()
        }

        fun detach() {
            view = null
        }
    }

    private class ParserProvider : a_2() {
        override fun a(): j {
            return f()
        }
    }

    private class DanmakuEventListener : master.flame.danmaku.tga.b.a.a.b_2.a_2() {
        override fun a(danmaku: master.flame.danmaku.tga.b.a.d_2) {
        }

        override fun b(danmaku: master.flame.danmaku.tga.b.a.d_2) {
        }
    }
}
