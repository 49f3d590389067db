/*
 * Carries a banned-account message as a LiveEvent through LiveEventBase.
 */
package com.tencent.vesports.business.account.event

data class AccountBannedEvent(val msg: String) : LiveEventBase()
