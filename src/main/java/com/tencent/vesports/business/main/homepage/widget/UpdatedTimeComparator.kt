/*
 * Orders GameInfo by updated_time, larger values first; passing right before left to compareValues
 * is what reverses the natural order.
 */
package com.tencent.vesports.business.main.homepage.widget

import com.tencent.vesports.bean.main.resp.getHomeTournament.GameInfo

/**
 * 直播位按更新时间倒序排序
 */
internal class UpdatedTimeComparator : Comparator<GameInfo> {

    override fun compare(left: GameInfo, right: GameInfo): Int {
        return compareValues(right.updated_time, left.updated_time)
    }

}
