/*
 * Immutable protobuf message carrying one boxed message between two parties: raw sender and
 * receiver bytes, a numeric type, the payload bytes, server and client sequence numbers and a
 * timestamp. Instances come either from the public constructor or from Builder, whose chained
 * setters fill public fields that build() hands to the private constructor. equals and hashCode
 * cover all seven fields null-safely, and hashCode caches its result in the inherited hashCode
 * field.
 */
package com.tencent.protocol.tga.expressmsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class MsgBox extends Message {

    /**
     * Message fields are null when unset; these constants hold the protobuf defaults a reader can
     * fall back to, such as an empty byte string or zero.
     */
    public static final ByteString DEFAULT_SENDER = ByteString.EMPTY;
    public static final ByteString DEFAULT_RECVER = ByteString.EMPTY;
    public static final Long DEFAULT_MSG_TYPE = 0L;
    public static final ByteString DEFAULT_MSG = ByteString.EMPTY;
    public static final Long DEFAULT_SVR_SEQ = 0L;
    public static final Long DEFAULT_CLI_SEQ = 0L;
    public static final Long DEFAULT_TS = 0L;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString sender;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString recver;

    /**
     * UINT64 travels in a signed Long, so a value above Long.MAX_VALUE reads back negative.
     */
    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long msg_type;

    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString msg;

    @ProtoField(tag = 5, type = Datatype.UINT64)
    public final Long svr_seq;

    @ProtoField(tag = 6, type = Datatype.UINT64)
    public final Long cli_seq;

    /**
     * Unlike the unsigned sequence numbers, ts is a signed INT64.
     */
    @ProtoField(tag = 7, type = Datatype.INT64)
    public final Long ts;

    public MsgBox(ByteString sender, ByteString recver, Long msg_type, ByteString msg, Long svr_seq, Long cli_seq, Long ts) {
        this.sender = sender;
        this.recver = recver;
        this.msg_type = msg_type;
        this.msg = msg;
        this.svr_seq = svr_seq;
        this.cli_seq = cli_seq;
        this.ts = ts;
    }

    private MsgBox(Builder builder) {
        this(builder.sender, builder.recver, builder.msg_type, builder.msg, builder.svr_seq, builder.cli_seq, builder.ts);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MsgBox)) return false;
        MsgBox o = (MsgBox) other;
        // Uses the inherited null-safe equals, so two messages that leave the same field null
        // still compare equal.
        return equals(sender, o.sender)
                && equals(recver, o.recver)
                && equals(msg_type, o.msg_type)
                && equals(msg, o.msg)
                && equals(svr_seq, o.svr_seq)
                && equals(cli_seq, o.cli_seq)
                && equals(ts, o.ts);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field is 0 until first computed, so the multiply-by-37 fold runs
        // once per instance unless it yields 0. Example: msg_type 1 with every other field null
        // gives 1, 37, 1369, 50653, then 1874161.
        int result = hashCode;
        if (result == 0) {
            result = sender != null ? sender.hashCode() : 0;
            result = result * 37 + (recver != null ? recver.hashCode() : 0);
            result = result * 37 + (msg_type != null ? msg_type.hashCode() : 0);
            result = result * 37 + (msg != null ? msg.hashCode() : 0);
            result = result * 37 + (svr_seq != null ? svr_seq.hashCode() : 0);
            result = result * 37 + (cli_seq != null ? cli_seq.hashCode() : 0);
            result = result * 37 + (ts != null ? ts.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MsgBox> {

        public ByteString sender;
        public ByteString recver;
        public Long msg_type;
        public ByteString msg;
        public Long svr_seq;
        public Long cli_seq;
        public Long ts;

        public Builder() {
            super();
        }

        public Builder(MsgBox message) {
            super(message);
            // A null message leaves every field null, giving the same state as the no-argument
            // builder.
            if (message == null) return;
            this.sender = message.sender;
            this.recver = message.recver;
            this.msg_type = message.msg_type;
            this.msg = message.msg;
            this.svr_seq = message.svr_seq;
            this.cli_seq = message.cli_seq;
            this.ts = message.ts;
        }

        /**
         * Each setter returns this so calls chain; passing null clears the field.
         */
        public final Builder sender(ByteString sender) {
            this.sender = sender;
            return this;
        }

        public final Builder recver(ByteString recver) {
            this.recver = recver;
            return this;
        }

        public final Builder msg_type(Long msg_type) {
            this.msg_type = msg_type;
            return this;
        }

        public final Builder msg(ByteString msg) {
            this.msg = msg;
            return this;
        }

        public final Builder svr_seq(Long svr_seq) {
            this.svr_seq = svr_seq;
            return this;
        }

        public final Builder cli_seq(Long cli_seq) {
            this.cli_seq = cli_seq;
            return this;
        }

        public final Builder ts(Long ts) {
            this.ts = ts;
            return this;
        }

        /**
         * MsgBox declares no REQUIRED field, so build() runs no required-field check, and builder
         * fields left null stay null in the message.
         */
        @Override
        public final MsgBox build() {
            return new MsgBox(this);
        }
    }
}
