/*
 * Immutable Wire protobuf message with two optional fields: a content type number and raw content
 * bytes. It is made either through the public constructor or through the nested Builder, whose
 * build hands the builder to the private constructor. equals and hashCode both cover the two
 * fields, and the hash is cached in the inherited hashCode field.
 */
package com.tencent.protocol.tga.expressmsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ImSysSendAddMemberNotify extends Message {
    /**
     * The constructors do not fill in these defaults, so a field left unset stays null.
     */
    public static final Long DEFAULT_CONTENT_TYPE = 0L;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    /**
     * content_type is a plain Long, and this code does not tie it to the ContentType enum.
     */
    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long content_type;
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString content;
    
    public ImSysSendAddMemberNotify(Long content_type, ByteString content) {
        this.content_type = content_type;
        this.content = content;
    }
    
    private ImSysSendAddMemberNotify(Builder builder) {
        this(builder.content_type, builder.content);
        setBuilder(builder);
    }
    
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ImSysSendAddMemberNotify)) {
            return false;
        }
        ImSysSendAddMemberNotify o = (ImSysSendAddMemberNotify) other;
        // The null-safe equals from Message treats two null fields as equal.
        if (!equals(this.content_type, o.content_type) || !equals(this.content, o.content)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // A cached 0 means the hash is not computed yet. For example, content_type 1L with null
        // content gives 1*37+0 = 37, while both fields null give 0, which is recomputed on every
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
    
    public static final class Builder extends com.squareup.wire.Message.Builder<ImSysSendAddMemberNotify> {
        public Long content_type;
        public ByteString content;
        
        public Builder() {
        }
        
        /**
         * Copies both fields from an existing message; a null message leaves both fields null.
         */
        public Builder(ImSysSendAddMemberNotify message) {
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
         * No field is required, so build accepts any builder, even an empty one.
         */
        @Override
        public final ImSysSendAddMemberNotify build() {
            return new ImSysSendAddMemberNotify(this);
        }
    }
}
