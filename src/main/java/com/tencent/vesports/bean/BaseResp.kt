/*
 * Wraps a typed payload with a numeric code and message; covariant in T.
 */
package com.tencent.vesports.bean

data class BaseResp<out T>(
    val code: Int,
    val msg: String,
    val data: T
) {
}
