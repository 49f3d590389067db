/*
 * Names the two stream kinds as a protobuf enum whose numbering starts at 0, unlike the other
 * enums here.
 */
package com.tencent.protocol.tga.common;

import com.squareup.wire.ProtoEnum;

public enum STREAM_TYPE implements ProtoEnum {
    E_STREAM_TYPE_EZ(0),
    E_STREAM_TYPE_QQVIDEO(1);
    
    private final int value;

    private STREAM_TYPE(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
