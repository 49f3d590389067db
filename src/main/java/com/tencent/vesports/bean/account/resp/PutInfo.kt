/*
 * Data class pairing an authorization string with an object key.
 */
package com.tencent.vesports.bean.account.resp

data class PutInfo(
    val authorization: String,
    val object_key: String
)
