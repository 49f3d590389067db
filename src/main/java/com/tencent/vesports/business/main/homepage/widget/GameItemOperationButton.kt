/*
 * Gives the game operation button two preset looks, disabled and enabled, each setting text,
 * background colour, text colour and the enabled flag together. GameItemWidget passes its
 * setDisabledState and setEnabledState calls on to these methods.
 */
package com.tencent.vesports.business.main.homepage.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.tencent.vesports.R
import com.tencent.vesports.widget.round.RoundTextView

/**
 * 游戏操作按钮组件
 * 继承自RoundTextView，负责按钮的样式和状态管理
 */
class GameItemOperationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RoundTextView(context, attrs) {
    
    /**
     * 设置禁用状态样式
     */
    fun setDisabledState(text: String) {
        this.text = text
        // Each state replaces the background bindItem chose for the status with a fixed one.
        setBackgroundResource(R.color.color_selector_game_status_4)
        setTextColor(ContextCompat.getColor(context, R.color.btn_purple_disabled))
        isEnabled = false
    }
    
    /**
     * 设置启用状态样式
     */
    fun setEnabledState(text: String) {
        this.text = text
        setBackgroundResource(R.color.color_selector_game_status_3)
        setTextColor(ContextCompat.getColor(context, R.color.white))
        isEnabled = true
    }
}
