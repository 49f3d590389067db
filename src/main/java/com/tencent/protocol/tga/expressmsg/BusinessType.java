/*
 * Maps each business kind of an express message to the fixed integer it carries on the wire, which
 * Wire's ProtoEnum contract reads through getValue.
 */
package com.tencent.protocol.tga.expressmsg;

import com.squareup.wire.ProtoEnum;

public enum BusinessType implements ProtoEnum {
    BUSINESS_TYPE_KICK_OFF_USER_NOTIFY(1),
    BUSINESS_TYPE_ROOM_CHAT_NOTIFY(2),
    BUSINESS_TYPE_ROOM_FORBIDDEN(3),
    BUSINESS_TYPE_RELOGIN_NOTIFY(4),
    /**
     * Numbering skips 5 to 7 and later 15 and 16, so ordinal() differs from the wire value; use
     * getValue.
     */
    BUSINESS_TYPE_ROOM_USERNUM_NOTIFY(8),
    BUSINESS_TYPE_ROOM_UPDATE_LIVE_INFO(9),
    BUSINESS_TYPE_ROOM_ADMINISTRATOR_MSG(10),
    BUSINESS_TYPE_ROOM_SYSTEM_MSG(11),
    BUSINESS_TYPE_ROOM_STATUS_NOTIFY(12),
    BUSINESS_TYPE_UPDATE_LIVE_INFO(13),
    BUSINESS_TYPE_NOTIFY_LIVE_OFFLINE(14),
    BUSINESS_TYPE_ROOM_OPERATION_MSG(17),
    BUSINESS_TYPE_MESSAGE_BOX_NOTIFY(18);
    
    private final int value;
    
    private BusinessType(int value) {
        this.value = value;
    }
    
    @Override
    public final int getValue() {
        return this.value;
    }
}
