/*
 * Immutable Wire protobuf message carrying one express message: a business type, an optional
 * title, content bytes, a sequence number and an optional room id. Callers either pass all five
 * values to the public constructor or fill the nested Builder and call build. build checks the
 * three required fields before the private constructor copies the builder's values. equals and
 * hashCode both cover all five fields, and the hash is cached in the inherited hashCode field
 * after the first computation.
 */
package com.tencent.protocol.tga.expressmsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ExpressMsg extends Message {
    /**
     * The constructors do not apply these defaults; they store null as given.
     */
    public static final Long DEFAULT_MSG_SEQ = 0L;
    public static final Integer DEFAULT_BUSINESS_TYPE = 0;
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    /**
     * Required labels are enforced only by Builder.build, so the public constructor accepts null
     * here. business_type is a plain Integer that this code does not limit to BusinessType values.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer business_type;
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString title;
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.BYTES)
    public final ByteString content;
    /**
     * A uint64 held in a Long, so wire values above Long.MAX_VALUE read as negative numbers.
     */
    @ProtoField(label = Label.REQUIRED, tag = 4, type = Datatype.UINT64)
    public final Long msg_seq;
    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString roomid;
    
    public ExpressMsg(Integer business_type, ByteString title, ByteString content, Long msg_seq,
            ByteString roomid) {
        this.business_type = business_type;
        this.title = title;
        this.content = content;
        this.msg_seq = msg_seq;
        this.roomid = roomid;
    }
    
    /**
     * Reached only from Builder.build, after the required-field check has passed.
     */
    private ExpressMsg(Builder builder) {
        this(builder.business_type, builder.title, builder.content, builder.msg_seq, builder.roomid);
        setBuilder(builder);
    }
    
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ExpressMsg)) {
            return false;
        }
        ExpressMsg o = (ExpressMsg) other;
        // Uses the null-safe equals inherited from Message, so two null fields count as equal, and
        // any single mismatch returns false.
        if (!equals(this.business_type, o.business_type) || !equals(this.title, o.title)
                || !equals(this.content, o.content) || !equals(this.msg_seq, o.msg_seq)
                || !equals(this.roomid, o.roomid)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Zero marks a hash that has not been computed yet. A message whose hash works out to 0,
        // such as one with every field null, is therefore recomputed on each call.
        int i = this.hashCode;
        if (i == 0) {
            int result;
            int i2;
            int i3 = 0;
            if (this.business_type != null) {
                result = this.business_type.hashCode();
            } else {
                result = 0;
            }
            // Each step multiplies the running total by 37 before adding the next field's hash,
            // with null adding 0. With business_type 2 and the rest null, this gives 74, then
            // 2738, 101306 and finally 3748322.
            int i4 = result * 37;
            if (this.title != null) {
                i2 = this.title.hashCode();
            } else {
                i2 = 0;
            }
            i = (i4 + i2) * 37;
            if (this.content != null) {
                i2 = this.content.hashCode();
            } else {
                i2 = 0;
            }
            i = (i + i2) * 37;
            if (this.msg_seq != null) {
                i2 = this.msg_seq.hashCode();
            } else {
                i2 = 0;
            }
            i = (i + i2) * 37;
            if (this.roomid != null) {
                i3 = this.roomid.hashCode();
            }
            i += i3;
            this.hashCode = i;
        }
        return i;
    }
    
    public static final class Builder extends com.squareup.wire.Message.Builder<ExpressMsg> {
        public Integer business_type;
        public ByteString title;
        public ByteString content;
        public Long msg_seq;
        public ByteString roomid;
        
        public Builder() {
        }
        
        /**
         * Copies every field from an existing message so it can be changed and rebuilt; a null
         * message leaves all fields null.
         */
        public Builder(ExpressMsg message) {
            super(message);
            if (message != null) {
                this.business_type = message.business_type;
                this.title = message.title;
                this.content = message.content;
                this.msg_seq = message.msg_seq;
                this.roomid = message.roomid;
            }
        }
        
        /**
         * Setters store the value without checks, null included, and return the builder for
         * chaining.
         */
        public final Builder business_type(Integer business_type) {
            this.business_type = business_type;
            return this;
        }
        
        public final Builder title(ByteString title) {
            this.title = title;
            return this;
        }
        
        public final Builder content(ByteString content) {
            this.content = content;
            return this;
        }
        
        public final Builder msg_seq(Long msg_seq) {
            this.msg_seq = msg_seq;
            return this;
        }
        
        public final Builder roomid(ByteString roomid) {
            this.roomid = roomid;
            return this;
        }
        
        @Override
        public final ExpressMsg build() {
            // Throws if business_type, content or msg_seq is still null, so only title and roomid
            // may be left unset.
            checkRequiredFields();
            return new ExpressMsg(this);
        }
    }
}
