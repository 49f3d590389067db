/*
 * Gives each account kind a fixed integer code from 1 to 4. getValue returns that code, which Wire
 * writes instead of the ordinal.
 */
package com.tencent.protocol.tga.common;

import com.squareup.wire.ProtoEnum;

public enum AccountType
        implements ProtoEnum {
    AccountType_QQ(1),

    AccountType_WeChat(2),

    AccountType_Tourist(3),

    AccountType_LiveToken(4);

    private final int value;

    private AccountType(int value) {
        this.value = value;
    }

    /**
     * Gets the value corresponding to this enum constant.
     */
    public int getValue() {
        return value;
    }
}
