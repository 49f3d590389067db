/*
 * Protobuf message holding a repeated list of opaque byte-string bodies. The Builder gathers the
 * list through body(), and build() passes it to the constructor, which stores it through
 * immutableCopyOf. equals compares the lists, and hashCode caches their hash.
 */
package com.tencent.protocol.tga.expressmsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import java.util.Collections;
import java.util.List;

public final class PushNotify extends Message {

    /**
     * Shared empty list offered as the protobuf default for an absent repeated field.
     */
    public static final List<ByteString> DEFAULT_BODY = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REPEATED)
    public final List<ByteString> body;

    public PushNotify(List<ByteString> body) {
        this.body = immutableCopyOf(body);
    }

    private PushNotify(Builder builder) {
        this(builder.body);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PushNotify)) return false;
        PushNotify o = (PushNotify) other;
        return equals(body, o.body);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An empty list hashes to 1 under the List contract, the same as the null fallback, so
            // both cases cache the same nonzero value.
            result = body != null ? body.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PushNotify> {

        public List<ByteString> body;

        public Builder() {
            super();
        }

        public Builder(PushNotify message) {
            super(message);
            if (message == null) return;
            this.body = copyOf(message.body);
        }

        public final Builder body(List<ByteString> body) {
            this.body = checkForNulls(body);
            return this;
        }

        @Override
        public final PushNotify build() {
            return new PushNotify(this);
        }
    }

}
