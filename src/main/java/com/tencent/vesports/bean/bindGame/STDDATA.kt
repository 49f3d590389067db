/*
 * Declares nine String fields, including all four names that STDCHANNELDATA declares: k, sk, t and
 * v.
 */
package com.tencent.vesports.bean.bindGame

data class STDDATA(
    val c: String,
    val ck: String,
    val display: String,
    val s: String,
    val sk: String,
    val status: String,
    val t: String,
    val k: String,
    val v: String
)
