/*
 * Stores and reads chat room rows in a Room-backed SQLite table named ChatRoom. The constructor
 * builds one prepared-statement adapter per write shape: full-row insert, delete by gid, notice
 * update, unread update and delete-all. The three write methods each wrap one adapter call in its
 * own transaction. The read methods acquire a pooled query, bind the gid, map cursor columns by
 * name into ChatRoom objects, and close the cursor and release the query in finally. The chat_icon
 * list is stored as JSON text and parsed back into a string list on read, while unread and readSeq
 * are applied through setters after construction.
 */
package com.tencent.vesports.business.chat.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.vesports.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public final class ChatRoomDaoImpl implements ChatRoomDao {
    private final JsonListParser converter = new JsonListParser();
    private final RoomDatabase __db;

    /**
     * Every adapter binds by position: index n in bind must match the n-th ? in its createQuery
     * text, so a change to a column list in the SQL needs the same change in bind.
     */
    private final EntityInsertionAdapter<ChatRoom> __insertionAdapterOfChatRoom;
    private final EntityDeletionOrUpdateAdapter<DeleteRoomReq> __deletionAdapterOfDeleteRoomReq;
    private final EntityDeletionOrUpdateAdapter<UpdateChatRoomNoticeReq> __updateAdapterOfUpdateChatRoomNoticeReq;
    private final EntityDeletionOrUpdateAdapter<UpdateRoomUnread> __updateAdapterOfUpdateRoomUnread;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ChatRoomDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatRoom = new EntityInsertionAdapter<ChatRoom>(__db) {
            @Override
            public final void bind(SupportSQLiteStatement stmt, ChatRoom value) {
                // Positions 1 and 2 are unread and readSeq because the INSERT column list starts
                // with them. These are the same two counters the UpdateRoomUnread adapter
                // rewrites.
                stmt.bindLong(1, (long) value.getUnreadCount());
                stmt.bindLong(2, value.getLastSeq());
                // Nullable strings get SQL NULL through bindNull, because Android's statement
                // bindString rejects a null value.
                if (value.getGid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getGid());
                }
                if (value.getChat_name() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getChat_name());
                }
                stmt.bindLong(5, (long) value.getChat_type());
                stmt.bindLong(6, (long) value.getMember_num());
                if (value.getNotice() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getNotice());
                }
                if (value.getUnion_id() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUnion_id());
                }
                // The icon list goes into the column as JSON text, and a null from toJson stores
                // SQL NULL. The read methods turn this text back into a list with
                // JsonListParser.parseStringList.
                String json = JsonUtils.INSTANCE.toJson(value.getChat_icon());
                if (json == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, json);
                }
                if (value.getTeam_id() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTeam_id());
                }
                stmt.bindLong(11, (long) value.getIdentity_type());
                stmt.bindLong(12, (long) value.getTeam_identity_type());
            }

            @Override
            public final String createQuery() {
                // OR REPLACE: when a row collides with an existing one on a unique or primary key,
                // SQLite deletes the old row and writes the new one. Every column, including
                // unread and readSeq, then takes the values from the passed object.
                return "INSERT OR REPLACE INTO `ChatRoom` (`unread`,`readSeq`,`gid`,`chat_name`,`chat_type`,`member_num`,`notice`,`union_id`,`chat_icon`,`team_id`,`identity_type`,`team_identity_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfDeleteRoomReq = new EntityDeletionOrUpdateAdapter<DeleteRoomReq>(__db) {
            @Override
            public final void bind(SupportSQLiteStatement stmt, DeleteRoomReq value) {
                if (value.getGid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGid());
                }
            }

            @Override
            public final String createQuery() {
                return "DELETE FROM `ChatRoom` WHERE `gid` = ?";
            }
        };
        this.__updateAdapterOfUpdateChatRoomNoticeReq = new EntityDeletionOrUpdateAdapter<UpdateChatRoomNoticeReq>(__db) {
            @Override
            public final void bind(SupportSQLiteStatement stmt, UpdateChatRoomNoticeReq value) {
                // gid is bound twice, at 1 for the SET list and at 3 for the WHERE clause, so the
                // key is rewritten to the value it already has. For example, gid "g1" with notice
                // "hi" sets gid = "g1" and notice = "hi" where gid = "g1", so only the notice
                // changes.
                if (value.getGid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGid());
                }
                if (value.getNotice() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNotice());
                }
                if (value.getGid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getGid());
                }
            }

            @Override
            public final String createQuery() {
                // OR ABORT: a constraint violation stops the statement and undoes its changes. A
                // gid that matches no row updates nothing and raises no error.
                return "UPDATE OR ABORT `ChatRoom` SET `gid` = ?,`notice` = ? WHERE `gid` = ?";
            }
        };
        this.__updateAdapterOfUpdateRoomUnread = new EntityDeletionOrUpdateAdapter<UpdateRoomUnread>(__db) {
            @Override
            public final void bind(SupportSQLiteStatement stmt, UpdateRoomUnread value) {
                if (value.getGid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGid());
                }
                // Positions 2 and 3 follow the SET order of unread, then readSeq, while gid fills
                // both 1 and 4 as in the notice update.
                stmt.bindLong(2, (long) value.getUnread());
                stmt.bindLong(3, value.getReadSeq());
                if (value.getGid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getGid());
                }
            }

            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `ChatRoom` SET `gid` = ?,`unread` = ?,`readSeq` = ? WHERE `gid` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM ChatRoom";
            }
        };
    }

    @Override
    public final void insertRooms(ChatRoom... chatRooms) {
        // Room's guard throws here when this blocking method is called from inside a suspending
        // (coroutine) transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole varargs batch shares one transaction. If the third of three rooms fails to
            // bind or write, the exception skips setTransactionSuccessful, and none of the three
            // rows is kept.
            this.__insertionAdapterOfChatRoom.insert(chatRooms);
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful ran first, and otherwise
            // rolls back. Running it in finally ends the transaction even when an exception is
            // thrown.
            this.__db.endTransaction();
        }
    }

    // Deletes the room whose gid matches the request
    @Override
    public final void updateChatRoomInfo(DeleteRoomReq chatRoom) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of affected rows, which is discarded here, so deleting a
            // gid that is not stored passes silently.
            this.__deletionAdapterOfDeleteRoomReq.handle(chatRoom);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void updateNotice(UpdateChatRoomNoticeReq chatRoom) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Only the gid and notice columns are touched, so unread, readSeq and the other fields
            // keep their stored values.
            this.__updateAdapterOfUpdateChatRoomNoticeReq.handle(chatRoom);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final List<ChatRoom> queryAllRooms() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChatRoom", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so a schema mismatch fails at once instead of reading
            // the wrong column.
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
            int _cursorIndexOfLastSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "readSeq");
            int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
            int _cursorIndexOfChatName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_name");
            int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
            int _cursorIndexOfMemberNum = CursorUtil.getColumnIndexOrThrow(_cursor, "member_num");
            int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
            int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "union_id");
            int _cursorIndexOfChatIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_icon");
            int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
            int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
            int _cursorIndexOfTeamIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "team_identity_type");
            // The list is presized to the row count, and an empty table returns an empty list, not
            // null.
            List<ChatRoom> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // The ten-argument constructor takes neither unread nor readSeq, so both are
                // copied in by the setters on the next two lines.
                ChatRoom _item = new ChatRoom(_cursor.getString(_cursorIndexOfGid), _cursor.getString(_cursorIndexOfChatName), _cursor.getInt(_cursorIndexOfChatType), _cursor.getInt(_cursorIndexOfMemberNum), _cursor.getString(_cursorIndexOfNotice), _cursor.getString(_cursorIndexOfUnionId), JsonListParser.parseStringList(_cursor.getString(_cursorIndexOfChatIcon)), _cursor.getString(_cursorIndexOfTeamId), _cursor.getInt(_cursorIndexOfIdentityType), _cursor.getInt(_cursorIndexOfTeamIdentityType));
                _item.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                _item.setLastSeq(_cursor.getLong(_cursorIndexOfLastSeq));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to Room's pool, and the released
            // statement object must not be used after this.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ChatRoom queryRoom(String gid) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChatRoom WHERE gid = ?", 1);
        // A null gid binds SQL NULL. Because gid = NULL is never true in SQL, no row matches and
        // the method returns null.
        if (gid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, gid);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
            int _cursorIndexOfLastSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "readSeq");
            int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
            int _cursorIndexOfChatName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_name");
            int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_type");
            int _cursorIndexOfMemberNum = CursorUtil.getColumnIndexOrThrow(_cursor, "member_num");
            int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
            int _cursorIndexOfUnionId = CursorUtil.getColumnIndexOrThrow(_cursor, "union_id");
            int _cursorIndexOfChatIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_icon");
            int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
            int _cursorIndexOfIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_type");
            int _cursorIndexOfTeamIdentityType = CursorUtil.getColumnIndexOrThrow(_cursor, "team_identity_type");
            ChatRoom _result = null;
            // Only the first matching row is mapped. With no match, _result stays null and the
            // caller receives null.
            if (_cursor.moveToFirst()) {
                _result = new ChatRoom(_cursor.getString(_cursorIndexOfGid), _cursor.getString(_cursorIndexOfChatName), _cursor.getInt(_cursorIndexOfChatType), _cursor.getInt(_cursorIndexOfMemberNum), _cursor.getString(_cursorIndexOfNotice), _cursor.getString(_cursorIndexOfUnionId), JsonListParser.parseStringList(_cursor.getString(_cursorIndexOfChatIcon)), _cursor.getString(_cursorIndexOfTeamId), _cursor.getInt(_cursorIndexOfIdentityType), _cursor.getInt(_cursorIndexOfTeamIdentityType));
                _result.setUnreadCount(_cursor.getInt(_cursorIndexOfUnreadCount));
                _result.setLastSeq(_cursor.getLong(_cursorIndexOfLastSeq));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final long queryLastSeq(String gid) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT readSeq FROM ChatRoom WHERE gid = ?", 1);
        if (gid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, gid);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        // With no matching row, the method returns 0, so a caller cannot tell a missing room from
        // one whose readSeq is 0.
        long j = 0;
        try {
            if (_cursor.moveToFirst()) {
                j = _cursor.getLong(0);
            }
            return j;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final int countRooms() {
        // COUNT(gid) counts the non-null gids among rows with unread > 0. For example, rooms with
        // unread 3, 0 and 5 give 2. COUNT always yields exactly one row, so the 0 default is kept
        // only if that row is absent.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(gid) FROM ChatRoom WHERE unread > 0", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        int i = 0;
        try {
            if (_cursor.moveToFirst()) {
                i = _cursor.getInt(0);
            }
            return i;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
