/*
 * Measures how long an event takes and reports the duration to Beacon. Each start records the
 * current time in one shared map under the event name joined with a sub key. A later stopAndReport
 * with the same name and sub key removes that entry and reports the elapsed milliseconds. A stop
 * with no matching start reports nothing.
 */
package com.tencent.vesports.stat

import com.tencent.beacon.event.open.BeaconEvent
import com.tencent.beacon.event.open.BeaconReport
import com.tencent.vesports.logger.logI

object TimeStatTracker {
    private val startTimes: HashMap<String, Long> = HashMap()

    fun start(eventName: String) {
        startWithSubKey(eventName,"")
    }

    fun startWithSubKey(eventName: String, subKey: String) {
        // The key is a plain concatenation, so "ab" with "c" and "a" with "bc" share the key
        // "abc". Starting the same key again overwrites the earlier time.
        startTimes[eventName + subKey] = System.currentTimeMillis()
    }

    fun stopAndReport(eventName: String, subKey: String = "") {
        // Removing the entry means each start is reported at most once.
        val startTime = startTimes.remove(eventName + subKey)
        if (startTime != null) {
            logI("TimeStatTracker", "event=[$eventName],const Time=[${System.currentTimeMillis() - startTime}]")
            val builder = BeaconEvent.builder()
                .withCode(eventName)
                .withParams("time", (System.currentTimeMillis() - startTime).toString())
            // An empty subKey adds no "type" parameter, which matches what start(eventName)
            // records.
            if (subKey.isNotEmpty()) {
                builder.withParams("type", subKey)
            }
            val eResult = BeaconReport.getInstance().report(builder.build())
            logI(
                "TimeStatTracker",
                "EventResult{ eventID:" + eResult.eventID + ", errorCode: " + eResult.errorCode + ", errorMsg: " + eResult.errMsg + "}"
            )

        }
    }
}
