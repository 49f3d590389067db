/*
 * Immutable value for one play address, with its backup address, definition, descriptions and
 * format, all held as strings.
 */
package com.tencent.vesports.bean.live.resp.getPlayAddr

data class Addr(
    val addr: String,
    val addr_backup: String,
    val definition: String,
    val desc: String,
    val descP: String,
    val format: String
)
