/*
 * A popup panel lets the viewer set danmaku alpha, text size and position. The init block inflates
 * the layout, binds the controls and restores each one from LiveSettings. After that, the
 * RadioGroup and SeekBar callbacks write each choice to both LiveSettings and the shared
 * LiveRoomState object. After every change, checkSettingChanged posts a DanMuSetEvent built from
 * LiveRoomState on the "danMuSet" bus, and showPopup displays the panel.
 */
package com.tencent.vesports.business.live.control

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.base.LiveSettings
import com.tencent.vesports.base.view.BasePopupView
import com.tencent.vesports.business.live.LiveRoomState
import com.tencent.vesports.business.live.events.DanMuSetEvent
import com.tencent.vesports.utils.DeviceUtils

class DanmuSettingPopup(parent: ViewGroup) : BasePopupView(parent, true, null), RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    private val isFullScreen = true

    private lateinit var sizeGroup: RadioGroup
    private lateinit var positionGroup: RadioGroup
    private lateinit var alphaSeekBar: SeekBar
    private lateinit var alphaValueText: TextView
    private lateinit var position1Button: RadioButton
    private lateinit var position2Button: RadioButton
    private lateinit var position3Button: RadioButton
    private lateinit var size1Button: RadioButton
    private lateinit var size2Button: RadioButton
    private lateinit var size3Button: RadioButton

    init {
        setLayout(R.layout.tga_view_danmu_setting_full_layout)

        // Listeners are attached before the saved values are restored below, so the restore itself
        // runs onCheckedChanged and onProgressChanged, which write the same values back and post a
        // DanMuSetEvent.
        positionGroup = root.findViewById(R.id.rg_dan_mu_position)
        positionGroup.setOnCheckedChangeListener(this)
        sizeGroup = root.findViewById(R.id.rg_dan_mu_size)
        sizeGroup.setOnCheckedChangeListener(this)
        alphaSeekBar = root.findViewById(R.id.sb_dan_mu_alpha)
        alphaSeekBar.setOnSeekBarChangeListener(this)
        alphaValueText = root.findViewById(R.id.tv_dan_mu_alpha_value)

        position1Button = root.findViewById(R.id.danmu_setting_position1)
        position2Button = root.findViewById(R.id.danmu_setting_position2)
        position3Button = root.findViewById(R.id.danmu_setting_position3)
        size1Button = root.findViewById(R.id.danmu_setting_size1)
        size2Button = root.findViewById(R.id.danmu_setting_size2)
        size3Button = root.findViewById(R.id.danmu_setting_size3)

        // The bar works in the raw 0..255 alpha range, the same unit that onStopTrackingTouch
        // stores in LiveSettings and LiveRoomState.danmakuAlpha.
        alphaSeekBar.max = 255
        val currentAlpha = LiveSettings.getDanmuAlpha(mContext)
        alphaSeekBar.progress = currentAlpha
        updateAlphaText(currentAlpha)
        // Only 12, 14 and 16 map to a button, and any other stored size leaves the group
        // unchecked; these values must match the ones set in onCheckedChanged.
        when (LiveSettings.getDanmuSize(mContext)) {
            12 -> size1Button.isChecked = true
            14 -> size2Button.isChecked = true
            16 -> size3Button.isChecked = true
        }
        // Positions 0..2 must match the values onCheckedChanged passes to setPosition; anything
        // else leaves no position button checked.
        when(LiveSettings.getDanmuPosition(mContext)) {
            0 -> position1Button.isChecked = true
            1 -> position2Button.isChecked = true
            2 -> position3Button.isChecked = true
        }

    }

    fun showPopup() {
        if (isFullScreen) {
            // The panel is 260 dp wide, converted to pixels, as tall as the anchor, and shown at
            // offset 0,0.
            val width = DeviceUtils.dip2px(mAnchor.context, 260f)
            show(width, mAnchor.height, 0, 0)
        } else {
            width = mAnchor.width
            height = mAnchor.height
            showAtLocation(mAnchor, Gravity.TOP, 0, 0)
        }
    }

    // Shows the 0..255 alpha as a percentage
    private fun updateAlphaText(progress: Int) {
        // Integer division truncates: progress 128 gives 12800 / 255 = 50, shown as 50%, and 255
        // gives 100%. The percent sign is passed as an argument so it is not read as a format
        // specifier.
        alphaValueText.text = "%d%s".format(progress * 100 / 255, "%")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * This also fires for progress set in code. The event is built from LiveRoomState, which this
     * callback does not update, so during a drag only the label follows the bar.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar == alphaSeekBar) {
            updateAlphaText(progress)
            checkSettingChanged()
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.let {
            if (it == alphaSeekBar) {
                // Alpha is persisted and written to LiveRoomState only when the drag ends, and
                // this must happen before checkSettingChanged so the event carries the new value.
                LiveSettings.setDanmuAlpha(mContext, it.progress)
                LiveRoomState.danmakuAlpha = it.progress
            }
        }
        checkSettingChanged()
    }

    /**
     * The event carries LiveRoomState.danmakuPosition, danmakuTextSize and danmakuAlpha, which the
     * setters below fill with position, size and alpha.
     */
    private fun checkSettingChanged() {
        // Anything that gets the bus with the same "danMuSet" key and DanMuSetEvent type receives
        // this event.
        val mEventHub = LiveEventBus.get("danMuSet", DanMuSetEvent::class.java)
        mEventHub.post(DanMuSetEvent(LiveRoomState.danmakuPosition,LiveRoomState.danmakuTextSize, LiveRoomState.danmakuAlpha) )

    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The ids are distinct across both groups, so one when handles position and size. A
        // cleared group reports -1, matches no branch, and still posts the current state.
        when (checkedId) {
            R.id.danmu_setting_position1 -> {
                setPosition(0, mContext)
            }
            R.id.danmu_setting_position2 -> {
                setPosition(1, mContext)
            }
            R.id.danmu_setting_position3 -> {
                setPosition(2, mContext)
            }
            R.id.danmu_setting_size1 -> {
                setSize(12, mContext)
            }
            R.id.danmu_setting_size2 -> {
                setSize(14, mContext)
            }
            R.id.danmu_setting_size3 -> {
                setSize(16, mContext)
            }
        }
        checkSettingChanged()
    }

    private fun setPosition(position: Int, context: Context?) {
        // With a null context neither LiveRoomState nor LiveSettings changes, but onCheckedChanged
        // still posts the old values.
        context ?: return
        LiveRoomState.danmakuPosition = position
        LiveSettings.setDanmuPosition(context, position)
    }

    private fun setSize(size: Int, context: Context?) {
        context ?: return
        LiveRoomState.danmakuTextSize = size
        LiveSettings.setDanmuSize(context, size)
    }
}
