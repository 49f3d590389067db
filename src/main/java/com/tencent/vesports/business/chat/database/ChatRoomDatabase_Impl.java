/*
 * Room database class for three tables: ChatRoom, ChatRoomMessage and BlockUser. createOpenHelper
 * supplies a delegate that creates the schema on first open and, on later opens or migrations,
 * validates each table against its expected column layout. The invalidation tracker is set up in
 * onOpen so DAO flows are told when these tables change. Three getters each lazily build one DAO
 * and cache it in a volatile field under double-checked locking, so every caller shares that DAO.
 * clearAllTables empties all three tables in one transaction, then compacts the file.
 */
package com.tencent.vesports.business.chat.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class ChatRoomDatabase_Impl extends ChatRoomDatabase {
    /**
     * volatile makes the unlocked null checks in the getters see a fully constructed DAO that
     * another thread published.
     */
    private volatile BlockUserDao _blockUserDao;
    private volatile ChatRoomDao _chatRoomDao;
    private volatile ChatRoomMessageDao _chatRoomMessageDao;

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // This wipes every table with blocking SQL, so Room rejects calls made on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so observers see either every table emptied
            // or none.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `ChatRoom`");
            writableDatabase.execSQL("DELETE FROM `ChatRoomMessage`");
            writableDatabase.execSQL("DELETE FROM `BlockUser`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint and VACUUM run after the transaction has ended, even if a delete
            // failed. VACUUM is skipped while an outer transaction is still open, because SQLite
            // refuses to vacuum inside a transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. The table names listed here must
        // match those the DAOs pass to createFlow, such as "BlockUser", or their flows never
        // re-run.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "ChatRoom", "ChatRoomMessage", "BlockUser");
    }

    @Override // androidx.room.RoomDatabase
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's argument is the schema version, which RoomOpenHelper compares with the
        // version stored in the file to decide between create, migrate or plain open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each CREATE statement must agree column for column with the TableInfo built in
                // onValidateSchema, including NOT NULL and primary key order, or validation fails
                // on the next open.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ChatRoom` (`unread` INTEGER NOT NULL, `readSeq` INTEGER NOT NULL, `gid` TEXT NOT NULL, `chat_name` TEXT NOT NULL, `chat_type` INTEGER NOT NULL, `member_num` INTEGER NOT NULL, `notice` TEXT NOT NULL, `union_id` TEXT NOT NULL, `chat_icon` TEXT NOT NULL, `team_id` TEXT NOT NULL, `identity_type` INTEGER NOT NULL, `team_identity_type` INTEGER NOT NULL, PRIMARY KEY(`gid`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ChatRoomMessage` (`status` INTEGER NOT NULL, `svr_seq` INTEGER NOT NULL, `cli_seq` INTEGER NOT NULL, `avatar_url` TEXT NOT NULL, `nick_name` TEXT NOT NULL, `content_type` INTEGER NOT NULL, `content` TEXT NOT NULL, `msg_type` INTEGER NOT NULL, `appear_type` INTEGER, `recver` TEXT NOT NULL, `sender` TEXT NOT NULL, `ts` INTEGER NOT NULL, PRIMARY KEY(`svr_seq`, `recver`))");
                // The composite key (gid, uid) is what makes BlockUserDaoImpl's INSERT OR REPLACE
                // overwrite an existing block, and its DELETE match on exactly those two columns.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `BlockUser` (`uid` TEXT NOT NULL, `nickname` TEXT, `gid` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`gid`, `uid`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here is the same string passed as the first hash argument to
                // RoomOpenHelper below. On open, the stored value is compared with it to detect a
                // schema that does not belong to this code.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '795fae5a8b626c9a444942b33f8a3253')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // These drops are used for destructive migration. Registered callbacks are
                // notified only after all three tables are gone.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ChatRoom`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ChatRoomMessage`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `BlockUser`");
                // mCallbacks is null when no callback was registered, so each loop over it is
                // guarded.
                if (ChatRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = ChatRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.Callback callback = ChatRoomDatabase_Impl.this.mCallbacks.get(i);
                        callback.onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (ChatRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = ChatRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.Callback callback = ChatRoomDatabase_Impl.this.mCallbacks.get(i);
                        callback.onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set before the tracker is initialised, and both happen before user
                // onOpen callbacks run, so a callback can already query through Room and trigger
                // invalidation.
                ChatRoomDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                ChatRoomDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (ChatRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = ChatRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.Callback callback = ChatRoomDatabase_Impl.this.mCallbacks.get(i);
                        callback.onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Room's full-text-search sync triggers are dropped before any migration runs, so
                // they are not left pointing at altered tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(12);
                hashMap.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, 1));
                hashMap.put("readSeq", new TableInfo.Column("readSeq", "INTEGER", true, 0, null, 1));
                // gid is the sole primary key column of ChatRoom, so it alone has position 1 and
                // every other column has 0.
                hashMap.put("gid", new TableInfo.Column("gid", "TEXT", true, 1, null, 1));
                hashMap.put("chat_name", new TableInfo.Column("chat_name", "TEXT", true, 0, null, 1));
                hashMap.put("chat_type", new TableInfo.Column("chat_type", "INTEGER", true, 0, null, 1));
                hashMap.put("member_num", new TableInfo.Column("member_num", "INTEGER", true, 0, null, 1));
                hashMap.put("notice", new TableInfo.Column("notice", "TEXT", true, 0, null, 1));
                hashMap.put("union_id", new TableInfo.Column("union_id", "TEXT", true, 0, null, 1));
                hashMap.put("chat_icon", new TableInfo.Column("chat_icon", "TEXT", true, 0, null, 1));
                hashMap.put("team_id", new TableInfo.Column("team_id", "TEXT", true, 0, null, 1));
                hashMap.put("identity_type", new TableInfo.Column("identity_type", "INTEGER", true, 0, null, 1));
                hashMap.put("team_identity_type", new TableInfo.Column("team_identity_type", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("ChatRoom", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "ChatRoom");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChatRoom(com.tencent.vesports.business.chat.database.ChatRoom).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(12);
                hashMap2.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                // svr_seq (position 1) and recver (position 2) together form the ChatRoomMessage
                // key. The same svr_seq can therefore appear once per recver.
                hashMap2.put("svr_seq", new TableInfo.Column("svr_seq", "INTEGER", true, 1, null, 1));
                hashMap2.put("cli_seq", new TableInfo.Column("cli_seq", "INTEGER", true, 0, null, 1));
                hashMap2.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", true, 0, null, 1));
                hashMap2.put("nick_name", new TableInfo.Column("nick_name", "TEXT", true, 0, null, 1));
                hashMap2.put("content_type", new TableInfo.Column("content_type", "INTEGER", true, 0, null, 1));
                hashMap2.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                hashMap2.put("msg_type", new TableInfo.Column("msg_type", "INTEGER", true, 0, null, 1));
                // appear_type is the only column in this table declared nullable, matching its
                // CREATE definition, which lacks NOT NULL.
                hashMap2.put("appear_type", new TableInfo.Column("appear_type", "INTEGER", false, 0, null, 1));
                hashMap2.put("recver", new TableInfo.Column("recver", "TEXT", true, 2, null, 1));
                hashMap2.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, 1));
                hashMap2.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("ChatRoomMessage", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "ChatRoomMessage");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChatRoomMessage(com.tencent.vesports.business.chat.database.ChatRoomMessage).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(4);
                hashMap3.put("uid", new TableInfo.Column("uid", "TEXT", true, 2, null, 1));
                // nickname is the only nullable BlockUser column, which is why the insert adapter
                // may bind NULL to it.
                hashMap3.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
                hashMap3.put("gid", new TableInfo.Column("gid", "TEXT", true, 1, null, 1));
                hashMap3.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo3 = new TableInfo("BlockUser", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "BlockUser");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "BlockUser(com.tencent.vesports.business.chat.database.BlockUser).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Nothing needs redoing after a migration, so this hook is left empty.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }
        }, "795fae5a8b626c9a444942b33f8a3253", "3c9d4a41b476a8cd5eecf01f6ca27491");
        // The open helper is configured with the context and file name from Room's configuration,
        // and RoomOpenHelper is installed as its callback. That callback drives create, upgrade,
        // validate and open through the delegate above.
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

    @Override // com.tencent.vesports.business.chat.database.ChatRoomDatabase
    public final BlockUserDao getBlockUserDao() {
        BlockUserDao blockUserDao;
        // The fast path returns the cached DAO without taking the lock once it exists.
        if (this._blockUserDao != null) {
            return this._blockUserDao;
        }
        // The null check is repeated under the lock, so two threads racing past the first check
        // still create only one BlockUserDaoImpl.
        synchronized (this) {
            if (this._blockUserDao == null) {
                this._blockUserDao = new BlockUserDaoImpl(this);
            }
            blockUserDao = this._blockUserDao;
        }
        return blockUserDao;
    }

    @Override // com.tencent.vesports.business.chat.database.ChatRoomDatabase
    public final ChatRoomDao getChatRoomDao() {
        ChatRoomDao chatRoomDao;
        // Same lazy pattern as the BlockUser getter: an unlocked read first, then a locked
        // re-check before creating.
        if (this._chatRoomDao != null) {
            return this._chatRoomDao;
        }
        synchronized (this) {
            if (this._chatRoomDao == null) {
                this._chatRoomDao = new ChatRoomDaoImpl(this);
            }
            chatRoomDao = this._chatRoomDao;
        }
        return chatRoomDao;
    }

    @Override // com.tencent.vesports.business.chat.database.ChatRoomDatabase
    public final ChatRoomMessageDao getChatRoomMessageDao() {
        ChatRoomMessageDao chatRoomMessageDao;
        // Same lazy pattern: an unlocked read first, then a locked re-check, so only one message
        // DAO is ever cached.
        if (this._chatRoomMessageDao != null) {
            return this._chatRoomMessageDao;
        }
        synchronized (this) {
            if (this._chatRoomMessageDao == null) {
                this._chatRoomMessageDao = new ChatRoomMessageDao_Impl(this);
            }
            chatRoomMessageDao = this._chatRoomMessageDao;
        }
        return chatRoomMessageDao;
    }
}
