/*
 * Holds one name/value pair of raw bytes as an immutable Wire protobuf message, which
 * DbFetchDataTaskItem uses as an element of its parameter list. Both fields are optional. Builder
 * sets them, and build() passes the builder to the private constructor.
 */
package com.tencent.protocol.tga.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * 简化的sql param
 */
public final class DbFetchParam extends Message {

    public static final ByteString DEFAULT_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_VALUE = ByteString.EMPTY;

    @ProtoField(tag=1, type=Datatype.BYTES)
    public final ByteString name;

    @ProtoField(tag=2, type=Datatype.BYTES)
    public final ByteString value;

    public DbFetchParam(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
    }

    private DbFetchParam(Builder builder) {
        this(builder.name, builder.value);
        // Carries the builder's unknown fields into the message once name and value are set.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DbFetchParam)) return false;
        DbFetchParam o = (DbFetchParam) other;
        return equals(name, o.name)
            && equals(value, o.value);
    }

    @Override
    public int hashCode() {
        // When both fields are null the hash is 0, which reads as not yet computed, so it is
        // recomputed on every call. With name hashing to h and value null, the result is h*37.
        int result = hashCode;
        if (result == 0) {
            result = name != null ? name.hashCode() : 0;
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DbFetchParam> {

        public ByteString name;
        public ByteString value;

        public Builder() {
        }

        public Builder(DbFetchParam message) {
            super(message);
            if (message == null) return;
            this.name = message.name;
            this.value = message.value;
        }

        public final Builder name(ByteString name) {
            this.name = name;
            return this;
        }

        public final Builder value(ByteString value) {
            this.value = value;
            return this;
        }

        @Override
        public final DbFetchParam build() {
            return new DbFetchParam(this);
        }
    }
}
