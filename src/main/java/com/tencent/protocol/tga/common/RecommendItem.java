/*
 * Holds one recommended entry as an immutable Wire protobuf message with twelve optional fields:
 * byte strings for the text and picture fields, and unsigned 32-bit numbers for the jump kind,
 * times and counts. Callers fill a Builder through its chained setters, or copy an existing item
 * into one, and then call build. build passes every builder field by position to the public
 * constructor and hands the builder to the Message base. equals and hashCode both cover exactly
 * those twelve fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.tencent.protocol.tga.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RecommendItem extends Message {
    /**
     * Defaults are empty byte strings for the BYTES fields and zero for the UINT32 fields.
     */
    public static final ByteString DEFAULT_AUTHOR = ByteString.EMPTY;
    public static final ByteString DEFAULT_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_JUMP_MARK = ByteString.EMPTY;
    public static final Integer DEFAULT_JUMP_TYPE = Integer.valueOf(0);
    public static final ByteString DEFAULT_LABEL = ByteString.EMPTY;
    public static final ByteString DEFAULT_PICTURE = ByteString.EMPTY;
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    /**
     * Each later numeric default reuses the constant before it, so all six numeric defaults are
     * the same Integer zero as DEFAULT_JUMP_TYPE.
     */
    public static final Integer DEFAULT_ON_TIME = DEFAULT_JUMP_TYPE;
    public static final Integer DEFAULT_OFF_TIME = DEFAULT_ON_TIME;
    public static final Integer DEFAULT_DURATION = DEFAULT_OFF_TIME;
    public static final Integer DEFAULT_VIDEO_PV = DEFAULT_DURATION;
    public static final Integer DEFAULT_ONLINE_NUM = DEFAULT_VIDEO_PV;
    /**
     * Fields are declared in a different order from the wire order; the tag in each annotation,
     * not the declaration position, fixes the field number, and tags run from 1 for id to 12 for
     * online_num.
     */
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString author;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString id;
    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString jump_mark;
    /**
     * UINT32 values are held in a signed Integer, so an encoded number above 2147483647 reads back
     * as negative here.
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer jump_type;
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString label;
    @ProtoField(tag = 12, type = Message.Datatype.UINT32)
    public final Integer online_num;
    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer off_time;
    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer on_time;
    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString picture;
    @ProtoField(tag = 11, type = Message.Datatype.UINT32)
    public final Integer video_pv;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString title;
    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public final Integer duration;

    /**
     * Mutable staging object whose fields start null; build neither fills in defaults nor checks
     * anything, so an unset field stays null in the message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<RecommendItem> {
        public ByteString author;
        public ByteString id;
        public ByteString jump_mark;
        public Integer jump_type;
        public ByteString label;
        public Integer online_num;
        public Integer off_time;
        public Integer on_time;
        public ByteString picture;
        public Integer video_pv;
        public ByteString title;
        public Integer duration;

        public Builder() {
        }

        /**
         * Copies every field of an existing item so a caller can change a few and build a new one;
         * a null item leaves all fields null.
         */
        public Builder(RecommendItem recommendItem) {
            super(recommendItem);
            if (recommendItem != null) {
                this.id = recommendItem.id;
                this.title = recommendItem.title;
                this.author = recommendItem.author;
                this.label = recommendItem.label;
                this.picture = recommendItem.picture;
                this.jump_type = recommendItem.jump_type;
                this.jump_mark = recommendItem.jump_mark;
                this.on_time = recommendItem.on_time;
                this.off_time = recommendItem.off_time;
                this.duration = recommendItem.duration;
                this.video_pv = recommendItem.video_pv;
                this.online_num = recommendItem.online_num;
            }
        }

        /**
         * Like each setter below, stores its argument, null included, and returns this so that
         * calls can be chained.
         */
        public final Builder author(ByteString byteString) {
            this.author = byteString;
            return this;
        }

        @Override
        public final RecommendItem build() {
            // Each call creates a new message from the builder's current values, so the builder
            // can be changed and built again.
            return new RecommendItem(this);
        }

        public final Builder duration(Integer num) {
            this.duration = num;
            return this;
        }

        public final Builder id(ByteString byteString) {
            this.id = byteString;
            return this;
        }

        public final Builder jump_mark(ByteString byteString) {
            this.jump_mark = byteString;
            return this;
        }

        public final Builder jump_type(Integer num) {
            this.jump_type = num;
            return this;
        }

        public final Builder label(ByteString byteString) {
            this.label = byteString;
            return this;
        }

        public final Builder off_time(Integer num) {
            this.off_time = num;
            return this;
        }

        public final Builder on_time(Integer num) {
            this.on_time = num;
            return this;
        }

        public final Builder online_num(Integer num) {
            this.online_num = num;
            return this;
        }

        public final Builder picture(ByteString byteString) {
            this.picture = byteString;
            return this;
        }

        public final Builder title(ByteString byteString) {
            this.title = byteString;
            return this;
        }

        public final Builder video_pv(Integer num) {
            this.video_pv = num;
            return this;
        }
    }

    /**
     * Arguments follow tag order, from id through online_num, not field declaration order; many
     * share a type, so a swapped argument still compiles.
     */
    public RecommendItem(ByteString byteString, ByteString byteString2, ByteString byteString3, ByteString byteString4, ByteString byteString5, Integer num, ByteString byteString6, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6) {
        this.id = byteString;
        this.title = byteString2;
        this.author = byteString3;
        this.label = byteString4;
        this.picture = byteString5;
        this.jump_type = num;
        this.jump_mark = byteString6;
        this.on_time = num2;
        this.off_time = num3;
        this.duration = num4;
        this.video_pv = num5;
        this.online_num = num6;
    }

    private RecommendItem(Builder builder) {
        // The fields are set through the positional constructor first, and only then is the
        // builder passed to the Message base with setBuilder.
        this(builder.id, builder.title, builder.author, builder.label, builder.picture, builder.jump_type, builder.jump_mark, builder.on_time, builder.off_time, builder.duration, builder.video_pv, builder.online_num);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecommendItem)) {
            return false;
        }
        RecommendItem recommendItem = (RecommendItem) obj;
        // Compares the twelve fields in tag order with the base class's null-safe two-argument
        // equals helper, so two null fields count as equal, which matches the zero that hashCode
        // gives a null field.
        return equals(this.id, recommendItem.id) && equals(this.title, recommendItem.title) && equals(this.author, recommendItem.author) && equals(this.label, recommendItem.label) && equals(this.picture, recommendItem.picture) && equals(this.jump_type, recommendItem.jump_type) && equals(this.jump_mark, recommendItem.jump_mark) && equals(this.on_time, recommendItem.on_time) && equals(this.off_time, recommendItem.off_time) && equals(this.duration, recommendItem.duration) && equals(this.video_pv, recommendItem.video_pv) && equals(this.online_num, recommendItem.online_num);
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed; a result that is itself zero, as when every field is null,
        // is recomputed on each call.
        int i = this.hashCode;
        if (i == 0) {
            int i2;
            int i3;
            int i4;
            // i2, i3 and i4 take turns as the running total and the next field's hash; the total
            // is multiplied by 37 before the next field's hash is added, in tag order, and a null
            // field adds 0.
            int i5 = 0;
            if (this.id != null) {
                i2 = this.id.hashCode();
            } else {
                i2 = 0;
            }
            i2 *= 37;
            if (this.title != null) {
                i3 = this.title.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i2 + i3) * 37;
            if (this.author != null) {
                i2 = this.author.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.label != null) {
                i3 = this.label.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i2 + i3) * 37;
            if (this.picture != null) {
                i4 = this.picture.hashCode();
            } else {
                i4 = 0;
            }
            i4 = (i3 + i4) * 37;
            if (this.jump_type != null) {
                i2 = this.jump_type.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (i4 + i2) * 37;
            if (this.jump_mark != null) {
                i3 = this.jump_mark.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i2 + i3) * 37;
            if (this.on_time != null) {
                i2 = this.on_time.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.off_time != null) {
                i3 = this.off_time.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i2 + i3) * 37;
            if (this.duration != null) {
                i2 = this.duration.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.video_pv != null) {
                i3 = this.video_pv.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i2 + i3) * 37;
            if (this.online_num != null) {
                i5 = this.online_num.hashCode();
            }
            // Worked example: with only video_pv set to 1 and online_num set to 5, the total
            // before online_num is (0 + 1) * 37 = 37, so the result is 42; int overflow wraps
            // silently.
            i = i3 + i5;
            // Storing the result is valid because every field is final and set only once, in the
            // constructor.
            this.hashCode = i;
        }
        return i;
    }
}
