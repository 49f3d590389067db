package com.webank.facelight.base.state;

/**
 * Stage of the reflection liveness check: waiting with the tip shown, flashing colours, finished.
 */
public enum ReportState {
    RPT_TIPWAIT,
    RPT_START,
    RPT_FINISH
}
