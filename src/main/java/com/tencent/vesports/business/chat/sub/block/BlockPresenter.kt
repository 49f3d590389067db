/*
 * Presenter tying the block list screen to BlockRepository as its model.
 */
package com.tencent.vesports.business.chat.sub.block

import com.tencent.vesports.base.mvp.BasePresenter

class BlockPresenter : BasePresenter<BlockListActivity, BlockRepository>() {
    override fun getModelClass(): Class<BlockRepository> = BlockRepository::class.java
}
