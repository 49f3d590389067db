/*
 * The result of loading a home tab's tournament page: either the items with the next page token,
 * or one shared failure object.
 */
package com.tencent.vesports.business.main.event

/**
 * A page of tournaments for one of the home tabs, or the news that loading it failed.
 */
sealed class MainDataEvent {
    /**
     * pageToken is the token of the page that follows, "" when there is none.
     */
    data class TournamentListEvent(val tournaments: List<*>, val pageToken: String) : MainDataEvent()

    object LoadFailedEvent : MainDataEvent()
}
