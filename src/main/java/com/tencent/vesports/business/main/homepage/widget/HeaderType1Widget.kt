/*
 * Header for a tournament with a cover image: setupHeader fills the title, sponsor subtitle,
 * status label and cover from TournamentInfo. setTitle and setSubTitle can change the texts
 * afterwards, and calling setupHeader again writes them back.
 */
package com.tencent.vesports.business.main.homepage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.vesports.R
import com.tencent.vesports.bean.main.resp.getHomeTournament.TournamentInfo
import com.tencent.vesports.databinding.IncludeHomeMatchListType1HeaderBinding
import com.tencent.vesports.utils.ImageLoadUtils

/**
 * 第一种类型赛事头部View
 * 带有封面图片的赛事头部
 */
class HeaderType1Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    
    /**
     * Inflated into this FrameLayout at construction, so the header views exist before setupHeader
     * runs.
     */
    private var binding: IncludeHomeMatchListType1HeaderBinding = 
        IncludeHomeMatchListType1HeaderBinding.inflate(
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
        // The status call below passes true, so pro tournaments outside statuses 0 and 1 show the
        // white arrow; def_head_match is passed as the cover fallback.
        binding.subtitleText.text = tournamentInfo.sponsor.name
        
        // 更新状态信息
        binding.statusText.updateStatus(
            tournamentInfo = tournamentInfo,
            showInteractionEntrance = true
        )
        
        // 使用ImageLoadUtils加载赛事封面图
        ImageLoadUtils.loadImage(
            binding.coverImage,
            tournamentInfo.head_config?.head_image,
            R.mipmap.def_head_match
        )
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
