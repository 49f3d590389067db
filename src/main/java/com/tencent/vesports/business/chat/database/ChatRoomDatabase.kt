/*
 * Keeps one Room database per user, named after the current uid, in a companion singleton that
 * holds message, room and blocked-user tables. Every DAO getter goes through ensureInstance, which
 * opens the database with the application context if init has not run yet. An upgrade from version
 * 2 to 3 runs the hand-written migration, and any other upgrade without a path drops the tables.
 * Call release before switching users; otherwise init keeps the already open file.
 */
package com.tencent.vesports.business.chat.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tencent.vesports.VesportsApplication
import com.tencent.vesports.business.chat.ChatRoomManager
import com.tencent.vesports.logger.logE
import com.tencent.vesports.logger.logI
import com.tencent.vesports.logger.logV
import com.tencent.vesports.logger.logW

/** 聊天数据库 */
@Database(
    entities = [ChatRoomMessage::class, ChatRoom::class, BlockUser::class],
    version = 3,
    exportSchema = false
)
abstract class ChatRoomDatabase : RoomDatabase() {

    abstract fun getChatRoomDao(): ChatRoomDao
    abstract fun getChatRoomMessageDao(): ChatRoomMessageDao
    abstract fun getBlockUserDao(): BlockUserDao

    companion object {

        private const val TAG = "ChatRoomDatabase"

        private var instance: ChatRoomDatabase? = null

        /**
         * Adds the appear_type column to ChatRoomMessage and fills it with 1 for every existing
         * row, so older messages get a display type.
         */
        private val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                logI(TAG, "migrate database version from 2 to 3")
                try {
                    // If either statement throws, the error is only logged, and endTransaction
                    // rolls the changes back because setTransactionSuccessful was never reached.
                    database.beginTransaction()
                    database.execSQL("ALTER TABLE ChatRoomMessage ADD COLUMN appear_type INTEGER")
                    database.execSQL("UPDATE ChatRoomMessage SET appear_type = 1")
                    database.setTransactionSuccessful()
                } catch (e: Exception) {
                    logE(TAG, e.message)
                } finally {
                    database.endTransaction()
                }
                logV(TAG, "migrate database $this done.")
            }
        }

        private fun setInstance(b: ChatRoomDatabase) {
            instance = b
        }

        private fun getInstance(): ChatRoomDatabase? {
            return instance
        }

        fun getMigration2To3(): Migration {
            return migration2To3
        }

        fun init(applicationContext: Context) {
            logI(TAG, "ChatRoomDatabase::init")

            // For uid "42" the file is "42_chat_room.db", so each user's data lives in its own
            // file.
            val dbName = ChatRoomManager.getCurrentUid() + "_chat_room.db"
            logV(TAG, "init db=${dbName} start.")
            // A second call keeps the existing database even if the uid has changed in the
            // meantime.
            if (getInstance() == null) {
                setInstance(
                    Room.databaseBuilder(
                        applicationContext,
                        ChatRoomDatabase::class.java,
                        dbName
                    ).addMigrations(getMigration2To3())
                        .fallbackToDestructiveMigration()
                        .build()
                )
            } else {
                logW(TAG, "init db: ${getInstance()} already done.")
            }
            logV(TAG, "init db: ${getInstance()} done.")
        }

        private fun ensureInstance(): ChatRoomDatabase {
            // If no instance exists, init runs with the application context, which must not be
            // null here; the let then ignores init's Unit result and reads the instance that was
            // just set.
            return (getInstance() ?: init(VesportsApplication.app!!)).let { getInstance()!! }
        }

        /** Closes the current user's database, so the next init opens the next user's file. */
        fun release() {
            // The instance is closed before it is cleared, so the next DAO request reopens it
            // under whatever uid is current then.
            getInstance()?.close()
            instance = null
        }

        fun getChatRoomDao(): ChatRoomDao {
            return ensureInstance().getChatRoomDao()
        }

        fun getChatRoomMessageDao(): ChatRoomMessageDao {
            return ensureInstance().getChatRoomMessageDao()
        }

        fun getBlockUserDao(): BlockUserDao {
            return ensureInstance().getBlockUserDao()
        }

    }
}
