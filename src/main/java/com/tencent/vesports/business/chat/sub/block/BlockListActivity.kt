/*
 * Screen that lists the users blocked in the current chat room and lets each one be unblocked.
 * Loading reads the room gid from the shared RoomViewModel. It then observes that room's block
 * list in the database through BlockRepository and passes each emission to appendBlockUsers, which
 * refills the adapter's rows. Unblocking deletes the row, removes the item locally and posts an
 * UpdateChatEvent for other listeners.
 */
package com.tencent.vesports.business.chat.sub.block

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.appvm.AppViewModels
import com.tencent.vesports.base.mvp.VesBaseMVPActivity
import com.tencent.vesports.business.chat.event.UpdateChatEvent
import com.tencent.vesports.business.chat.database.BlockUser
import com.tencent.vesports.business.chat.viewmodel.RoomViewModel
import com.tencent.vesports.utils.showSuccessToast
import com.tencent.vesports.utils.setDebounceOnClickListener
import com.tencent.vesports.utils.recyclerview.setVerticalDivider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlockListActivity : VesBaseMVPActivity<BlockPresenter>() {
    
    companion object
    
    private fun cancelBlock(blockUser: BlockUser) {
        lifecycleScope.launch {
            // The delete runs on the IO dispatcher, and the lines after withContext resume in
            // lifecycleScope to update views.
            withContext(Dispatchers.IO) {
                presenter.view.showLoading("")
                BlockRepository.removeBlockUser(blockUser)
            }
            this@BlockListActivity.showSuccessToast(R.string.cancel_block_success)
            // The position is read before removal so notifyItemRemoved targets the row that was
            // drawn; the database observer then also sends the new list.
            val pos = blockUserList.indexOf(blockUser)
            blockUserList.remove(blockUser)
            helper.notifyItemRemoved(pos)
            LiveEventBus.get(UpdateChatEvent::class.java).post(UpdateChatEvent(true))
        }
        
    }
    
    /**
     * Rows handed to the adapter, changed in place and followed by notify calls.
     */
    private val blockUserList = mutableListOf<BlockUser>()
    
    private val helper: BlockListAdapter by lazy {
        BlockListAdapter(blockUserList) {
            cancelBlock(it)
        }
    }
    
    
    override fun getPresenterClass(): Class<BlockPresenter> = BlockPresenter::class.java
    
    override fun getLayoutId(): Int = R.layout.activity_blcok_list
    
    override fun initViews() {
        super.initViews()
        findViewById<TextView>(R.id.tv_title).setText(R.string.block_list)
        findViewById<ImageView>(R.id.btn_back).setDebounceOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.recyclerView).run {
            setVerticalDivider(8.0f)
            adapter = helper
        }
    }
    
    override fun loadData() {
        super.loadData()
        // Loading stops here if the view model, its room or the gid is missing or empty.
        val roomInfo = AppViewModels.getViewModel(RoomViewModel::class.java)?.room?.gid ?: return
        if (TextUtils.isEmpty(roomInfo)) {
            return
        }
        presenter.view.showLoading("")
        // Observed with the view as lifecycle owner; each emission hides the loading state and
        // replaces the whole list.
        BlockRepository.observeBlockUsers(roomInfo)
            .observe(presenter.view) {
                presenter.view.hideLoading()
                presenter.view.appendBlockUsers(it)
            }
        
    }
    
    /**
     * The database hands over the whole block list on each change; it replaces the rows, then the list is redrawn.
     */
    fun appendBlockUsers(data: List<BlockUser>) {
        this.blockUserList.clear()
        this.blockUserList.addAll(data)
        helper.notifyDataSetChanged()
    }
}
