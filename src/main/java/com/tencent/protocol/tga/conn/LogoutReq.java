/*
 * Wire protobuf message with three optional byte-string fields, openid, uid and access_token. It
 * is created directly or through the chained Builder, and build() never checks for required fields
 * because none are marked REQUIRED. equals compares the three fields in tag order, and hashCode
 * combines them once and caches the result in the inherited hashCode field.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class LogoutReq extends Message {

    public static final ByteString DEFAULT_OPENID;
    public static final ByteString DEFAULT_UID;
    public static final ByteString DEFAULT_ACCESS_TOKEN;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString openid;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString uid;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString access_token;

    /**
     * Assigns the three values unchecked. Null is allowed and means the field is absent.
     */
    public LogoutReq(ByteString openid, ByteString uid, ByteString access_token) {
        this.openid = openid;
        this.uid = uid;
        this.access_token = access_token;
    }

    private LogoutReq(Builder builder) {
        this(builder.openid, builder.uid, builder.access_token);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogoutReq)) {
            return false;
        }
        // Two messages are equal only when openid, uid and access_token all match, or are both
        // null.
        LogoutReq other = (LogoutReq) obj;
        return equals(openid, other.openid) && equals(uid, other.uid) && equals(access_token, other.access_token);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // For example, with hashes openid 1, uid 2 and access_token 3, openidPart is 37,
            // upToUid is (37+2)*37 = 1443, and the result is 1443+3 = 1446.
            int openidPart = openid == null ? 0 : openid.hashCode() * 37;
            int uidHash = uid == null ? 0 : uid.hashCode();
            int upToUid = (openidPart + uidHash) * 37;
            int accessTokenHash = access_token == null ? 0 : access_token.hashCode();
            result = upToUid + accessTokenHash;
            hashCode = result;
        }
        return result;
    }


    static {
        // Each default is the empty ByteString. The fields themselves stay null when unset, so
        // these are only available as a fallback value for callers.
        DEFAULT_OPENID = ByteString.EMPTY;
        DEFAULT_UID = ByteString.EMPTY;
        DEFAULT_ACCESS_TOKEN = ByteString.EMPTY;
    }

    public final static class Builder extends com.squareup.wire.Message.Builder<LogoutReq> {

        public ByteString openid;
        public ByteString uid;
        public ByteString access_token;

        public final Builder openid(ByteString openid) {
            this.openid = openid;
            return this;
        }

        public final Builder uid(ByteString uid) {
            this.uid = uid;
            return this;
        }

        public final Builder access_token(ByteString access_token) {
            this.access_token = access_token;
            return this;
        }

        @Override
        public final LogoutReq build() {
            // Builds even when all three fields are null, because nothing here is required.
            return new LogoutReq(this);
        }

        public Builder() {}

        /**
         * A null req leaves all three fields null. Otherwise the builder starts from req's current
         * values, and any setter can then replace them.
         */
        public Builder(LogoutReq req) {
            super(req);
            if (req == null) {
                return;
            } else {
                openid = req.openid;
                uid = req.uid;
                access_token = req.access_token;
                return;
            }
        }
    }
}
