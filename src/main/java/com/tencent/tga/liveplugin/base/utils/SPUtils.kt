/*
 * Wraps two private SharedPreferences files behind typed save and get helpers, and each call picks
 * its file through getSP. The without_sourceid flag chooses the second file instead of the default
 * one. Writes go through apply, so they are written to disk asynchronously, while reads in the
 * same process see the new value at once. The object also holds string constants whose values
 * match their own names.
 */
package com.tencent.tga.liveplugin.base.utils

import android.content.Context
import android.content.SharedPreferences

object SPUtils {
    /**
     * These are the file names of the default and the alternate store. Because they are var,
     * assigning a new value sends every later call to a different file.
     */
    @JvmField var  SPTAG : String = "live_file"
    @JvmField var  SP_WITHOUT_SOURCEID : String = "live_file_without_sourceid"
    @JvmField var  SP_PERMISSION_DIALOG : String = "permission_dialog"
    @JvmStatic
    private fun getSP(context : Context , without_sourceid : Boolean) : SharedPreferences{
       // MODE_PRIVATE keeps the file readable only by this app's user id.
       return context.getSharedPreferences(if(without_sourceid) SP_WITHOUT_SOURCEID else SPTAG,Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun saveString(context : Context ,key: String, value : String, without_sourceid : Boolean = false) : Unit{
        val editor : SharedPreferences.Editor = getSP(context,without_sourceid).edit()
        editor.putString(key, value)
        // apply returns at once and gives no success result. Use commit instead when a caller must
        // know the write finished.
        editor.apply()
    }

    @JvmStatic
    fun getString(context: Context, key: String, default_value: String = "", without_sourceid : Boolean = false) : String {
        val prefs = getSP(context,without_sourceid)
        // The elvis only handles the nullable platform return of getString. When it applies, the
        // result is an empty string, not default_value.
        return prefs.getString(key, default_value) ?: ""
    }

    @JvmStatic
    fun saveInt(context : Context , key: String, value : Int, without_sourceid : Boolean = false) : Unit {
        getSP(context,without_sourceid).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getInt(context: Context, key: String, default_value: Int = 0,without_sourceid : Boolean = false) : Int {
        // If the key already holds a value of another type, such as one saved through saveString,
        // SharedPreferences throws ClassCastException instead of returning the default.
        return getSP(context,without_sourceid).getInt(key, default_value)
    }

    @JvmStatic
    fun saveLong(context: Context, key: String, value: Long, without_sourceid : Boolean = false) : Unit {
        getSP(context,without_sourceid).edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun getLong(context: Context, key: String, default_value: Long = 0,without_sourceid : Boolean = false) : Long {
        return getSP(context,without_sourceid).getLong(key, default_value)
    }

    @JvmStatic
    fun saveBool(context: Context, key: String, value: Boolean, without_sourceid : Boolean = false) : Unit {
        getSP(context,without_sourceid).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getBool(context: Context, key: String, default_value: Boolean = false, without_sourceid : Boolean = false) : Boolean {
        return getSP(context,without_sourceid).getBoolean(key, default_value)
    }
    @JvmField var accountname: String = "accountname"
    @JvmField var uuid: String = "uuid"
    @JvmField var openid: String = "openid"
    @JvmField var auth_key: String = "auth_key"
    @JvmField var access_token: String = "access_token"
    @JvmField var authkeymd5: String = "authkeymd5"
    @JvmField var netbroadcastperiod: String = "netbroadcastperiod"
}
