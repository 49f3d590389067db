/*
 * Room DAO for chat messages, with insert, update, delete and lookup methods that work on receiver
 * and sequence columns. REPLACE inserts overwrite any row that has the same cli_seq.
 */
package com.tencent.vesports.business.chat.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface ChatRoomMessageDao {

    // ---- insert ----
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: ChatRoomMessage)

    /**
     * Wraps the per-message inserts in one transaction, so a list is written as a whole rather
     * than row by row.
     */
    @Transaction
    fun insertList(messages: List<ChatRoomMessage>) {
        messages.forEach { insert(it) }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg messages: ChatRoomMessage)

    // ---- delete ----
    @Delete
    fun deleteMessages(vararg messages: ChatRoomMessage)

    // ---- update ----
    @Update
    fun updateMessages(vararg messages: ChatRoomMessage)

    /**
     * Sets the server seq on every message that matches the receiver and sender pair, not on just
     * one message, and returns how many rows changed.
     */
    @Query("UPDATE ChatRoomMessage SET svr_seq = :svrSeq WHERE recver = :recver AND sender = :sender")
    fun updateSvrSeq(recver: String, sender: String, svrSeq: Long): Int

    // ---- query ----
    @Query("SELECT * FROM ChatRoomMessage WHERE recver = :recver")
    fun getMessagesByRecver(recver: String): List<ChatRoomMessage>

    /**
     * Orders by timestamp, not by sequence, and returns null when the receiver has no messages.
     */
    @Query("SELECT * FROM ChatRoomMessage WHERE recver = :recver ORDER BY ts DESC LIMIT 1")
    fun getLatestMessage(recver: String): ChatRoomMessage?

    @Query("SELECT max(svr_seq) FROM ChatRoomMessage WHERE recver = :recver")
    fun getMaxSvrSeq(recver: String): Long

    /**
     * The next client sequence can be derived from this, for example max 10 gives 11.
     */
    @Query("SELECT max(cli_seq) FROM ChatRoomMessage WHERE recver = :recver")
    fun getMaxCliSeq(recver: String): Long

    @Query("DELETE from ChatRoomMessage WHERE recver = :recver")
    fun deleteByRecver(req: DeleteRoomChatReq): Int

}
