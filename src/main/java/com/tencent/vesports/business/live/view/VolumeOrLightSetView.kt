/*
 * Changes stream volume or screen brightness when the user drags vertically over the player root
 * view, and shows this view as a brief level indicator. attachTo puts a GestureDetector on the
 * root view. Its listener picks a mode in onDown from the left or right half of the screen. In
 * onScroll it applies the new level and calls showVolume or showBrightness, which fill the
 * progress bar and reveal the overlay. showOverlay hides the overlay 1000 ms after the last
 * update. Double taps post a "change_screen" request, and confirmed single taps are passed on as
 * clicks on the root view.
 */
package com.tencent.vesports.business.live.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.base.ResourceUtil
import com.tencent.vesports.business.live.LiveRoomState
import com.tencent.vesports.business.live.events.ChangeScreenEvent
import com.tencent.vesports.logger.logI
import com.tencent.vesports.utils.DeviceUtils

class VolumeOrLightSetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * This holds -1 and is never assigned, so the getter below takes its lookup branch on
         * every access.
         */
        private val cachedMaxBrightness = -1

        /**
         * Looks up the platform integer config_screenBrightnessSettingMaximum by name, and returns
         * 255 when the id is 0 or the lookup throws.
         */
        val maxBrightness: Int
            get() {
                if (cachedMaxBrightness == -1) {
                    try {
                        val resources = Resources.getSystem()
                        val resourceId = resources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android")
                        if (resourceId != 0) {
                            return resources.getInteger(resourceId)
                        }
                    } catch (ignore: Throwable) {
                    }
                }
                return 255
            }

        /**
         * brit is a 0–100 percentage from onScroll; it is written straight into the progress bar.
         */
        private fun showBrightness(view: VolumeOrLightSetView, brit: Int) {
            view.progressBar.progress = brit
            view.titleView.text = ResourceUtil.getStringRes(view.context, R.string.tga_title_brightness)
            view.tipsView.visibility = View.GONE
            view.progressBar.visibility = View.VISIBLE
            view.iconView.setImageResource(R.drawable.brightness_w)
            view.showOverlay()
        }

        private fun showVolume(view: VolumeOrLightSetView, volume: Int) {
            view.titleView.text = ResourceUtil.getStringRes(view.context, R.string.tga_title_volume)
            view.progressBar.progress = volume
            // A volume of 0 switches to the muted icon and replaces the bar with the tips text.
            if (volume > 0) {
                view.iconView.setImageResource(R.drawable.volume_on_w)
                view.tipsView.visibility = View.GONE
                view.progressBar.visibility = View.VISIBLE
            } else {
                view.iconView.setImageResource(R.drawable.volume_off_w)
                view.tipsView.visibility = View.VISIBLE
                view.progressBar.visibility = View.GONE
                view.tipsView.text = ResourceUtil.getStringRes(view.context, R.string.tga_tips_volume)
            }
            view.showOverlay()
        }
    }

    private val titleView: TextView
    private val iconView: ImageView
    private val progressBar: ProgressBar
    private val tipsView: TextView
    /**
     * One shared instance lets showOverlay cancel the pending hide before posting it again.
     */
    private val hideRunnable = HideViewRunnable(this)
    private var gestureListener: VolumeBrightnessGestureListener? = null

    init {
        ResourceUtil.inflateGestureControl(context, this)
        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.iv_center)
        progressBar = findViewById(R.id.pb)
        tipsView = findViewById(R.id.tips)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun attachTo(playRootView: View) {
        // The listener is built once and reused if attachTo is called again, but each call
        // installs a new detector and touch listener on the root view.
        if (gestureListener == null) {
            gestureListener = VolumeBrightnessGestureListener(
                    playRootView,
                    { showBrightness(this, it) },
                    { showVolume(this, it) }
            )
        }
        val detector = GestureDetector(playRootView.context, gestureListener)
        // With long press off, a finger that rests before dragging still produces onScroll events.
        detector.setIsLongpressEnabled(false)
        playRootView.setOnTouchListener { _, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    performClick()
                }
            }
            // The detector's result is the touch listener's return value. Because onDown always
            // returns true, the root view receives the whole gesture.
            detector.onTouchEvent(event)
        }
    }

    private fun showOverlay() {
        // Each update restarts the 1000 ms countdown, so the overlay stays up during a drag and
        // hides one second after the last change.
        removeCallbacks(hideRunnable)
        visibility = View.VISIBLE
        postDelayed(hideRunnable, 1000)
    }

    private class VolumeBrightnessGestureListener(private val playRoot: View,
                                                  private val onBrightnessGesture: (value: Int) -> Unit,
                                                  private val onVolumeGesture: (value: Int) -> Unit) : GestureDetector.SimpleOnGestureListener() {

        /**
         * 0 means no adjustment, 1 means volume and 2 means brightness; onDown sets it and
         * onScroll reads it.
         */
        private var gestureMode = 0
        private var screenWidth = 0
        private var screenHeight = 0
        private val edgeMarginPx: Int
        private var startBrightness = -1f
        private var startVolume = 0
        private val audioManager: AudioManager
        private val windowParams: WindowManager.LayoutParams
        private val maxVolume: Int

        init {
            screenWidth = DeviceUtils.getScreenWidth(playRoot.context)
            // The smaller screen dimension is used as the drag height, which in landscape full
            // screen is the visible height.
            screenHeight = DeviceUtils.getScreenMinSize(playRoot.context)
            edgeMarginPx = DeviceUtils.dip2px(playRoot.context, 20f)
            audioManager = playRoot.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val window = (this.playRoot.context as Activity).window
            // This attributes object is changed in onScroll and then assigned back to the window.
            windowParams = window.attributes
        }


        override fun onDown(e: MotionEvent): Boolean {
            // Mode is reset first, so a gesture that starts while paused, outside full screen or
            // near the top edge changes nothing.
            gestureMode = 0
            if (LiveRoomState.paused || !LiveRoomState.isFullScreen) {
                return true
            }
            if (e.y < edgeMarginPx) {
                return true
            }
            // Left half selects brightness and right half selects volume; on a 1920 px wide
            // screen, a touch at x = 800 selects brightness.
            gestureMode = if (e.x < screenWidth / 2) {
                2
            } else {
                1
            }
            if (gestureMode == 1) {
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            } else {
                startBrightness = windowParams.screenBrightness
                logI("brightness == $startBrightness")
                // A value of -1f means the window sets no brightness of its own, so the start
                // value comes from the system setting scaled to 0..1; for example, 128 with a
                // maximum of 255 gives about 0.50.
                if (startBrightness == -1f) {
                    startBrightness = (Settings.System.getInt(playRoot.context.contentResolver,
                            Settings.System.SCREEN_BRIGHTNESS,
                            maxBrightness).toFloat()
                            / maxBrightness.toFloat())
                    logI("system brightness == $startBrightness")
                }
            }
            return true
        }


        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (gestureMode == 1) {
                // value is pixels per volume step. e1 is the down event, so the drag counts from
                // the gesture start rather than from the last move: with a height of 1080 and a
                // maximum of 15 a step is 72 px, and dragging up 144 px from volume 5 requests 7.
                val value = screenHeight / maxVolume
                val newVolume = ((e1.y - e2.y) / value + startVolume).toInt()
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0)
                logI("onVolumeGesture: value = $value")
                logI("onVolumeGesture: newVolume = $newVolume")
                // Scaled to a percentage for the bar: 7 of 15 gives 46.
                val newVolumeValue = (newVolume.toFloat() / maxVolume.toFloat() * 100).toInt()
                onVolumeGesture(newVolumeValue)
                return true
            } else if (gestureMode == 2) {
                // A drag over the full height moves brightness by 1.0: starting at 0.5 and
                // dragging up 270 px on 1080 gives 0.75. The result is clamped to 0..1.
                var newBrightness = (e1.y - e2.y) / screenHeight + startBrightness
                if (newBrightness < 0) {
                    newBrightness = 0f
                } else if (newBrightness > 1) {
                    newBrightness = 1f
                }
                windowParams.screenBrightness = newBrightness
                val window = (playRoot.context as Activity).window
                // Assigning the attributes back to the window is what applies the new brightness.
                window.attributes = windowParams
                val newValue = (newBrightness * 100).toInt()
                onBrightnessGesture(newValue)
                logI("onBrightnessGesture: newBrightness = $newBrightness")
                return true
            }
            return false
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            if (LiveRoomState.paused) {
                return false
            }
            // Requests the opposite of the current live screen mode. Ignored while paused.
            LiveEventBus.get("change_screen", ChangeScreenEvent::class.java).post(ChangeScreenEvent(!LiveRoomState.isFullScreen))
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            // This fires only for a tap that is not part of a double tap, and hands it to the root
            // view's own click handling.
            return playRoot.performClick()
        }
    }

    private class HideViewRunnable(private val target: View) : Runnable {
        override fun run() {
            // Runs 1000 ms after the latest showOverlay call, unless a newer call cancels it
            // first.
            target.visibility = View.GONE
        }
    }
}
