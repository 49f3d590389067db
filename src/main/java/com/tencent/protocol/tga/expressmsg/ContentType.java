/*
 * Enum of content kinds with the integers Wire encodes for them, where CONTENT_TYPE_DEFAULT holds
 * 0.
 */
package com.tencent.protocol.tga.expressmsg;

import com.squareup.wire.ProtoEnum;

public enum ContentType implements ProtoEnum {
    CONTENT_TYPE_DEFAULT(0),
    TEXT(1);
    
    private final int value;
    
    private ContentType(int value) {
        this.value = value;
    }
    
    @Override
    public final int getValue() {
        return this.value;
    }
}
