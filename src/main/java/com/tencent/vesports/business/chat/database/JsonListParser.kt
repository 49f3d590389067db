package com.tencent.vesports.business.chat.database

import com.google.gson.reflect.TypeToken
import com.tencent.vesports.json.JsonUtils

/**
 * Reads the JSON lists the chat database stores as text.
 */
class JsonListParser {
    companion object {
        /**
         * TypeToken keeps the List<String> element type that generic erasure would lose; the !!
         * throws if parsing yields null.
         */
        @JvmStatic
        fun parseStringList(json: String): List<String> {
            val type = object : TypeToken<List<String>>() {}.type
            return JsonUtils.fromJson(json, type)!!
        }
    }
}
