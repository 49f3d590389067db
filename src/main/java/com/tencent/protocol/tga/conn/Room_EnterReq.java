package com.tencent.protocol.tga.conn;

import com.squareup.tga.Message;
import com.squareup.tga.ProtoField;

import e.e_2;

/**
 * Request with three byte fields. roomid and uid are marked required and nick is optional.
 */
public final class Room_EnterReq extends Message {

    public static final e_2 DEFAULT_ROOMID = e_2.EMPTY;
    public static final e_2 DEFAULT_UID    = e_2.EMPTY;
    public static final e_2 DEFAULT_NICK   = e_2.EMPTY;

    /**
     * Tag numbers identify fields on the wire. Renumbering one breaks exchange with peers built on
     * the old numbers.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final e_2 roomid;

    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED)
    public final e_2 uid;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final e_2 nick;

    /**
     * Stores the arguments as given, null included. No default is substituted here.
     */
    public Room_EnterReq(e_2 roomid, e_2 uid, e_2 nick) {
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
        // A cached 0 means the hash is not computed yet, so a message whose hash really is 0
        // recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = roomid != null ? roomid.hashCode() : 0;
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (nick != null ? nick.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Room_EnterReq> {

        public e_2 roomid;
        public e_2 uid;
        public e_2 nick;

        public Builder() {
        }

        /**
         * A null message gives an empty builder. Otherwise the fields share the message's
         * references.
         */
        public Builder(Room_EnterReq message) {
            super(message);
            if (message == null) return;
            this.roomid = message.roomid;
            this.uid = message.uid;
            this.nick = message.nick;
        }

        public Builder roomid(e_2 roomid) {
            this.roomid = roomid;
            return this;
        }

        public Builder uid(e_2 uid) {
            this.uid = uid;
            return this;
        }

        public Builder nick(e_2 nick) {
            this.nick = nick;
            return this;
        }

        @Override
        public Room_EnterReq build() {
            // Runs before construction. Only roomid and uid are required here.
            checkRequiredFields();
            return new Room_EnterReq(this);
        }
    }
}
