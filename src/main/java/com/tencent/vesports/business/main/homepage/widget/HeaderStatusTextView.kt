/*
 * Shows a tournament's status label with an optional right arrow, set from TournamentInfo by
 * updateStatus; each header widget calls it with its own showInteractionEntrance flag.
 */
package com.tencent.vesports.business.main.homepage.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.vesports.R
import com.tencent.vesports.bean.main.resp.getHomeTournament.TournamentInfo
import com.tencent.vesports.utils.text.setEndDrawable

/**
 * 赛事状态文本视图
 * 用于显示赛事状态文本和箭头图标
 */
class HeaderStatusTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    companion object {}

    init {
        // The sample text and arrow appear only in the layout editor preview.
        if (isInEditMode) {
            text = "详情"
            setEndDrawable(R.drawable.ic_arrow_right_white_30x30)
        }
    }

    /**
     * 更新赛事状态信息
     * @param tournamentInfo 赛事信息
     * @param showInteractionEntrance 为true且为pro赛事时使用白色箭头，否则使用灰色箭头
     */
    fun updateStatus(
        tournamentInfo: TournamentInfo,
        showInteractionEntrance: Boolean
    ) {
        val showArrow = tournamentInfo.is_pro && showInteractionEntrance
        
        // 设置状态文本
        val statusText = when (tournamentInfo.tournament_status) {
            // Statuses 2, 3 and 5 share one label, and an unknown status gives empty text.
            0, 1 -> "报名未开始"
            2, 3 -> "详情"
            4 -> "比赛结束"
            5 -> "详情"
            else -> ""
        }
        
        // 设置右箭头
        val endDrawableRes = if (tournamentInfo.tournament_status == 0 || tournamentInfo.tournament_status == 1) {
            // Statuses 0 and 1 get no arrow; resource 0 clears the slot.
            0
        } else if (showArrow) {
            R.drawable.ic_arrow_right_white_30x30
        } else {
            R.drawable.ic_arrow_right_gray_30x30
        }
        
        // The arrow goes in the right slot and replaces any drawable set earlier, such as the one
        // from the init preview.
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, endDrawableRes, 0)
        this.text = statusText
    }
}
