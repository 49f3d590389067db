/*
 * Wire message for the room-enter reply: a required numeric result, optional error text and an
 * optional room id. It is built through Builder.build(), which fails when result is null. equals
 * and hashCode compare all three fields by value, and the hash is computed once and cached on
 * first use.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class Room_EnterRsp extends Message {

    public static final Integer DEFAULT_RESULT  = 0;
    public static final String  DEFAULT_ERRMSG  = "";
    public static final ByteString     DEFAULT_ROOMID  = ByteString.EMPTY;

    /**
     * The wire type is unsigned 32-bit but the Java field is a signed Integer, so wire values
     * above 2147483647 show up negative here.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String errMsg;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString roomid;

    /**
     * Fields are kept exactly as passed, so a missing optional field stays null rather than taking
     * DEFAULT_ERRMSG or DEFAULT_ROOMID.
     */
    public Room_EnterRsp(Integer result, String errMsg, ByteString roomid) {
        this.result = result;
        this.errMsg = errMsg;
        this.roomid = roomid;
    }

    private Room_EnterRsp(Builder builder) {
        this(builder.result, builder.errMsg, builder.roomid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Room_EnterRsp)) return false;
        Room_EnterRsp o = (Room_EnterRsp) other;
        return equals(result, o.result)
            && equals(errMsg, o.errMsg)
            && equals(roomid, o.roomid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // this.result names the field because the local variable result shadows it; for
            // example result 5 with errMsg and roomid null gives 5*37*37 = 6845.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (errMsg != null ? errMsg.hashCode() : 0);
            result = result * 37 + (roomid != null ? roomid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Room_EnterRsp> {

        public Integer result;
        public String  errMsg;
        public ByteString     roomid;

        public Builder() {
        }

        public Builder(Room_EnterRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errMsg = message.errMsg;
            this.roomid = message.roomid;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        public Builder roomid(ByteString roomid) {
            this.roomid = roomid;
            return this;
        }

        @Override
        public Room_EnterRsp build() {
            // Runs before construction, so a builder without result never yields a message.
            checkRequiredFields();
            return new Room_EnterRsp(this);
        }
    }
}
