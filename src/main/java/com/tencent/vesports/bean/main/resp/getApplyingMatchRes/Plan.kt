/*
 * Holds a game plan's integer audit status and its order id string.
 */
package com.tencent.vesports.bean.main.resp.getApplyingMatchRes

data class Plan(
    val audit_status: Int,
    val order_id: String
)
