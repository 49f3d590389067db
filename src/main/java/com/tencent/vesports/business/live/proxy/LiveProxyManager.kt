/*
 * Keeps one lazily created proxy instance behind a lock, and PlayerManager passes stream addresses
 * through its proxyUrl, which returns them unchanged. release drops the instance, so the next
 * getInstance builds a new one.
 */
package com.tencent.vesports.business.live.proxy

/**
 * The live room's stream proxy (peer-to-peer delivery when the play address allows it). No peer-to-peer
 * engine can be had in this build: the proxy hands each stream address on as it is, and reset, pause and
 * resume have no transfer to act on.
 */
class LiveProxyManager private constructor() {

    fun proxyUrl(url: String): String = url

    fun reset() {}

    fun pause() {}

    fun resume() {}

    companion object {
        private var instance: LiveProxyManager? = null

        @Synchronized
        fun getInstance(): LiveProxyManager? {
            if (instance == null) instance = LiveProxyManager()
            return instance
        }

        @Synchronized
        fun release() {
            instance = null
        }
    }
}
