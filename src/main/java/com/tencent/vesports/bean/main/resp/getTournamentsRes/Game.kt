/*
 * Holds a game's identifier and name; Tournament in this package keeps a list of them.
 */
package com.tencent.vesports.bean.main.resp.getTournamentsRes

data class Game(
    val game_id: String,
    val name: String
)
