package com.tencent.protocol.tga.chatMsg;

import com.squareup.wire.ProtoEnum;

/**
 * The numbers are the wire values carried in ChatMsg.msg_type; renaming constants is harmless, but
 * renumbering is not.
 */
public enum MsgType implements ProtoEnum {
    /**
     * 普通消息
     */
    kMsgTypeNormaL(0),

    /**
     * 热词
     */
    kMsgTypeHotWord(1),

    /**
     * 系统消息
     */
    kMsgTypeSystem(2);

    private final int value;

    private MsgType(int value) {
        this.value = value;
    }

    /**
     * Gets the value corresponding to this enum constant.
     */
    public int getValue() {
        return value;
    }
}
