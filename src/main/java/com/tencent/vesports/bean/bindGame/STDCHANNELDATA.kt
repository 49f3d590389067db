/*
 * Data class of four String fields, with generated equality, hashing and copy.
 */
package com.tencent.vesports.bean.bindGame

data class STDCHANNELDATA(
    val k: String,
    val sk: String,
    val t: String,
    val v: String
)
