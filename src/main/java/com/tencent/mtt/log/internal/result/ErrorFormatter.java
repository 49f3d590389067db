package com.tencent.mtt.log.internal.result;

/**
 * Turns a failure into the "rspCode=<code>&rspMsg=<message>" text that ResponseParser reads.
 */
public final class ErrorFormatter {

    public static String format(Throwable t) {
        // Only BaseResult supplies a code, and any other Throwable gives 0; BaseResult(3, "x")
        // gives "rspCode=3&rspMsg=x", and a null message prints as "null".
        int code = t instanceof BaseResult ? ((BaseResult) t).getCode() : 0;
        return "rspCode=" + code + "&rspMsg=" + t.getMessage();
    }
}
