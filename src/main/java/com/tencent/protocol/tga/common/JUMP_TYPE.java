/*
 * Lists jump kinds as a protobuf enum, each constant carrying the fixed number it is encoded as,
 * from one through nine.
 */
package com.tencent.protocol.tga.common;

import com.squareup.wire.ProtoEnum;

public enum JUMP_TYPE implements ProtoEnum {
    JUMP_TYPE_GAME_LIST(1),
    JUMP_TYPE_GAME_DETAILS(2),
    JUMP_TYPE_INFO_LIST(3),
    JUMP_TYPE_INFO_DETAILS(4),
    JUMP_TYPE_VIDEO_DETAILS(5),
    JUMP_TYPE_VIDEO_ALBUM_LIST(6),
    JUMP_TYPE_URL(7),
    JUMP_TYPE_LIVE(8),
    JUMP_TYPE_QQVIDEO_LIVE(9);
    
    private final int value;

    private JUMP_TYPE(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
