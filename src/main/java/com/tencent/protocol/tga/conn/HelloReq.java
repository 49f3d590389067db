/*
 * Wire protobuf request message holding a single REQUIRED uint32, cur_time. It is built through
 * the nested Builder, which refuses to build while that field is null, and it compares and hashes
 * by that one field.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class HelloReq extends Message {

    public static final Integer DEFAULT_CUR_TIME;
    /**
     * The field is REQUIRED, so checkRequiredFields in build() rejects a null value. The public
     * constructor does not check, so it can still create a message with cur_time null.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer cur_time;

    public HelloReq(Integer cur_time) {
        this.cur_time = cur_time;
    }

    private HelloReq(Builder builder) {
        this(builder.cur_time);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HelloReq)) {
            return false;
        }
        HelloReq other = (HelloReq) obj;
        return equals(cur_time, other.cur_time);
    }

    @Override
    public final int hashCode() {
        // The hash is just cur_time's Integer hash, which is its int value. A cur_time of 0 or
        // null yields 0, which looks like "not cached" and is recomputed each time.
        int cached = hashCode;
        int result = cached;
        if (cached == 0) {
            result = cached;
            if (cur_time != null){
                result = cur_time.hashCode();
            }
            hashCode = result;
        }
        return result;
    }

    static {
        DEFAULT_CUR_TIME = Integer.valueOf(0);
    }

    public final static class Builder extends com.squareup.wire.Message.Builder<HelloReq> {

        public Integer cur_time;

        public final Builder cur_time(Integer cur_time) {
            this.cur_time = cur_time;
            return this;
        }

        @Override
        public final HelloReq build() {
            // Fails before construction when cur_time was never set or was set to null, so a built
            // HelloReq always has a value.
            checkRequiredFields();
            return new HelloReq(this);
        }

        public Builder() {
        }

        public Builder(HelloReq req) {
            super(req);
            if (req == null) {
                return;
            } else {
                cur_time = req.cur_time;
                return;
            }
        }
    }

}
