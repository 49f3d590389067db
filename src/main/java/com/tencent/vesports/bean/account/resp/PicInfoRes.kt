/*
 * Response data class wrapping a list of PutInfo entries.
 */
package com.tencent.vesports.bean.account.resp

data class PicInfoRes(
    val put_info: List<PutInfo>
)
