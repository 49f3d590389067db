/*
 * Keeps one MediaPlayer at a time on its own SurfaceView. startPlayList and play turn an address
 * list into Definitions, report them through onDefinitionList and open the chosen one. open stops
 * the previous player, arms a load timeout and prepares asynchronously. The prepared, error and
 * failure paths each cancel that timeout before calling PlayerCallback. enabled decides whether a
 * prepared player actually plays.
 */
package com.tencent.vesports.business.live.player

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.tencent.vesports.base.LiveSettings
import com.tencent.vesports.bean.live.resp.getPlayAddr.Addr
import com.tencent.vesports.business.live.proxy.LiveProxyManager

/**
 * Plays the live stream of a room on a SurfaceView it puts at the bottom of [container], through the
 * platform MediaPlayer. The stream's definitions come from the play address list; the one the user last
 * chose (LiveSettings) is played, else the first.
 */
class PlayerManager(private val container: ViewGroup, private val callback: PlayerCallback) {

    interface PlayerCallback {
        fun onLoadingChanged(b: Boolean)
        fun onLoadTimeout()
        fun onDefinitionList(currentDefinition: Definition, definitionList: ArrayList<Definition>)
        fun onPrepared()
    }

    /** One definition of the stream: [def] is its key, [defName] and [descP] what the user reads. */
    data class Definition(val def: String, val defName: String, val descP: String, val url: String, val backupUrl: String) {
        constructor(addr: Addr) : this(addr.definition, addr.desc, addr.descP, addr.addr, addr.addr_backup)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val surfaceView = SurfaceView(container.context)
    private var player: MediaPlayer? = null
    private var current: Definition? = null
    private var enabled = true
    private var prepared = false
    private var useProxy = false
    private val timeout = Runnable { callback.onLoadTimeout() }

    init {
        container.addView(surfaceView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            // This covers a surface that appears after open, while open itself attaches a surface
            // that is already valid, so either order gets a display.
            override fun surfaceCreated(holder: SurfaceHolder) { player?.setDisplay(holder) }
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) { player?.setDisplay(null) }
        })
    }

    fun startPlayList(context: Context, addrList: List<Addr>?, xp2p: Boolean) {
        openPreferred(addrList, xp2p, LiveSettings.getDefine(context))
    }

    fun play(context: Context, addrList: List<Addr>?, xp2p: Boolean) {
        val playing = current?.def
        // A definition already playing is kept when the new list still has it: playing "hd" with a
        // list containing "hd" reopens "hd". Otherwise the saved choice applies.
        if (playing != null && addrList.orEmpty().any { it.definition == playing }) openPreferred(addrList, xp2p, playing)
        else startPlayList(context, addrList, xp2p)
    }

    /** Opens the definition keyed [preferred] from the new list, or its first one. */
    private fun openPreferred(addrList: List<Addr>?, xp2p: Boolean, preferred: String) {
        val definitions = ArrayList(addrList.orEmpty().map { Definition(it) })
        // A null or empty list returns before open, so any stream already playing keeps running
        // and no callback fires.
        if (definitions.isEmpty()) return
        // With keys sd, hd and preferred hd, hd is opened; with preferred uhd, no key matches and
        // sd is opened.
        val chosen = definitions.firstOrNull { it.def == preferred } ?: definitions[0]
        useProxy = xp2p
        callback.onDefinitionList(chosen, definitions)
        open(chosen)
    }

    fun switchDefinition(context: Context, definition: Definition) {
        // Saving the key makes later startPlayList calls open this definition first.
        LiveSettings.setDefine(context, definition.def)
        open(definition)
    }

    fun stop() {
        // Removing the timeout stops a load that has been stopped from reporting a timeout later.
        handler.removeCallbacks(timeout)
        prepared = false
        player?.release()
        player = null
    }

    fun disable() {
        enabled = false
        // A player still preparing is not touched here; its prepared listener checks enabled and
        // does not start.
        player?.takeIf { it.isPlaying }?.pause()
    }

    fun enable() {
        enabled = true
        // An unprepared player starts later in its prepared listener, which will then see enabled
        // as true.
        if (prepared) player?.start()
    }

    fun release() {
        stop()
        current = null
        container.removeView(surfaceView)
    }

    private fun open(definition: Definition) {
        stop()
        current = definition
        // The proxy is used only for xp2p lists, and a null instance falls back to the plain
        // address.
        val url = if (useProxy) LiveProxyManager.getInstance()?.proxyUrl(definition.url) ?: definition.url else definition.url
        callback.onLoadingChanged(true)
        handler.postDelayed(timeout, LOAD_TIMEOUT_MS)
        player = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build())
            if (surfaceView.holder.surface?.isValid == true) setDisplay(surfaceView.holder)
            setOnPreparedListener {
                prepared = true
                handler.removeCallbacks(timeout)
                callback.onLoadingChanged(false)
                callback.onPrepared()
                if (enabled) it.start()
            }
            setOnErrorListener { _, _, _ ->
                prepared = false
                handler.removeCallbacks(timeout)
                callback.onLoadTimeout()
                // Returning true marks the error as handled, so MediaPlayer does not also call an
                // OnCompletionListener.
                true
            }
            try {
                setDataSource(url)
                prepareAsync()
            } catch (e: Exception) {
                handler.removeCallbacks(timeout)
                callback.onLoadTimeout()
            }
        }
    }

    companion object {
        private const val LOAD_TIMEOUT_MS = 15_000L
    }
}
