/*
 * Success variant of BaseResult, passing its code and message straight to the base constructor.
 */
package com.tencent.mtt.log.internal.result;

public final class SuccessResult extends BaseResult {
    public SuccessResult(int i, String str) {
        super(i, str);
    }
}
