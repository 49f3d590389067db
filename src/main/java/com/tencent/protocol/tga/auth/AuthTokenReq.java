/*
 * Immutable Wire protocol message carrying the sign-in request: identity (uid, openid, account
 * name and type), client kind, address and clock, and a device string. Values are staged on the
 * nested Builder, whose build passes them through the private constructor into final fields; the
 * public constructor takes them directly. equals and hashCode cover all eight fields, and the hash
 * is cached in the hashCode field inherited from Message. The ProtoField tags and datatypes fix
 * how each field is encoded, so they must match the peer's schema.
 */
package com.tencent.protocol.tga.auth;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Auth token request, sent as CMD_AUTH / SUBCMD_AUTH_TOKEN; AuthTokenRsp answers it. All fields
 * are optional, and unset fields stay null.
 */
public final class AuthTokenReq extends Message {

    /**
     * These are the values proto2 reads for an absent field. The constructor does not apply them,
     * so an unset field stays null here and is left out when encoded.
     */
    public static final ByteString DEFAULT_UID = ByteString.EMPTY;
    public static final ByteString DEFAULT_OPENID = ByteString.EMPTY;
    public static final ByteString DEFAULT_ACCOUNT_NAME = ByteString.EMPTY;
    /**
     * UINT32 fields map to Integer, so a value above Integer.MAX_VALUE comes through as a negative
     * int.
     */
    public static final Integer DEFAULT_ACCOUNT_TYPE = 0;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final ByteString DEFAULT_CLIENTIP = ByteString.EMPTY;
    public static final Integer DEFAULT_CLIENT_TIME = 0;
    public static final ByteString DEFAULT_DEVICE_INFO = ByteString.EMPTY;
    /**
     * Changing a tag number or datatype changes the bytes on the wire and breaks decoding on the
     * other side.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString uid;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString openid;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString account_name;
    /** A common.AccountType value. */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer account_type;
    /** A common.ClientType value. */
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer client_type;
    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString clientip;
    /** Seconds since the epoch. */
    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer client_time;
    @ProtoField(tag = 8, type = Message.Datatype.BYTES)
    public final ByteString device_info;

    /**
     * Stores the references as given, with no defaulting or checks; any field may be null.
     */
    public AuthTokenReq(ByteString uid, ByteString openid, ByteString account_name, Integer account_type,
            Integer client_type, ByteString clientip, Integer client_time, ByteString device_info) {
        this.uid = uid;
        this.openid = openid;
        this.account_name = account_name;
        this.account_type = account_type;
        this.client_type = client_type;
        this.clientip = clientip;
        this.client_time = client_time;
        this.device_info = device_info;
    }

    private AuthTokenReq(Builder builder) {
        this(builder.uid, builder.openid, builder.account_name, builder.account_type, builder.client_type,
                builder.clientip, builder.client_time, builder.device_info);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks identity first, then compares field by field with the null-aware equals helper
        // from Message, so two messages with the same fields null are equal.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthTokenReq)) {
            return false;
        }
        AuthTokenReq o = (AuthTokenReq) obj;
        return equals(uid, o.uid) && equals(openid, o.openid) && equals(account_name, o.account_name)
                && equals(account_type, o.account_type) && equals(client_type, o.client_type)
                && equals(clientip, o.clientip) && equals(client_time, o.client_time)
                && equals(device_info, o.device_info);
    }

    @Override
    public final int hashCode() {
        // The cached value 0 means not yet computed. A message whose hash comes out 0, such as one
        // with every field null, is therefore recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Fields fold in order with multiplier 37: with only uid set, to hash h, the result is
            // h times 37 to the seventh power, wrapping on int overflow.
            result = uid != null ? uid.hashCode() : 0;
            result = result * 37 + (openid != null ? openid.hashCode() : 0);
            result = result * 37 + (account_name != null ? account_name.hashCode() : 0);
            result = result * 37 + (account_type != null ? account_type.hashCode() : 0);
            result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
            result = result * 37 + (clientip != null ? clientip.hashCode() : 0);
            result = result * 37 + (client_time != null ? client_time.hashCode() : 0);
            result = result * 37 + (device_info != null ? device_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging area with public fields and chained setters. It can be reused, since build
     * takes the current values into a new message each time.
     */
    public static final class Builder extends Message.Builder<AuthTokenReq> {

        public ByteString uid;
        public ByteString openid;
        public ByteString account_name;
        public Integer account_type;
        public Integer client_type;
        public ByteString clientip;
        public Integer client_time;
        public ByteString device_info;

        public Builder() {}

        /**
         * Starts from an existing message's values so a caller can change a few fields; a null
         * message gives an empty builder.
         */
        public Builder(AuthTokenReq req) {
            super(req);
            if (req == null) {
                return;
            }
            uid = req.uid;
            openid = req.openid;
            account_name = req.account_name;
            account_type = req.account_type;
            client_type = req.client_type;
            clientip = req.clientip;
            client_time = req.client_time;
            device_info = req.device_info;
        }

        public final Builder uid(ByteString uid) {
            this.uid = uid;
            return this;
        }

        public final Builder openid(ByteString openid) {
            this.openid = openid;
            return this;
        }

        public final Builder account_name(ByteString account_name) {
            this.account_name = account_name;
            return this;
        }

        public final Builder account_type(Integer account_type) {
            this.account_type = account_type;
            return this;
        }

        public final Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public final Builder clientip(ByteString clientip) {
            this.clientip = clientip;
            return this;
        }

        public final Builder client_time(Integer client_time) {
            this.client_time = client_time;
            return this;
        }

        public final Builder device_info(ByteString device_info) {
            this.device_info = device_info;
            return this;
        }

        @Override
        public final AuthTokenReq build() {
            return new AuthTokenReq(this);
        }
    }
}
