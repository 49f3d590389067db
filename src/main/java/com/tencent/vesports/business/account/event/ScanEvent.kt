package com.tencent.vesports.business.account.event

/**
 * Carries the result of a scan as plain text in one field.
 */
data class ScanEvent(val text: String)
