/*
 * Protobuf message reporting how many users a room holds: a required room id as bytes and an
 * optional unsigned count. Builder collects both fields, and build() checks required fields before
 * the private constructor copies them, while the public constructor skips that check. equals
 * compares both fields null-safely, and hashCode caches its result after the first call.
 */
package com.tencent.protocol.tga.room_usernum_notify;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RoomUsernumNotify extends Message {

    public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
    /**
     * Defaults for absent fields; unset fields stay null rather than taking these values.
     */
    public static final Integer DEFAULT_USER_NUM = 0;

    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED)
    public final ByteString roomid;

    /**
     * UINT32 stored in a signed Integer, so counts above Integer.MAX_VALUE read back negative.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer user_num;

    public RoomUsernumNotify(ByteString roomid, Integer user_num) {
        this.roomid = roomid;
        this.user_num = user_num;
    }

    private RoomUsernumNotify(Builder builder) {
        this(builder.roomid, builder.user_num);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RoomUsernumNotify)) return false;
        RoomUsernumNotify o = (RoomUsernumNotify) other;
        return equals(roomid, o.roomid)
                && equals(user_num, o.user_num);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = roomid != null ? roomid.hashCode() : 0;
            // Integer hashes to its own value, so a null roomid and user_num 12 give 0 * 37 + 12 =
            // 12; a result of 0 is recomputed on each call.
            result = result * 37 + (user_num != null ? user_num.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RoomUsernumNotify> {

        public ByteString roomid;
        public Integer user_num;

        public Builder() {
            super();
        }

        public Builder(RoomUsernumNotify message) {
            super(message);
            // A null message leaves both fields null, matching the no-argument builder.
            if (message == null) return;
            this.roomid = message.roomid;
            this.user_num = message.user_num;
        }

        public final Builder roomid(ByteString roomid) {
            this.roomid = roomid;
            return this;
        }

        public final Builder user_num(Integer user_num) {
            this.user_num = user_num;
            return this;
        }

        @Override
        public final RoomUsernumNotify build() {
            // Fails when roomid, the REQUIRED field, is still null; user_num may stay unset.
            checkRequiredFields();
            return new RoomUsernumNotify(this);
        }
    }

}
