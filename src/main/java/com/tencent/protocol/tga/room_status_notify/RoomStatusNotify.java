/*
 * Protobuf message reporting a room's status: a required room id as bytes and an optional unsigned
 * status number. Builder collects both fields, and build() checks required fields before the
 * private constructor copies them; the public constructor does no such check. equals and hashCode
 * cover both fields, and the hash is cached after the first call.
 */
package com.tencent.protocol.tga.room_status_notify;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RoomStatusNotify extends Message {

    public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
    /**
     * Protobuf defaults for absent fields; the fields themselves stay null when unset.
     */
    public static final Integer DEFAULT_STATUS = 0;

    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString roomid;

    /**
     * UINT32 held in a signed Integer, so values above Integer.MAX_VALUE read back negative.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer status;

    public RoomStatusNotify(ByteString roomid, Integer status) {
        this.roomid = roomid;
        this.status = status;
    }

    private RoomStatusNotify(Builder builder) {
        this(builder.roomid, builder.status);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RoomStatusNotify)) return false;
        RoomStatusNotify o = (RoomStatusNotify) other;
        return equals(roomid, o.roomid)
                && equals(status, o.status);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: a null roomid and status 3 give 0 * 37 + 3 = 3.
            result = roomid != null ? roomid.hashCode() : 0;
            result = result * 37 + (status != null ? status.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RoomStatusNotify> {

        public ByteString roomid;
        public Integer status;

        public Builder() {
            super();
        }

        public Builder(RoomStatusNotify message) {
            super(message);
            if (message == null) return;
            this.roomid = message.roomid;
            this.status = message.status;
        }

        public final Builder roomid(ByteString roomid) {
            this.roomid = roomid;
            return this;
        }

        public final Builder status(Integer status) {
            this.status = status;
            return this;
        }

        @Override
        public final RoomStatusNotify build() {
            // Rejects the build when roomid, the REQUIRED field, is still null; status may be left
            // unset.
            checkRequiredFields();
            return new RoomStatusNotify(this);
        }
    }

}
