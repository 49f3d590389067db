/*
 * Singleton access to blocked users through the chat database's block-user DAO: one call exposes a
 * room's block list as LiveData, the other suspends while deleting a row.
 */
package com.tencent.vesports.business.chat.sub.block

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.tencent.vesports.base.mvp.AccountPresenter
import com.tencent.vesports.business.chat.database.BlockUser
import com.tencent.vesports.business.chat.database.ChatRoomDatabase

object BlockRepository : AccountPresenter() {
    
    fun observeBlockUsers(gid: String): LiveData<List<BlockUser>> {
        return ChatRoomDatabase
            .getBlockUserDao()
            .observeBlockUsers(gid)
            .asLiveData()
    }
    
    suspend fun removeBlockUser(blockUser: BlockUser) {
        ChatRoomDatabase
            .getBlockUserDao()
            .delete(blockUser)
    }
    
}
