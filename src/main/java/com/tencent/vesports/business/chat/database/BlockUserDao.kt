/*
 * Room DAO that adds, removes and observes the blocked users of a room.
 */
package com.tencent.vesports.business.chat.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface BlockUserDao {
    /**
     * REPLACE on the (uid, gid) key means blocking the same user again in the same room overwrites
     * the nickname and time rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(blockUser: BlockUser): Long

    @Delete
    suspend fun delete(blockUser: BlockUser)

    /**
     * Newest blocks come first, and the Flow emits again whenever the BlockUser table changes.
     */
    @Query("SELECT * FROM BlockUser WHERE gid = :gid ORDER BY time DESC")
    fun observeBlockUsers(gid: String): Flow<List<BlockUser>>
}
