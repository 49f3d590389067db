/*
 * Wire message for the room-leave reply, with a required numeric result and optional error text.
 * build() refuses a builder whose result is null. equals and hashCode compare both fields by
 * value, with the hash computed lazily and cached.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Room_LeaveRsp extends Message {

    public static final Integer DEFAULT_RESULT   = 0;
    public static final String  DEFAULT_ERRMSG   = "";

    /**
     * Unsigned 32-bit on the wire but held in a signed Integer, so values above 2147483647 read as
     * negative.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String errMsg;

    public Room_LeaveRsp(Integer result, String errMsg) {
        this.result = result;
        this.errMsg = errMsg;
    }

    private Room_LeaveRsp(Builder builder) {
        this(builder.result, builder.errMsg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Room_LeaveRsp)) return false;
        Room_LeaveRsp o = (Room_LeaveRsp) other;
        return equals(result, o.result)
            && equals(errMsg, o.errMsg);
    }

    @Override
    public int hashCode() {
        // A cached 0 means unset; for example result 7 with errMsg null stores 7*37 = 259, and
        // later calls return it directly.
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errMsg != null ? errMsg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Room_LeaveRsp> {

        public Integer    result;
        public String     errMsg;

        public Builder() {
        }

        public Builder(Room_LeaveRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errMsg = message.errMsg;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        @Override
        public Room_LeaveRsp build() {
            // errMsg is optional, so only result is enforced here.
            checkRequiredFields();
            return new Room_LeaveRsp(this);
        }
    }
}
