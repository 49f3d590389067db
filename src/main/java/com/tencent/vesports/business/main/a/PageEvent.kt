/*
 * Carries either one page of items with its page token, or an empty page.
 */
package com.tencent.vesports.business.main.a

sealed class PageEvent {
    data class PageDataEvent<T>(val tournaments: List<T>, val pageToken: String) : PageEvent()

    object EmptyPageEvent : PageEvent()
}
