/*
 * Protobuf enum whose single constant CMD_CONN carries wire number 4096, which getValue returns
 * for encoding.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.ProtoEnum;

public enum conn_cmd_types implements ProtoEnum {
    CMD_CONN(4096);

    private final int value;

    private conn_cmd_types(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
