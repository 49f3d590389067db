/*
 * Defines one chat message as an immutable Wire protobuf value with nine tagged fields, of which
 * openid, uid and text_msg are required. Callers fill a ChatMsg.Builder and call build(), which
 * checks the required fields and then hands the builder to the private constructor. The public
 * constructor sets the fields directly and skips that check. equals compares all nine fields, and
 * hashCode combines them once and caches the result in the inherited hashCode field.
 */
package com.tencent.protocol.tga.chatMsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ChatMsg extends Message
{
    public static final Integer DEFAULT_SEQ = 0;
    public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
    public static final ByteString DEFAULT_OPENID = ByteString.EMPTY;
    public static final ByteString DEFAULT_UID = ByteString.EMPTY;
    public static final ByteString DEFAULT_NICK = ByteString.EMPTY;
    public static final ByteString DEFAULT_TEXT_MSG = ByteString.EMPTY;
    /**
     * Chained to DEFAULT_SEQ, so DEFAULT_MSG_TYPE and DEFAULT_TIMESTAMP are the same Integer 0.
     * Java forbids this forward reference, so these lines must stay declared after the constant
     * they read.
     */
    public static final Integer DEFAULT_MSG_TYPE = DEFAULT_SEQ;
    public static final ByteString DEFAULT_AVATAR = ByteString.EMPTY;
    public static final Integer DEFAULT_TIMESTAMP = DEFAULT_MSG_TYPE;

    /**
     * 消息序号
     */
    @ProtoField(tag=1, type= Datatype.UINT32)
    public final Integer seq;

    /**
     * 房间id
     */
    @ProtoField(tag=2, type= Datatype.BYTES)
    public final ByteString roomid;

    /**
     * 用户openid
     */
    @ProtoField(tag=3, type= Datatype.BYTES, label=Label.REQUIRED)
    public final ByteString openid;

    /**
     * 用户uid
     */
    @ProtoField(tag=4, type= Datatype.BYTES, label=Label.REQUIRED)
    public final ByteString uid;

    /**
     * 用户昵称
     */
    @ProtoField(tag=5, type= Datatype.BYTES)
    public final ByteString nick;

    /**
     * 消息内容
     */
    @ProtoField(tag=6, type= Datatype.BYTES, label=Label.REQUIRED)
    public final ByteString text_msg;

    /**
     * 消息类型 0：普通消息  1：热词
     */
    @ProtoField(tag=7, type= Datatype.UINT32)
    public final Integer msg_type;

    /**
     * 头像url
     */
    @ProtoField(tag=8, type= Datatype.BYTES)
    public final ByteString avatar;

    /**
     * 时间戳
     */
    @ProtoField(tag=9, type= Datatype.UINT32)
    public final Integer timestamp;

    /**
     * Assigns every argument as given, nulls included, and runs no required-field check, so a
     * message made here can lack openid, uid or text_msg.
     */
    public ChatMsg(Integer seq, ByteString roomid, ByteString openid, ByteString uid, ByteString nick, ByteString text_msg, Integer msg_type, ByteString avatar, Integer timestamp) {
        this.seq = seq;
        this.roomid = roomid;
        this.openid = openid;
        this.uid = uid;
        this.nick = nick;
        this.text_msg = text_msg;
        this.msg_type = msg_type;
        this.avatar = avatar;
        this.timestamp = timestamp;
    }

    private ChatMsg(Builder builder) {
        this(builder.seq, builder.roomid, builder.openid, builder.uid, builder.nick, builder.text_msg, builder.msg_type, builder.avatar, builder.timestamp);
        // Runs after the fields are set and carries the builder's unknown fields into the message,
        // so tags this class does not declare survive a rebuild.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChatMsg)) return false;
        ChatMsg o = (ChatMsg) other;
        // Uses the null-safe two-argument equals from Message, so two messages that leave the same
        // field null still compare equal. Fields are compared in tag order, and the comparison
        // stops at the first difference.
        return equals(seq, o.seq)
            && equals(roomid, o.roomid)
            && equals(openid, o.openid)
            && equals(uid, o.uid)
            && equals(nick, o.nick)
            && equals(text_msg, o.text_msg)
            && equals(msg_type, o.msg_type)
            && equals(avatar, o.avatar)
            && equals(timestamp, o.timestamp);
    }

    @Override
    public int hashCode() {
        // A stored 0 means not yet computed, so the hash is built once per instance. A combination
        // that itself comes to 0 is recomputed on every call. Example: with only msg_type = 1 and
        // the rest null, the result is 1, then 1*37 = 37 after avatar, then 37*37 = 1369 after
        // timestamp.
        int result = hashCode;
        if (result == 0) {
            result = seq != null ? seq.hashCode() : 0;
            result = result * 37 + (roomid != null ? roomid.hashCode() : 0);
            result = result * 37 + (openid != null ? openid.hashCode() : 0);
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (nick != null ? nick.hashCode() : 0);
            result = result * 37 + (text_msg != null ? text_msg.hashCode() : 0);
            result = result * 37 + (msg_type != null ? msg_type.hashCode() : 0);
            result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    
    public static final class Builder extends Message.Builder<ChatMsg> {

        public Integer seq;
        public ByteString roomid;
        public ByteString openid;
        public ByteString uid;
        public ByteString nick;
        public ByteString text_msg;
        /**
         * Held as a raw Integer rather than a MsgType, so any number is accepted here. The MsgType
         * enum defines only 0, 1 and 2.
         */
        public Integer msg_type;
        public ByteString avatar;
        /**
         * A UINT32 on the wire is held in a signed Integer, so wire values of 2^31 and above read
         * back as negative.
         */
        public Integer timestamp;

        public Builder() {
        }

        /**
         * Copies the message's fields, and through super its unknown fields, so a message can be
         * edited and rebuilt into a changed copy. A null message leaves every field null.
         */
        public Builder(ChatMsg message) {
            super(message);
            if (message == null) return;
            this.seq = message.seq;
            this.roomid = message.roomid;
            this.openid = message.openid;
            this.uid = message.uid;
            this.nick = message.nick;
            this.text_msg = message.text_msg;
            this.msg_type = message.msg_type;
            this.avatar = message.avatar;
            this.timestamp = message.timestamp;
        }

        /**
         * 消息序号
         */
        public final Builder seq(Integer seq) {
            this.seq = seq;
            return this;
        }

        /**
         * 房间id
         */
        public final Builder roomid(ByteString roomid) {
            this.roomid = roomid;
            return this;
        }

        /**
         * 用户openid
         */
        public final Builder openid(ByteString openid) {
            this.openid = openid;
            return this;
        }

        /**
         * 用户uid
         */
        public final Builder uid(ByteString uid) {
            this.uid = uid;
            return this;
        }

        /**
         * 用户昵称
         */
        public final Builder nick(ByteString nick) {
            this.nick = nick;
            return this;
        }

        /**
         * 消息内容
         */
        public final Builder text_msg(ByteString text_msg) {
            this.text_msg = text_msg;
            return this;
        }

        /**
         * 消息类型 0：普通消息  1：热词
         */
        public final Builder msg_type(Integer msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        /**
         * 头像url
         */
        public final Builder avatar(ByteString avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * 时间戳
         */
        public final Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public final ChatMsg build() {
            // Throws if openid, uid or text_msg is still null, before any ChatMsg is constructed.
            checkRequiredFields();
            return new ChatMsg(this);
        }
    }
}
