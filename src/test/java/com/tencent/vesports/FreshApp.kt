/*
 * JUnit rule that resets JVM-wide statics of the app and its libraries around each test, reaching
 * private fields by reflection. before points the router at the current Application and zeroes the
 * tap debounce. after empties the event bus map and FileProvider's cache, then zeroes the debounce
 * again.
 */
package com.tencent.vesports

import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * Each test starts the app as a new process would: Robolectric gives each test a new Application, but
 * statics of the app and its libraries stay in the one JVM. Every test class takes this rule.
 */
class FreshApp : ExternalResource() {
    /** ARouter keeps the run's first Application and starts screens on it: it is pointed at this test's one. */
    override fun before() {
        // The field is static, so it is set on a null receiver; a missing class or field throws
        // here and fails the test before it runs.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // Without this reset, a tap time taken on an earlier test's clock could make the app
        // ignore this test's first taps.
        lastTap.setLong(null, 0L)
    }

    /**
     * The event bus is emptied: otherwise each earlier Application's session-invalid observer (each signs out,
     * posting account/logout with whatever session is current then) and earlier screens still hear events.
     * FileProvider's cached roots point into the test's own directories, which the next test doesn't share.
     */
    override fun after() {
        val bus = Class.forName("com.jeremyliao.liveeventbus.core.LiveEventBusCore").let { core ->
            core.getDeclaredField("bus").apply { isAccessible = true }.get(core.getMethod("get").invoke(null))
        }
        (bus as MutableMap<*, *>).clear()
        val cache = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache").apply { isAccessible = true }
        // The map is cleared while holding its own monitor, so a reader locking the same object
        // never sees it half-emptied.
        synchronized(cache.get(null)) { (cache.get(null) as MutableMap<*, *>).clear() }
        lastTap.setLong(null, 0L)
    }

    /** The app's tap debounce keeps its last tap's time in a static, while each test's clock starts again. */
    private val lastTap = Class.forName("com.tencent.vesports.utils.ViewUtilsKt").getDeclaredField("lastClickTime")
        .apply { isAccessible = true }
}
