/*
 * One page of tournaments plus next_page_token, with snake_case property names used as written.
 */
package com.tencent.vesports.bean.main.resp.getApplyingMatchRes

data class GetApplyingMatchRes(
    val next_page_token: String,
    val tournaments: List<Tournament>
)
