/*
 * Immutable Wire protobuf message holding an optional content type number and optional content
 * bytes. It is built either by the public constructor or by the nested Builder, whose build passes
 * the builder to the private constructor. equals and hashCode both compare and hash the two
 * fields, and the hash is kept in the inherited hashCode field once computed.
 */
package com.tencent.protocol.tga.expressmsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ImSysSendCreateGroupNotify extends Message {
    /**
     * Unset fields stay null, because neither constructor applies these defaults.
     */
    public static final Long DEFAULT_CONTENT_TYPE = 0L;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    /**
     * Stored as a plain Long, with nothing here checking it against ContentType values.
     */
    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long content_type;
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString content;
    
    public ImSysSendCreateGroupNotify(Long content_type, ByteString content) {
        this.content_type = content_type;
        this.content = content;
    }
    
    private ImSysSendCreateGroupNotify(Builder builder) {
        this(builder.content_type, builder.content);
        setBuilder(builder);
    }
    
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImSysSendCreateGroupNotify)) {
            return false;
        }
        ImSysSendCreateGroupNotify o = (ImSysSendCreateGroupNotify) other;
        // Two null fields compare equal through the null-safe equals inherited from Message.
        if (!equals(this.content_type, o.content_type) || !equals(this.content, o.content)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Zero means the hash has not been computed yet. For instance, content_type 2L with null
        // content caches 2*37 = 74, whereas an all-null message hashes to 0 and is recomputed on
        // every call.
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
    
    public static final class Builder extends com.squareup.wire.Message.Builder<ImSysSendCreateGroupNotify> {
        public Long content_type;
        public ByteString content;
        
        public Builder() {
        }
        
        /**
         * Copies both fields from an existing message for editing; if the message is null, both
         * fields stay null.
         */
        public Builder(ImSysSendCreateGroupNotify message) {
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
         * With no required fields, build runs no check and never rejects a builder.
         */
        @Override
        public final ImSysSendCreateGroupNotify build() {
            return new ImSysSendCreateGroupNotify(this);
        }
    }
}
