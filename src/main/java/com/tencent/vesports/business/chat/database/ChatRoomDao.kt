/*
 * Room data access for the ChatRoom table: inserts skip rows whose key already exists, reads
 * return one room, its last sequence, all rooms or the row count, and updates take partial request
 * objects.
 */
package com.tencent.vesports.business.chat.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChatRoomDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertRooms(vararg rooms: ChatRoom)

    @Query("SELECT last_seq from ChatRoom WHERE gid=:gid")
    fun  queryLastSeq(gid: String): Long

    @Query("SELECT * from ChatRoom WHERE gid=:gid")
    fun queryRoom(gid: String): ChatRoom?
    
    @Query("SELECT * from ChatRoom")
    fun queryAllRooms(): List<ChatRoom>
    
    /**
     * In a partial update, Room matches the request's key field to a ChatRoom row and writes only
     * the request's other fields.
     */
    @Update(entity = ChatRoom::class)
    fun updateNotice(req: UpdateChatRoomNoticeReq)

    @Update(entity = ChatRoom::class)
    fun updateChatRoomInfo(req: DeleteRoomReq)
    
    
    @Query("SELECT COUNT(*) from ChatRoom")
    fun countRooms(): Int
    
    
}
