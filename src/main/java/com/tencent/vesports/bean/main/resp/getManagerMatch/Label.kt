/*
 * Immutable key and value string pair, compared by both fields.
 */
package com.tencent.vesports.bean.main.resp.getManagerMatch

data class Label(
    val key: String,
    val value: String
)
