/*
 * Stores and reads chat room messages in the ChatRoomMessage table through Room. The write
 * adapters and statements are built once in the constructor and reused. Each write method runs its
 * adapter inside its own transaction, which is committed only if the adapter returns without
 * throwing. The read methods bind their string arguments, run the query through DBUtil, map
 * columns by name into ChatRoomMessage objects, and close the cursor and release the pooled query
 * in a finally block. Updates and deletes find a row by the pair svr_seq and recver, while the
 * message reads also hide senders listed in BlockUser for that room.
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

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ChatRoomMessageDao_Impl implements ChatRoomMessageDao {
    /**
     * Shared by every adapter and query here, so a transaction begun on it also covers the adapter
     * statements that run inside it.
     */
    private final RoomDatabase db;
    /**
     * Writes all twelve columns with INSERT OR REPLACE, so a row that clashes with an existing one
     * on the table's key or a unique constraint replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<ChatRoomMessage> insertionAdapter;
    /**
     * Rewrites all twelve columns of the row whose svr_seq and recver equal the message's own
     * values.
     */
    private final EntityDeletionOrUpdateAdapter<ChatRoomMessage> updateAdapter;
    /**
     * Deletes single rows, matched on svr_seq and recver like the update adapter.
     */
    private final EntityDeletionOrUpdateAdapter<ChatRoomMessage> deletionAdapter;
    /**
     * Sets svr_seq to a new value in every row holding the old value, whatever its recver; the new
     * value is bound first and the old one second.
     */
    private final SharedSQLiteStatement updateSvrSeqStatement;
    /**
     * Deletes every stored message of one recver, taken from a DeleteRoomChatReq rather than from
     * a message.
     */
    private final EntityDeletionOrUpdateAdapter<DeleteRoomChatReq> recverDeletionAdapter;

    @Override
    public final void insertAll(
            ChatRoomMessage... chatRoomMessages) {
        // Room's guard against running this blocking call on a thread that is inside a
        // coroutine-based transaction.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The whole array goes into one transaction, so if the third of three messages throws,
            // the first two are rolled back too, because setTransactionSuccessful is never
            // reached.
            this.insertionAdapter.insert(chatRoomMessages);
            this.db.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally commits only when it was marked successful;
            // otherwise it rolls back, and the exception still propagates to the caller.
            this.db.endTransaction();
        }
    }

    @Override
    public final void insert(ChatRoomMessage chatRoomMessage) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // A single message follows the same replace-on-conflict rule, so saving the same
            // message again overwrites its stored fields.
            this.insertionAdapter.insert(chatRoomMessage);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final void deleteMessages(ChatRoomMessage... chatRoomMessages) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Matches on svr_seq and recver. A null recver binds NULL, which never equals
            // anything, so nothing is removed.
            this.deletionAdapter.handleMultiple(chatRoomMessages);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final int deleteByRecver(DeleteRoomChatReq deleteRoomChatReq) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        int count;
        try {
            // handle returns the number of rows the DELETE removed, so the result is 0 when the
            // room has nothing stored or when recver is null, since NULL never equals a stored
            // recver.
            count = this.recverDeletionAdapter.handle(deleteRoomChatReq) + 0;
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
        return count;
    }


    @Override
    public final void insertList(List<ChatRoomMessage> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The List form of insertAll: everything in the list commits together or not at all,
            // and an empty list commits an empty transaction.
            this.insertionAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final void updateMessages(
            ChatRoomMessage... chatRoomMessages) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // A message with no stored row matching its svr_seq and recver changes nothing and
            // raises no error; a constraint violation aborts the statement, and the exception
            // rolls back every message in the call.
            this.updateAdapter.handleMultiple(chatRoomMessages);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public final List<ChatRoomMessage> getMessagesByRecver(String recver) {
        // Returns a room's visible messages, oldest first by ts, leaving out senders whose uid is
        // listed in BlockUser under a gid equal to this recver.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ChatRoomMessage WHERE recver = ? AND sender NOT IN (SELECT uid FROM BlockUser WHERE gid = ?) ORDER BY ts", 2);
        if (recver == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, recver);
        }
        // The same recver value is bound a second time because it doubles as the gid for the
        // BlockUser lookup; a null recver matches no rows, so the result is an empty list.
        if (recver == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, recver);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            // Columns are located by name, so the order produced by SELECT * does not matter; a
            // missing column throws instead of reading the wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "svr_seq");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "cli_seq");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "nick_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "content_type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "msg_type");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "appear_type");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "recver");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "sender");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "ts");
            // Sized to the row count up front so the list never grows while rows are added.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Constructor arguments follow the table order minus status; appear_type is read
                // as a nullable Integer so a stored NULL stays null instead of becoming 0.
                ChatRoomMessage chatRoomMessage = new ChatRoomMessage(query.getLong(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9)), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getLong(columnIndexOrThrow12));
                // status is not a constructor argument, so it is applied afterwards through the
                // send-state setter.
                chatRoomMessage.setSendState(query.getInt(columnIndexOrThrow));
                arrayList.add(chatRoomMessage);
            }
            return arrayList;
        } finally {
            query.close();
            // Returns the query object to Room's pool, so it must not be used after this point.
            acquire.release();
        }
    }

    public ChatRoomMessageDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ChatRoomMessage>(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ChatRoomMessage` (`status`,`svr_seq`,`cli_seq`,`avatar_url`,`nick_name`,`content_type`,`content`,`msg_type`,`appear_type`,`recver`,`sender`,`ts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChatRoomMessage chatRoomMessage) {
                // Bind positions follow the column list in createQuery, starting with status from
                // the send state; nullable strings are bound as NULL rather than passed as null to
                // bindString.
                supportSQLiteStatement.bindLong(1, (long) chatRoomMessage.getSendState());
                supportSQLiteStatement.bindLong(2, chatRoomMessage.getSvr_seq());
                supportSQLiteStatement.bindLong(3, chatRoomMessage.getCli_seq());
                if (chatRoomMessage.getAvatar_url() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, chatRoomMessage.getAvatar_url());
                }
                if (chatRoomMessage.getNick_name() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, chatRoomMessage.getNick_name());
                }
                supportSQLiteStatement.bindLong(6, (long) chatRoomMessage.getContent_type());
                if (chatRoomMessage.getContent() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, chatRoomMessage.getContent());
                }
                supportSQLiteStatement.bindLong(8, (long) chatRoomMessage.getMsg_type());
                // appear_type is the only nullable number, unboxed only when it is present.
                if (chatRoomMessage.getAppear_type() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, (long) chatRoomMessage.getAppear_type().intValue());
                }
                if (chatRoomMessage.getRecver() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, chatRoomMessage.getRecver());
                }
                if (chatRoomMessage.getSender() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, chatRoomMessage.getSender());
                }
                supportSQLiteStatement.bindLong(12, chatRoomMessage.getTs());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ChatRoomMessage>(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // A row is removed only when both svr_seq and recver match; the same pair is used
                // in the update's WHERE clause.
                return "DELETE FROM `ChatRoomMessage` WHERE `svr_seq` = ? AND `recver` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChatRoomMessage chatRoomMessage) {
                supportSQLiteStatement.bindLong(1, chatRoomMessage.getSvr_seq());
                if (chatRoomMessage.getRecver() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, chatRoomMessage.getRecver());
                }
            }
        };
        this.recverDeletionAdapter = new EntityDeletionOrUpdateAdapter<DeleteRoomChatReq>(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `ChatRoomMessage` WHERE `recver` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DeleteRoomChatReq deleteRoomChatReq) {
                if (deleteRoomChatReq.getRecver() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, deleteRoomChatReq.getRecver());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChatRoomMessage>(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT makes a constraint violation fail only this statement, and the
                // resulting exception reaches the caller's transaction.
                return "UPDATE OR ABORT `ChatRoomMessage` SET `status` = ?,`svr_seq` = ?,`cli_seq` = ?,`avatar_url` = ?,`nick_name` = ?,`content_type` = ?,`content` = ?,`msg_type` = ?,`appear_type` = ?,`recver` = ?,`sender` = ?,`ts` = ? WHERE `svr_seq` = ? AND `recver` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChatRoomMessage chatRoomMessage) {
                supportSQLiteStatement.bindLong(1, (long) chatRoomMessage.getSendState());
                supportSQLiteStatement.bindLong(2, chatRoomMessage.getSvr_seq());
                supportSQLiteStatement.bindLong(3, chatRoomMessage.getCli_seq());
                if (chatRoomMessage.getAvatar_url() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, chatRoomMessage.getAvatar_url());
                }
                if (chatRoomMessage.getNick_name() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, chatRoomMessage.getNick_name());
                }
                supportSQLiteStatement.bindLong(6, (long) chatRoomMessage.getContent_type());
                if (chatRoomMessage.getContent() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, chatRoomMessage.getContent());
                }
                supportSQLiteStatement.bindLong(8, (long) chatRoomMessage.getMsg_type());
                if (chatRoomMessage.getAppear_type() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, (long) chatRoomMessage.getAppear_type().intValue());
                }
                if (chatRoomMessage.getRecver() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, chatRoomMessage.getRecver());
                }
                if (chatRoomMessage.getSender() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, chatRoomMessage.getSender());
                }
                supportSQLiteStatement.bindLong(12, chatRoomMessage.getTs());
                // The WHERE values come from the same getters as SET positions 2 and 10, so the
                // matched row keeps its svr_seq and recver, and only the other columns change.
                supportSQLiteStatement.bindLong(13, chatRoomMessage.getSvr_seq());
                if (chatRoomMessage.getRecver() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, chatRoomMessage.getRecver());
                }
            }
        };
        this.updateSvrSeqStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Matches on svr_seq alone, so rows of different recvers that share the old value
                // all change together.
                return "update ChatRoomMessage set svr_seq = ? where svr_seq = ?";
            }
        };
    }

    @Override
    public final ChatRoomMessage getLatestMessage(String str) {
        ChatRoomMessage chatRoomMessage;
        // Same visibility filter as getMessagesByRecver, but newest first with LIMIT 1, so at most
        // one row returns.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ChatRoomMessage WHERE recver = ? AND sender NOT IN (SELECT uid FROM BlockUser WHERE gid = ?) ORDER BY ts DESC LIMIT 1", 2);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "svr_seq");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "cli_seq");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "nick_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "content_type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "msg_type");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "appear_type");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "recver");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "sender");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "ts");
            // No visible message for the room, or a null argument, leaves the cursor empty, and
            // the method returns null.
            if (query.moveToFirst()) {
                chatRoomMessage = new ChatRoomMessage(query.getLong(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9)), query.getString(columnIndexOrThrow10), query.getString(columnIndexOrThrow11), query.getLong(columnIndexOrThrow12));
                chatRoomMessage.setSendState(query.getInt(columnIndexOrThrow));
            } else {
                chatRoomMessage = null;
            }
            return chatRoomMessage;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final long getMaxCliSeq(String str) {
        // Highest cli_seq that this sender has across every room, since no recver filter applies.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT MAX(cli_seq) FROM ChatRoomMessage WHERE sender = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            // MAX over no matching rows still yields one row holding NULL, so moveToFirst succeeds
            // and the value comes from getLong on that NULL cell rather than from the 0 fallback.
            return query.moveToFirst() ? query.getLong(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final long getMaxSvrSeq(String str) {
        // Highest svr_seq stored for one recver; the same single-row NULL case as getMaxCliSeq
        // applies when the room is empty.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT MAX(svr_seq) FROM ChatRoomMessage WHERE recver = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            return query.moveToFirst() ? query.getLong(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final int updateSvrSeq(String str, String str2, long j) {
        // Despite the method name, this only counts rows and changes nothing: messages in room
        // str, not sent by str2, with svr_seq greater than j.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(recver) FROM ChatRoomMessage WHERE recver = ? AND ?!=sender AND svr_seq > ?", 3);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // A null str2 makes the comparison NULL for every row, so the count is 0; rows whose
        // sender is NULL are likewise never counted.
        if (str2 == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str2);
        }
        // j is an exclusive lower bound: with stored svr_seq 5, 6 and 7 and j = 5, only 6 and 7
        // can be counted, and only if their sender differs from str2.
        acquire.bindLong(3, j);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            // COUNT always yields exactly one row, so the 0 fallback only covers a cursor that
            // fails to move.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
