/*
 * Immutable Wire protobuf message carrying an optional content type number and optional content
 * bytes. It can be created directly with the public constructor or through the nested Builder,
 * whose build hands the builder to the private constructor. equals and hashCode both rely on the
 * two fields, and the hash is cached in the inherited hashCode field.
 */
package com.tencent.protocol.tga.expressmsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ImUserSendToGroupNotify extends Message {
    /**
     * The constructors do not apply these defaults, so a missing field stays null.
     */
    public static final Long DEFAULT_CONTENT_TYPE = 0L;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    /**
     * content_type is a plain Long, and this code does not restrict it to ContentType values.
     */
    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long content_type;
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString content;
    
    public ImUserSendToGroupNotify(Long content_type, ByteString content) {
        this.content_type = content_type;
        this.content = content;
    }
    
    private ImUserSendToGroupNotify(Builder builder) {
        this(builder.content_type, builder.content);
        setBuilder(builder);
    }
    
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImUserSendToGroupNotify)) {
            return false;
        }
        ImUserSendToGroupNotify o = (ImUserSendToGroupNotify) other;
        // Message's null-safe equals makes two null fields count as equal.
        if (!equals(this.content_type, o.content_type) || !equals(this.content, o.content)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // A cached 0 means the hash has not been computed. For example, content_type 1L with null
        // content gives 1*37+0 = 37, and an all-null message gives 0, so it is recomputed on every
        // call.
        int i = this.hashCode;
        if (i == 0) {
            int result;
            int i2 = 0;
            if (this.content_type != null) {
                result = this.content_type.hashCode();
            } else {
                result = 0;
            }
            i = result * 37;
            if (this.content != null) {
                i2 = this.content.hashCode();
            }
            i += i2;
            this.hashCode = i;
        }
        return i;
    }
    
    public static final class Builder extends com.squareup.wire.Message.Builder<ImUserSendToGroupNotify> {
        public Long content_type;
        public ByteString content;
        
        public Builder() {
        }
        
        /**
         * Copies both fields from an existing message; a null message leaves both fields null.
         */
        public Builder(ImUserSendToGroupNotify message) {
            super(message);
            if (message != null) {
                this.content_type = message.content_type;
                this.content = message.content;
            }
        }
        
        public final Builder content_type(Long content_type) {
            this.content_type = content_type;
            return this;
        }
        
        public final Builder content(ByteString content) {
            this.content = content;
            return this;
        }
        
        /**
         * No field is required, so build accepts every builder, including an empty one.
         */
        @Override
        public final ImUserSendToGroupNotify build() {
            return new ImUserSendToGroupNotify(this);
        }
    }
}
