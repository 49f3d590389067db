// Stand-in for the Beacon analytics SDK's report result: the event's id and how the report went
// (errorCode 0 when it was taken).
package com.tencent.beacon.event.open;

public final class EventResult {
    public final String eventID;
    public final int errorCode;
    public final String errMsg;

    public EventResult(String eventID, int errorCode, String errMsg) {
        this.eventID = eventID;
        this.errorCode = errorCode;
        this.errMsg = errMsg;
    }
}
