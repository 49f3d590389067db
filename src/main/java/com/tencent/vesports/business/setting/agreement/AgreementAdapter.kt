/*
 * Binds each agreement record to a list row. The row shows a title built from the record's type
 * and its creation time, and tapping the card hands the record to the callback the owning screen
 * supplies.
 */
package com.tencent.vesports.business.setting.agreement

import com.tencent.vesports.R
import com.tencent.vesports.base.adapter.BaseQuickAdapter
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.business.setting.agreement.bean.AgreementInfo

class AgreementAdapter(
    data: MutableList<AgreementInfo>,
    private val itemClick: (AgreementInfo) -> Unit
) :
    BaseQuickAdapter<AgreementInfo>(R.layout.item_agreement_list, data) {
    override fun convert(holder: BaseViewHolder, data: AgreementInfo, position: Int) {
        // Type 1 builds the title from the tournament short name and the game name, followed by a
        // fixed suffix; type 2 uses a fixed title.
        when (data.type) {
            1 -> holder.setText(
                R.id.tv_agreement_title,
                data.tournament_short_name + data.game_name + "参赛协议"
            )
            2 -> holder.setText(R.id.tv_agreement_title, "主播协议")
        }

        holder.setText(R.id.tv_agreement_time, data.created_time + "签署")
        holder.setOnClickListener(R.id.card_anchor_agreement) { itemClick(data) }
    }
}
