// Stand-in for the app's API server (no backend can be had here): JSON helpers for the reply shapes.
package com.tencent.vesports.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

internal fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Iterable<*> -> JsonArray().apply { value.forEach { add(json(it)) } }
    else -> gson.toJsonTree(value)
}

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject =
    JsonObject().apply { pairs.forEach { (key, value) -> add(key, json(value)) } }

/** The BaseResp wrapper: code 0 with the data. */
internal fun ok(data: Any? = null): JsonObject = obj("code" to 0, "msg" to "ok", "data" to data)

/** The BaseResp wrapper of a failure: the code and message the app shows, no data. */
internal fun fail(code: Int, msg: String): JsonObject = obj("code" to code, "msg" to msg, "data" to null)

internal fun JsonObject.str(key: String): String =
    get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""

internal fun JsonObject.int(key: String): Int = str(key).toIntOrNull() ?: 0

internal fun JsonObject.long(key: String): Long = str(key).toLongOrNull() ?: 0L

internal fun JsonObject.bool(key: String): Boolean = get(key)?.takeUnless { it.isJsonNull }?.asBoolean ?: false

internal fun JsonObject.objects(key: String): List<JsonObject> =
    getAsJsonArray(key)?.map { it.asJsonObject } ?: emptyList()

internal fun JsonObject.strings(key: String): List<String> =
    getAsJsonArray(key)?.map { if (it.isJsonPrimitive) it.asString else it.toString() } ?: emptyList()

internal fun nowSeconds(): Long = System.currentTimeMillis() / 1000

internal fun formatTime(seconds: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("Asia/Shanghai") }
        .format(Date(seconds * 1000))

/**
 * One page of items: the page token is the offset the page starts at; the next token is empty
 * after the last page.
 */
internal fun <T> page(items: List<T>, pageToken: String, pageSize: Int): Pair<List<T>, String> {
    val start = pageToken.toIntOrNull()?.coerceIn(0, items.size) ?: 0
    val end = if (pageSize > 0) minOf(items.size, start + pageSize) else items.size
    return items.subList(start, end) to (if (end < items.size) end.toString() else "")
}
