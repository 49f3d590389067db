/*
 * Wire message for a room-leave request: a required room id plus an optional nickname, both raw
 * bytes. The Builder collects the fields and build() rejects a missing roomid. The resulting
 * immutable message compares and hashes by both fields and caches the hash in the inherited field.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class Room_LeaveReq extends Message {

    public static final ByteString DEFAULT_ROOMID    = ByteString.EMPTY;
    public static final ByteString DEFAULT_USER_NICK = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString roomid;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString user_nick;

    public Room_LeaveReq(ByteString roomid, ByteString user_nick) {
        this.roomid = roomid;
        this.user_nick = user_nick;
    }

    /**
     * Delegates field assignment to the public constructor, then registers the builder with the
     * Message base through setBuilder.
     */
    private Room_LeaveReq(Builder builder) {
        this(builder.roomid, builder.user_nick);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Room_LeaveReq)) return false;
        Room_LeaveReq o = (Room_LeaveReq) other;
        return equals(roomid, o.roomid)
            && equals(user_nick, o.user_nick);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Null fields count as 0; roomid hash 4 with user_nick null gives 4*37 = 148.
            result = roomid != null ? roomid.hashCode() : 0;
            result = result * 37 + (user_nick != null ? user_nick.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Room_LeaveReq> {

        public ByteString roomid;
        public ByteString user_nick;

        public Builder() {
        }

        public Builder(Room_LeaveReq message) {
            super(message);
            // A null source leaves both fields null, giving an empty builder.
            if (message == null) return;
            this.roomid = message.roomid;
            this.user_nick = message.user_nick;
        }

        public Builder roomid(ByteString roomid) {
            this.roomid = roomid;
            return this;
        }

        /**
         * Returns the same builder so setter calls can be chained before build().
         */
        public Builder user_nick(ByteString user_nick) {
            this.user_nick = user_nick;
            return this;
        }

        @Override
        public Room_LeaveReq build() {
            checkRequiredFields();
            return new Room_LeaveReq(this);
        }
    }
}
