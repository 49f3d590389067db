/*
 * Immutable pair of a Matche list and a next_page_token string.
 */
package com.tencent.vesports.bean.main.resp.getManagerMatch

data class GetManagerMatchRes(
    val matches: List<Matche>,
    val next_page_token: String
)
