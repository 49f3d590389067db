/*
 * Stores live-viewing preferences through SPUtils: the danmu position, size and alpha, and the
 * stream definition. It also keeps string values in a separate userInfo preferences file. Every
 * SPUtils read and write runs inside a lock on the LiveSettings class, so these calls are
 * serialized within the process. The userInfo file is written on a pool thread but read directly,
 * so a read made right after saveToUidFile may still return the old value or the empty default.
 */
package com.tencent.vesports.base

import android.content.Context
import android.content.SharedPreferences
import com.tencent.tga.liveplugin.base.utils.SPUtils
import com.tencent.vesports.utils.ThreadPoolManager

object LiveSettings {

    private var liveFileName = "live_file"

    private val liveDefineKey = "live_define"

    private val envKey = "vesports_env"

    private val equipmentTipKey = "equipment_equipment_tip"

    private val mimgwenTipKey = "equipment_mimgwen_tip"

    private val topTycoonTimeKey = "topTycoonTime"

    private val danmuColorSelectIndexKey = "danmuColorSelectIndex"

    private val badgeTeamKey = "badge_team"

    private val badgeMatchIdKey = "badge_matchid"

    private val lotteryIdKey = "lottery_id"

    private val nineEntryCfgKey = "nineEntryCfg"

    private val newZuoqiIdKey = "newZuoqiId"

    private val seqKey = "seq"

    private val newZdMedalIdKey = "newZdMedalId"

    private val newHdMedalIdKey = "newHdMedalId"

    private val newBackpackIdKey = "newBackpackId"

    private val isFirstFullScreenKey = "isFirstFullScreen"

    fun setDanmuPosition(context: Context, pos: Int) {
        synchronized(LiveSettings::class.java) {
            // Every danmu getter and setter passes true as the last SPUtils argument, while both
            // definition calls pass false. The getter and setter for a given key pass the same
            // flag.
            SPUtils.saveInt(
                context, "live_danmu_position", pos,
                true
            )
        }
    }

    fun getDanmuPosition(context: Context): Int {
        synchronized(LiveSettings::class.java) {
            // Returns 0 until setDanmuPosition stores a value. The size defaults to 14 and the
            // alpha to 255 in the same way.
            val pos = SPUtils.getInt(
                context, "live_danmu_position", 0,
                true
            )
            return pos
        }
    }

    fun setDanmuSize(context: Context, pos: Int) {
        synchronized(LiveSettings::class.java) {
            SPUtils.saveInt(
                context, "live_danmu_size", pos,
                true
            )
        }
    }

    /**
     * 弹幕字体大小
     */
    fun getDanmuSize(context: Context): Int {
        synchronized(LiveSettings::class.java) {
            val pos = SPUtils.getInt(
                context, "live_danmu_size", 14,
                true
            )
            return pos
        }
    }

    fun setDanmuAlpha(context: Context, alpha: Int) {
        synchronized(LiveSettings::class.java) {
            SPUtils.saveInt(
                context, "live_danmu_alpha", alpha,
                true
            )
        }
    }

    /**
     * 弹幕透明度
     */
    fun getDanmuAlpha(context: Context): Int {
        synchronized(LiveSettings::class.java) {
            val pos = SPUtils.getInt(
                context, "live_danmu_alpha", 255,
                true
            )
            return pos
        }
    }

    fun getDefine(context: Context): String {
        synchronized(LiveSettings::class.java) {
            // Returns "hd" until setDefine stores another value.
            return SPUtils.getString(
                context, liveDefineKey, "hd",
                false
            )
        }
    }

    fun setDefine(context: Context, define: String) {
        synchronized(LiveSettings::class.java) {
            SPUtils.saveString(
                context, liveDefineKey, define,
                false
            )
        }
    }

    private var userInfoFile = "userInfo"

    /**
     * Both saveToUidFile, through this property, and getFromUserInfoFile, through the field
     * directly, use the same userInfo file.
     */
    val userInfoFileName: String
        get() = userInfoFile

    fun saveToUidFile(context: Context, key: String?, value: String?) {
        // If getInstance() returns null, the safe call skips the whole write.
        ThreadPoolManager.getInstance()?.execute(Runnable {
            val spf: SharedPreferences = context.getSharedPreferences(
                userInfoFileName, Context.MODE_PRIVATE
            )
            val editor: SharedPreferences.Editor = spf.edit()
            editor.putString(key, value)
            // commit writes synchronously, but it runs on the pool thread, so the caller is not
            // blocked.
            editor.commit()
        })
    }

    fun getFromUserInfoFile(context: Context, key: String?): String? {
        val spf: SharedPreferences = context.getSharedPreferences(
            userInfoFile, Context.MODE_PRIVATE
        )
        // A missing key returns "" rather than null.
        return spf.getString(key, "")
    }

    private val uidFile = "uid_file"

}
