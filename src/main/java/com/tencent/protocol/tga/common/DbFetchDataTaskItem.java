/*
 * Holds a reduced data-fetch task as an immutable Wire protobuf message: a repeated list of
 * DbFetchParam name/value pairs and a presqlid number. The Builder gathers both values, and
 * build() passes it to the private constructor without any required-field check. The constructor
 * freezes the list into its own copy, and the Builder copy constructor thaws it with copyOf.
 */
package com.tencent.protocol.tga.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 简化的task
 */
public final class DbFetchDataTaskItem extends Message {

    public static final List<DbFetchParam> DEFAULT_PARAMS = Collections.emptyList();
    public static final Integer DEFAULT_PRESQLID = 0;

    @ProtoField(tag=1, messageType=DbFetchParam.class, label=Label.REPEATED)
    public final List<DbFetchParam> params;

    @ProtoField(tag=2, type=Datatype.UINT32)
    public final Integer presqlid;

    public DbFetchDataTaskItem(List<DbFetchParam> params, Integer presqlid) {
        this.params = immutableCopyOf(params);
        this.presqlid = presqlid;
    }

    private DbFetchDataTaskItem(Builder builder) {
        this(builder.params, builder.presqlid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DbFetchDataTaskItem)) return false;
        DbFetchDataTaskItem o = (DbFetchDataTaskItem) other;
        return equals(params, o.params)
            && equals(presqlid, o.presqlid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null params list counts as 1, the same as an empty list, so the two hash alike.
            // Example: empty params and presqlid 5 give 1*37 + 5 = 42.
            result = params != null ? params.hashCode() : 1;
            result = result * 37 + (presqlid != null ? presqlid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DbFetchDataTaskItem> {

        public List<DbFetchParam> params;
        public Integer presqlid;

        public Builder() {
        }

        public Builder(DbFetchDataTaskItem message) {
            super(message);
            if (message == null) return;
            // Gives the builder its own mutable list, separate from the source message's frozen
            // one.
            this.params = copyOf(message.params);
            this.presqlid = message.presqlid;
        }

        public final Builder params(List<DbFetchParam> params) {
            // Throws on any null element, so every stored entry is a real DbFetchParam.
            this.params = checkForNulls(params);
            return this;
        }

        public final Builder presqlid(Integer presqlid) {
            this.presqlid = presqlid;
            return this;
        }

        @Override
        public final DbFetchDataTaskItem build() {
            return new DbFetchDataTaskItem(this);
        }
    }
}
