/*
 * Draws one home-list game row from a GameInfo: icon, name, zone label, registration countdown and
 * an operation button styled by button_status. bindItem fills every view and sends debounced
 * clicks on the row, the name and the button to the caller's callbacks. bindItem turns the button
 * back on each time, so setDisabledState or setEnabledState must be called after each bind to take
 * effect.
 */
package com.tencent.vesports.business.main.homepage.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.tencent.vesports.R
import com.tencent.vesports.base.DateUtil
import com.tencent.vesports.bean.main.resp.getHomeTournament.GameInfo
import com.tencent.vesports.databinding.ItemHomeMatchListGameItemBinding
import com.tencent.vesports.utils.ImageLoadUtils
import com.tencent.vesports.utils.ViewUtils
import com.tencent.vesports.utils.text.setEndDrawable

/**
 * 游戏项自定义View
 * 封装游戏项的渲染和状态管理逻辑
 */
class GameItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    
    /**
     * Inflated and attached to this FrameLayout once, so a reused widget keeps its old values
     * until bindItem writes over them.
     */
    private var binding: ItemHomeMatchListGameItemBinding = 
        ItemHomeMatchListGameItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    
    fun bindItem(
        item: GameInfo,
        onItemClick: (View, GameInfo) -> Unit,
        onOperationClick: (View, GameInfo) -> Unit
    ) {
        // 使用ImageLoadUtils加载游戏图标
        ImageLoadUtils.loadImage(binding.ivGameLogo, item.game_icon_url, R.drawable.def_game)
        
        // 设置游戏名称
        binding.tvGameName.text = item.game_name
        
        // 获取区服名称 - 优先使用partition_name，fallback到account_limit_name
        val zoneName = when {
            // Only the first entry of the list is shown; a null or empty partition_name falls
            // through to account_limit_name.
            !item.partition_name.isNullOrEmpty() -> item.partition_name[0]
            !item.account_limit_name.isNullOrEmpty() -> item.account_limit_name[0]
            else -> ""
        }
        
        if (zoneName.isEmpty()) {
            ViewUtils.goneView(binding.tvGameZone)
        } else {
            ViewUtils.showView(binding.tvGameZone)
        }
        // The text is set even when the view is gone, which clears stale text left by a previous
        // bind.
        binding.tvGameZone.text = zoneName
        
        // 控制倒计时显示
        if (item.button_status == 1) {
            ViewUtils.showView(binding.tvGameCountdown)
        } else {
            ViewUtils.goneView(binding.tvGameCountdown)
        }
        // updateCountdown only ever hides the view and never shows it, so the countdown appears
        // just for status 1 with time left.
        updateCountdown(item)
        
        // 设置点击监听
        ViewUtils.setDebounceOnClickListener(binding.root) { view: View ->
            onItemClick(view, item)
        }
        
        // 游戏名称点击同样触发条目点击
        ViewUtils.setDebounceOnClickListener(binding.tvGameName) { view: View ->
            onItemClick(view, item)
        }
        
        // 设置操作按钮
        val operationButton = binding.btnGameOperation
        
        // 设置按钮文本
        val buttonText = when (item.button_status) {
            // Any status outside 1 to 4 leaves the button text empty.
            1 -> "立即报名"
            2 -> "观看直播"
            3 -> "订阅直播"
            4 -> "查看详情"
            else -> ""
        }
        operationButton.setText(buttonText)
        operationButton.setTextColor(ContextCompat.getColor(operationButton.context, R.color.white))
        // Setting enabled here undoes an earlier setDisabledState on a recycled view.
        operationButton.isEnabled = true
        
        // 差异化背景样式
        when (item.button_status) {
            // Status 1 uses status_2, statuses 2 and 3 share status_3, and every other status,
            // including 4, uses status_1.
            1 -> {
                // 立即报名
                operationButton.setBackgroundResource(R.color.color_selector_game_status_2)
            }
            2 -> {
                // 观看直播
                operationButton.setBackgroundResource(R.color.color_selector_game_status_3)
            }
            3 -> {
                // 订阅直播
                operationButton.setBackgroundResource(R.color.color_selector_game_status_3)
            }
            else -> {
                // 默认
                operationButton.setBackgroundResource(R.color.color_selector_game_status_1)
            }
        }
        
        // The lambda captures this bind's item, so a rebind replaces the listener and the
        // callbacks get the latest item.
        ViewUtils.setDebounceOnClickListener(operationButton) { view ->
            onOperationClick(view, item)
        }
    }
    
    /**
     * 重置游戏名称样式，清除名称右侧图标
     */
    fun resetGameName() {
        binding.tvGameName.setEndDrawable(0)
    }
    
    /**
     * 设置禁用状态样式
     */
    fun setDisabledState(text: String) {
        binding.btnGameOperation.setDisabledState(text)
    }
    
    /**
     * Unlike bindItem, this always applies status_3 and white text, whatever the bound status is.
     */
    fun setEnabledState(text: String) {
        binding.btnGameOperation.setEnabledState(text)
    }
    
    /**
     * 更新倒计时显示
     */
    fun updateCountdown(item: GameInfo) {
        val countdown = buildCountdownText(item)
        // Null (the deadline has passed) and empty (days, hours and minutes all zero) both hide
        // the view; otherwise only the text changes.
        if (countdown.isNullOrEmpty()) {
            ViewUtils.goneView(binding.tvGameCountdown)
        } else {
            binding.tvGameCountdown.text = countdown
        }
    }

    private fun buildCountdownText(info: GameInfo): SpannedString? {
        val signBeginTime = info.sign_begin_timestamp
        // sign_end_timestamp is taken as seconds; for example 1,700,000,000 becomes
        // 1,700,000,000,000 ms before it is compared with the clock.
        val signEndTime = info.sign_end_timestamp * 1000L  // 转换为毫秒
        val now = System.currentTimeMillis()
        
        // 已过结束时间，不显示倒计时
        if (signEndTime < now) {
            return null
        }
        
        val color = Color.parseColor("#FF8E00") // 橙色字体
        
        val remaining = signEndTime - now  // 距离结束的剩余毫秒数
        
        val days = DateUtil.millisToDays(remaining)
        val hours = DateUtil.millisToHours(remaining)
        val minutes = DateUtil.millisToMinutes(remaining)
        // Units that are zero are skipped, so 2 days, 0 hours and 5 minutes reads as 2天5分.
        val countdownText = buildString {
            if (days > 0) append("${days}天")
            if (hours > 0) append("${hours}时")
            if (minutes > 0) append("${minutes}分")
        }
        
        val builder = SpannableStringBuilder()
        // When days and hours are both zero, the minutes text gets an orange span over its full
        // length; if minutes is zero too, the span is empty.
        if (days > 0 || hours > 0) {
            // 默认字体
            builder.append(countdownText)
        } else {
            // 不足一小时时用指定颜色
            val start = builder.length
            builder.append(countdownText)
            val end = builder.length
            builder.setSpan(
                android.text.style.ForegroundColorSpan(color),
                start,
                end,
                android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return SpannedString(builder)
    }
}
