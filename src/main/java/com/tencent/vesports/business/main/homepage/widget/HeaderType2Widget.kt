/*
 * Header without a cover image: setupHeader fills the title, sponsor subtitle and status label,
 * always passing false so that any arrow shown is gray. hideStatus, setTitle and setSubTitle
 * adjust the header after setup.
 */
package com.tencent.vesports.business.main.homepage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.vesports.bean.main.resp.getHomeTournament.TournamentInfo
import com.tencent.vesports.databinding.IncludeHomeMatchListType2HeaderBinding
import com.tencent.vesports.utils.ViewUtils

/**
 * 第二种类型赛事头部View
 */
class HeaderType2Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    
    /**
     * Inflated into this FrameLayout at construction, before any setup call.
     */
    private val binding: IncludeHomeMatchListType2HeaderBinding = 
        IncludeHomeMatchListType2HeaderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    
    /**
     * 设置头部信息
     * @param tournamentInfo 赛事信息
     */
    fun setupHeader(tournamentInfo: TournamentInfo) {
        binding.titleText.text = tournamentInfo.name
        binding.subtitleText.text = tournamentInfo.sponsor.name
        
        // 更新状态信息
        binding.statusText.updateStatus(
            tournamentInfo = tournamentInfo,
            showInteractionEntrance = false
        )
    }
    
    /**
     * 隐藏状态文字
     */
    fun hideStatus() {
        // setupHeader never changes the status view's visibility, so once hidden it stays hidden
        // through later setupHeader calls.
        ViewUtils.hideView(binding.statusText)
    }
    
    /**
     * 更新标题文字
     */
    fun setTitle(title: String) {
        // Replaces the name set by setupHeader until the next setupHeader call.
        binding.titleText.text = title
    }
    
    /**
     * 更新副标题文字
     */
    fun setSubTitle(subTitle: String) {
        binding.subtitleText.text = subTitle
    }
}
