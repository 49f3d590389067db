/*
 * Wire protobuf response message with a REQUIRED uint32 result and an optional string errMsg. It
 * is built through the nested Builder, whose build() refuses to run while result is null. equals
 * and hashCode use both fields, and the hash is cached in the inherited hashCode field.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LogoutRsp extends Message {

    public static final Integer DEFAULT_RESULT;
    /**
     * Initialised inline as a constant, while DEFAULT_RESULT is boxed in the static block. Both
     * exist only as fallbacks, because unset fields stay null.
     */
    public static final String DEFAULT_ERRMSG = "";
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer result;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String errMsg;

    public LogoutRsp(Integer result, String errMsg) {
        this.result = result;
        this.errMsg = errMsg;
    }

    private LogoutRsp(Builder builder) {
        this(builder.result, builder.errMsg);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogoutRsp)) {
            return false;
        }
        LogoutRsp other = (LogoutRsp) obj;
        return equals(result, other.result) && equals(errMsg, other.errMsg);
    }

    @Override
    public final int hashCode() {
        int cached = hashCode;
        if (cached == 0) {
            // For example, result 5 and errMsg null give 5*37 + 0 = 185. If the sum comes out as
            // 0, the cache never sticks and the hash is recomputed on every call.
            int resultPart = result == null ? 0 : result.hashCode() * 37;
            int errMsgHash = errMsg != null ? errMsg.hashCode() : 0;
            hashCode = resultPart + errMsgHash;
            cached = hashCode;
        }
        return cached;
    }


    static {
        DEFAULT_RESULT = Integer.valueOf(0);
    }

    public final static class Builder extends com.squareup.wire.Message.Builder<LogoutRsp> {

        public Integer result;
        public String errMsg;

        public final Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public final Builder errMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        @Override
        public final LogoutRsp build() {
            // Fails when result is null, so every LogoutRsp made by a builder carries a result.
            // The public constructor skips this check.
            checkRequiredFields();
            return new LogoutRsp(this);
        }

        public Builder() {}

        public Builder(LogoutRsp rsp) {
            super(rsp);
            if (rsp == null) {
                return;
            } else {
                result = rsp.result;
                errMsg = rsp.errMsg;
                return;
            }
        }
    }
}
