/*
 * Checked exception that carries an int result code beside its message; getErrorMessage simply
 * returns getMessage.
 */
package com.tencent.mtt.log.internal.result;

/**
 * A result code with its message, thrown to end a step early (ErrorResult, SuccessResult).
 */
public class BaseResult extends Exception {

    private final int code;

    public BaseResult(int code, String message) {
        super(message);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public final String getErrorMessage() {
        return getMessage();
    }
}
