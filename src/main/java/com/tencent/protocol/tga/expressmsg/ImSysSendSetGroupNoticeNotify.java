/*
 * Immutable Wire protobuf message with two optional fields, a content type number and content
 * bytes. Instances come from the public constructor or from the nested Builder, whose build gives
 * the builder to the private constructor. equals and hashCode use both fields, and the hash is
 * remembered in the inherited hashCode field after its first computation.
 */
package com.tencent.protocol.tga.expressmsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ImSysSendSetGroupNoticeNotify extends Message {
    /**
     * These defaults are not used by the constructors, so absent fields stay null.
     */
    public static final Long DEFAULT_CONTENT_TYPE = 0L;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    /**
     * A plain Long that this code never checks against the ContentType enum.
     */
    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long content_type;
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString content;
    
    public ImSysSendSetGroupNoticeNotify(Long content_type, ByteString content) {
        this.content_type = content_type;
        this.content = content;
    }
    
    private ImSysSendSetGroupNoticeNotify(Builder builder) {
        this(builder.content_type, builder.content);
        setBuilder(builder);
    }
    
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImSysSendSetGroupNoticeNotify)) {
            return false;
        }
        ImSysSendSetGroupNoticeNotify o = (ImSysSendSetGroupNoticeNotify) other;
        // The inherited null-safe equals counts two nulls as a match, and any mismatch returns
        // false.
        if (!equals(this.content_type, o.content_type) || !equals(this.content, o.content)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // A stored 0 marks the hash as not yet computed. As an example, content_type 1L with null
        // content yields 37, but both fields null yield 0, which is recalculated on every call.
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
    
    public static final class Builder extends com.squareup.wire.Message.Builder<ImSysSendSetGroupNoticeNotify> {
        public Long content_type;
        public ByteString content;
        
        public Builder() {
        }
        
        /**
         * Starts from an existing message's two fields; if the message is null, both fields stay
         * null.
         */
        public Builder(ImSysSendSetGroupNoticeNotify message) {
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
         * build performs no required-field check, since neither field is required, so an empty
         * builder also succeeds.
         */
        @Override
        public final ImSysSendSetGroupNoticeNotify build() {
            return new ImSysSendSetGroupNoticeNotify(this);
        }
    }
}
