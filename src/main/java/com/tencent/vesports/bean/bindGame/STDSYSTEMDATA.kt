/*
 * Holds one system entry as three read-only strings for ServerList.
 */
package com.tencent.vesports.bean.bindGame

data class STDSYSTEMDATA(
    val t: String,
    val k: String,
    val v: String
)
