/*
 * Translates a numeric event type code into the short name used as the first segment of an
 * upload's default report name; codes 0 through 10 each have a name, and any other code yields an
 * empty string.
 */
package com.tencent.mtt.log.api;

public final class EventTypeNames {

    public static String getEventTypeName(int i) {
        switch (i) {
            case 0:
                return "start";
            case 1:
                return "savedCommand";
            case 2:
                return "error";
            case 3:
                return "click";
            case 4:
                return "push";
            case 5:
                return "exit";
            case 6:
                return "bbs";
            case 7:
                return "dev";
            case 8:
                return "fps";
            case 9:
                return "event";
            case 10:
                return "out_source";
            default:
                return "";
        }
    }
}
