/*
 * Models an album as an immutable Wire protobuf message: four optional byte-string fields plus a
 * repeated list of VideoItem messages under tag 5. AblumItem.Builder collects the values, and
 * build() hands the builder to the private constructor, which freezes the list with
 * immutableCopyOf. The Builder copy constructor turns the list back into a mutable copy with
 * copyOf. equals and a cached hashCode cover all five fields.
 */
package com.tencent.protocol.tga.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import java.util.Collections;
import java.util.List;

// 专辑

public final class AblumItem extends
        Message {

    public static final ByteString DEFAULT_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final ByteString DEFAULT_AUTHOR = ByteString.EMPTY;
    public static final ByteString DEFAULT_DESCRIPTION = ByteString.EMPTY;
    public static final List<VideoItem> DEFAULT_VIDEO_LIST = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString id;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString title;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString author;

    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString description;

    /**
     * A repeated field, so each VideoItem is encoded as its own tag-5 entry, in list order.
     */
    @ProtoField(tag = 5, messageType = VideoItem.class, label = Label.REPEATED)
    public final List<VideoItem> video_list;

    public AblumItem(ByteString id, ByteString title, ByteString author, ByteString description, List<VideoItem> video_list) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.description = description;
        // Stores a copy rather than the caller's list, so later changes to that list do not reach
        // this message.
        this.video_list = immutableCopyOf(video_list);
    }

    private AblumItem(Builder builder) {
        this(builder.id, builder.title, builder.author, builder.description, builder.video_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof AblumItem))
            return false;
        AblumItem o = (AblumItem) other;
        return equals(id, o.id) &&
                equals(title, o.title) &&
                equals(author, o.author) &&
                equals(description, o.description) &&
                equals(video_list, o.video_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (author != null ? author.hashCode() : 0);
            result = result * 37 + (description != null ? description.hashCode() : 0);
            // A null list adds 1, the same value as an empty List's hashCode, so null and empty
            // lists hash alike. Example: with all fields null or empty, the result is 0 through
            // description, then 0*37 + 1 = 1, which is nonzero and so is cached.
            result = result * 37 + (video_list != null ? video_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<AblumItem> {

        public ByteString id;
        public ByteString title;
        public ByteString author;
        public ByteString description;
        public List<VideoItem> video_list;

        public Builder() {
        }

        public Builder(AblumItem message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.title = message.title;
            this.author = message.author;
            this.description = message.description;
            // copyOf gives the builder its own list, so editing it cannot touch the frozen list
            // held by the source message.
            this.video_list = copyOf(message.video_list);
        }

        public final Builder id(ByteString id) {
            this.id = id;
            return this;
        }

        public final Builder title(ByteString title) {
            this.title = title;
            return this;
        }

        public final Builder author(ByteString author) {
            this.author = author;
            return this;
        }

        public final Builder description(ByteString description) {
            this.description = description;
            return this;
        }

        public final Builder video_list(List<VideoItem> video_list) {
            // checkForNulls throws here if the list holds a null element, so a bad list fails when
            // it is set rather than at build().
            this.video_list = checkForNulls(video_list);
            return this;
        }

        @Override
        public final AblumItem build() {
            return new AblumItem(this);
        }
    }
}
