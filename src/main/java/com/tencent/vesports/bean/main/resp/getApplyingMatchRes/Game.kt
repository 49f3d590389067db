/*
 * Wraps the one Plan that belongs to each game inside a Tournament.
 */
package com.tencent.vesports.bean.main.resp.getApplyingMatchRes

data class Game(
    val plan: Plan
)
