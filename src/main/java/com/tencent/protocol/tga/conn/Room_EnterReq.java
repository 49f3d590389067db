/*
 * Wire protobuf message for a room-enter request that carries a room id, a user id and an optional
 * nickname as raw bytes. Callers fill a Builder, and its build() rejects the message if roomid or
 * uid is missing before passing itself to the private constructor. Instances are immutable after
 * that. equals and hashCode compare the three fields by value, and hashCode caches its result in
 * the field inherited from Message.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class Room_EnterReq extends Message {

    public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
    public static final ByteString DEFAULT_UID    = ByteString.EMPTY;
    public static final ByteString DEFAULT_NICK   = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString roomid;

    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString uid;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString nick;

    /**
     * Stores the arguments as given, with no null checks or defaults, so this path can produce a
     * message that lacks required fields build() would refuse.
     */
    public Room_EnterReq(ByteString roomid, ByteString uid, ByteString nick) {
        this.roomid = roomid;
        this.uid = uid;
        this.nick = nick;
    }

    private Room_EnterReq(Builder builder) {
        this(builder.roomid, builder.uid, builder.nick);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Room_EnterReq)) return false;
        Room_EnterReq o = (Room_EnterReq) other;
        return equals(roomid, o.roomid)
            && equals(uid, o.uid)
            && equals(nick, o.nick);
    }

    @Override
    public int hashCode() {
        // A cached 0 means "not yet computed", so a field combination that truly hashes to 0 is
        // recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // Null fields count as 0 and the chain is (roomid*37+uid)*37+nick; for example roomid
            // hash 2, uid hash 3 and nick null give (2*37+3)*37 = 2849.
            result = roomid != null ? roomid.hashCode() : 0;
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (nick != null ? nick.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Room_EnterReq> {

        public ByteString roomid;
        public ByteString uid;
        public ByteString nick;

        public Builder() {
        }

        public Builder(Room_EnterReq message) {
            super(message);
            // A null source gives an empty builder instead of throwing.
            if (message == null) return;
            this.roomid = message.roomid;
            this.uid = message.uid;
            this.nick = message.nick;
        }

        public Builder roomid(ByteString roomid) {
            this.roomid = roomid;
            return this;
        }

        public Builder uid(ByteString uid) {
            this.uid = uid;
            return this;
        }

        public Builder nick(ByteString nick) {
            this.nick = nick;
            return this;
        }

        @Override
        public Room_EnterReq build() {
            checkRequiredFields();
            return new Room_EnterReq(this);
        }
    }
}
