/*
 * Binds each blocked user to a row showing the nickname and a cancel button that passes that user
 * to the screen's callback; empty-state text and image are set on creation.
 */
package com.tencent.vesports.business.chat.sub.block

import com.tencent.vesports.R
import com.tencent.vesports.base.adapter.BaseQuickAdapter
import com.tencent.vesports.base.adapter.BaseViewHolder
import com.tencent.vesports.business.chat.database.BlockUser

class BlockListAdapter(
    data: List<BlockUser>,
    private val itemClickAction: (BlockUser) -> Unit
) : BaseQuickAdapter<BlockUser>(R.layout.item_block_list, data) {
    init {
        showEmpty()
        setEmptyResources(R.string.tip_block_list_empty, R.drawable.img_def_empty)
    }
    
    override fun convert(holder: BaseViewHolder, t: BlockUser, position: Int) {
        holder.setText(R.id.tv_block_userName, t.nickname)
        holder.setOnClickListener(R.id.btn_block_user_cancel) {
            itemClickAction.invoke(t)
        }
    }
}
