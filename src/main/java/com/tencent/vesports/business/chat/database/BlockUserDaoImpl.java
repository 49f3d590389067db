/*
 * Stores, removes and watches blocked-user rows for a chat group through Room. The constructor
 * builds two statement adapters once; the suspend insert and delete calls reuse them, each inside
 * its own write transaction. observeBlockUsers returns a Flow that re-runs its query whenever the
 * BlockUser table changes. All three methods share the one RoomDatabase handed to the constructor,
 * and rows are keyed by gid plus uid.
 */
package com.tencent.vesports.business.chat.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BlockUserDaoImpl implements BlockUserDao {
    private final EntityDeletionOrUpdateAdapter<BlockUser> __deletionAdapterOfBlockUser;
    private final EntityInsertionAdapter<BlockUser> __insertionAdapterOfBlockUser;
    private final RoomDatabase __db;

    public BlockUserDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Because of OR REPLACE, inserting a (gid, uid) pair that already exists overwrites that
        // row's nickname and time instead of adding a second row or throwing.
        this.__insertionAdapterOfBlockUser = new EntityInsertionAdapter<BlockUser>(roomDatabase) {

            @Override // androidx.room.EntityInsertionAdapter
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `BlockUser` (`uid`,`nickname`,`gid`,`time`) VALUES (?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, BlockUser blockUser) {
                // A null property binds SQL NULL. The table declares uid and gid NOT NULL, so a
                // null in either makes the insert fail on a constraint, while a null nickname is
                // stored as-is.
                if (blockUser.getUid() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, blockUser.getUid());
                }
                if (blockUser.getNickname() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, blockUser.getNickname());
                }
                if (blockUser.getGid() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, blockUser.getGid());
                }
                // time is read as a primitive long, so it is always bound and needs no null
                // branch.
                supportSQLiteStatement.bindLong(4, blockUser.getTime());
            }
        };
        // Deletion matches on the key columns only, so nickname and time of the passed object are
        // ignored. Parameter 1 is gid and parameter 2 is uid, following the order in the WHERE
        // clause.
        this.__deletionAdapterOfBlockUser = new EntityDeletionOrUpdateAdapter<BlockUser>(roomDatabase) {

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public final String createQuery() {
                return "DELETE FROM `BlockUser` WHERE `gid` = ? AND `uid` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, BlockUser blockUser) {
                if (blockUser.getGid() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, blockUser.getGid());
                }
                if (blockUser.getUid() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, blockUser.getUid());
                }
            }
        };
    }

    @Override // com.tencent.vesports.business.chat.database.BlockUserDao
    public final Object delete(final BlockUser blockUser, kotlin.coroutines.Continuation<? super Unit> dVar) {
        // The true flag asks CoroutinesRoom to run the callable as a transaction on Room's
        // executor, so the caller suspends rather than blocking its thread.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {

            @Override // java.util.concurrent.Callable
            public final Unit call() throws Exception {
                // If handle throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the delete back.
                BlockUserDaoImpl.this.__db.beginTransaction();
                try {
                    BlockUserDaoImpl.this.__deletionAdapterOfBlockUser.handle(blockUser);
                    BlockUserDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    BlockUserDaoImpl.this.__db.endTransaction();
                }
            }
        }, dVar);
    }

    @Override // com.tencent.vesports.business.chat.database.BlockUserDao
    public final Object insert(final BlockUser blockUser, kotlin.coroutines.Continuation<? super Long> dVar) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {

            @Override // java.util.concurrent.Callable
            public final Long call() throws Exception {
                BlockUserDaoImpl.this.__db.beginTransaction();
                try {
                    // The returned id is the SQLite rowid of the row written. With OR REPLACE, the
                    // old row is removed first, so a re-inserted pair gets a new rowid.
                    long insertAndReturnId = BlockUserDaoImpl.this.__insertionAdapterOfBlockUser.insertAndReturnId(blockUser);
                    BlockUserDaoImpl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    BlockUserDaoImpl.this.__db.endTransaction();
                }
            }
        }, dVar);
    }

    @Override // com.tencent.vesports.business.chat.database.BlockUserDao
    public final kotlinx.coroutines.flow.Flow<List<BlockUser>> observeBlockUsers(String str) {
        // The query object comes from Room's pool with one argument slot. It is bound once here
        // and reused by every re-run of the flow.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM BlockUser WHERE gid = ? ORDER BY time DESC", 1);
        // A null gid binds NULL, and `gid = NULL` matches no row in SQL, so the flow would emit
        // only empty lists.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // The table array tells the invalidation tracker which table to watch. Any commit touching
        // BlockUser triggers call() again and emits a fresh list, newest time first.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"BlockUser"}, new Callable<List<BlockUser>>() {

            // The pooled query cannot be released after a single call(), because the flow runs it
            // again on every change. It is returned to the pool only when this Callable is garbage
            // collected.
            @Override
            protected final void finalize() {
                acquire.release();
            }

            @Override // java.util.concurrent.Callable
            public final List<BlockUser> call() throws Exception {
                Cursor query = DBUtil.query(BlockUserDaoImpl.this.__db, acquire, false, null);
                try {
                    // Columns are located by name on each run, and the lookup throws if one is
                    // missing instead of reading a wrong index.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "nickname");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "gid");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "time");
                    // Sizing the list from getCount avoids regrowth, and an empty result yields an
                    // empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new BlockUser(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed in finally, so a failing row mapping still frees it.
                    query.close();
                }
            }
        });
    }
}
