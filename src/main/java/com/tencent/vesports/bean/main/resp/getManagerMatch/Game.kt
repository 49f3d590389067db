/*
 * Immutable value pairing a game_id string with a name string.
 */
package com.tencent.vesports.bean.main.resp.getManagerMatch

data class Game(
    val game_id: String,
    val name: String
)
