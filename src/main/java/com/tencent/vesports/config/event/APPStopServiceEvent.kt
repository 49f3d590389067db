/*
 * Immutable event carrying one text payload; equality compares content.
 */
package com.tencent.vesports.config.event

data class APPStopServiceEvent(val content: String)
