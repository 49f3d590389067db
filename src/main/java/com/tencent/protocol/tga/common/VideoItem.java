/*
 * Defines an immutable Wire protobuf message describing one video: eleven optional fields, eight
 * byte strings and three uint32 counters, with tags 1 to 11. Callers either pass every field to
 * the public constructor or fill the nested Builder and call build(), which goes through the
 * private constructor and attaches the builder. equals compares all eleven fields in tag order,
 * and hashCode folds them into one int that it caches in the inherited hashCode field. None of the
 * fields is required, so any of them may be null.
 */
package com.tencent.protocol.tga.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class VideoItem extends Message {

    /**
     * Per-field default values. Neither constructor applies them, so an unset field stays null and
     * any fallback to these values happens outside this class.
     */
    public static final ByteString DEFAULT_VID;
    public static final ByteString DEFAULT_TITLE;
    public static final ByteString DEFAULT_AUTHOR;
    public static final ByteString DEFAULT_DESCRIPTION;
    public static final ByteString DEFAULT_COVER_IMAGE_228_128;
    public static final Integer DEFAULT_CREATE_TIME;
    public static final Integer DEFAULT_DURATION;
    public static final Integer DEFAULT_VIDEO_PV;
    public static final ByteString DEFAULT_GAME_ID;
    public static final ByteString DEFAULT_COVER_IMAGE_496_280;
    public static final ByteString DEFAULT_GAME_NAME;
    
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString vid;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString title;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString author;
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString description;
    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString cover_image_228_128;
    /**
     * create_time, duration and video_pv are uint32 on the wire but are held in a signed Integer,
     * so a value above Integer.MAX_VALUE shows up here as negative.
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer create_time;
    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer duration;
    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer video_pv;
    @ProtoField(tag = 9, type = Message.Datatype.BYTES)
    public final ByteString game_id;
    @ProtoField(tag = 10, type = Message.Datatype.BYTES)
    public final ByteString cover_image_496_280;
    @ProtoField(tag = 11, type = Message.Datatype.BYTES)
    public final ByteString game_name;

    /**
     * Stores each argument as given, nulls included. A message made this way has no builder
     * attached, unlike one made through Builder.build().
     */
    public VideoItem(ByteString vid, ByteString title, ByteString author, ByteString description,
            ByteString cover_image_228_128, Integer create_time, Integer duration, Integer video_pv,
            ByteString game_id, ByteString cover_image_496_280, ByteString game_name) {
        this.vid = vid;
        this.title = title;
        this.author = author;
        this.description = description;
        this.cover_image_228_128 = cover_image_228_128;
        this.create_time = create_time;
        this.duration = duration;
        this.video_pv = video_pv;
        this.game_id = game_id;
        this.cover_image_496_280 = cover_image_496_280;
        this.game_name = game_name;
    }

    /**
     * Delegates the field copying to the public constructor and then hands the builder to
     * setBuilder. The fields must be assigned first because they are final and are set only in
     * that constructor.
     */
    private VideoItem(Builder builder) {
        this(builder.vid, builder.title, builder.author, builder.description, builder.cover_image_228_128,
                builder.create_time, builder.duration, builder.video_pv, builder.game_id,
                builder.cover_image_496_280, builder.game_name);
        setBuilder(builder);
    }

    /**
     * The instanceof test also rejects null. Because the class is final, no subclass can break
     * symmetry. Fields are compared in tag order with the inherited two-argument equals, which
     * treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoItem)) {
            return false;
        }
        VideoItem other = (VideoItem) obj;
        return equals(vid, other.vid) && equals(title, other.title)
                && equals(author, other.author) && equals(description, other.description)
                && equals(cover_image_228_128, other.cover_image_228_128) && equals(create_time, other.create_time)
                && equals(duration, other.duration) && equals(video_pv, other.video_pv)
                && equals(game_id, other.game_id) && equals(cover_image_496_280, other.cover_image_496_280)
                && equals(game_name, other.game_name);
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. A message whose fields
        // really hash to 0 is therefore recomputed on every call, which gives the same result but
        // costs time.
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies the running total by 37 before adding the next field's hash,
            // and a null field adds 0. For example, if vid hashes to 1, title to 2 and the rest
            // are null, the total is ((1*37+2)*37)*37^8 with int overflow wrapping silently. Only
            // game_name, the last field, is added without a multiply.
            int vidPart = vid == null ? 0 : vid.hashCode() * 37;
            int titleHash = title == null ? 0 : title.hashCode();
            int upToTitle = (vidPart + titleHash) * 37;
            int authorHash = author == null ? 0 : author.hashCode();
            int upToAuthor = (upToTitle + authorHash) * 37;
            int descriptionHash = description == null ? 0 : description.hashCode();
            int upToDescription = (upToAuthor + descriptionHash) * 37;
            int cover228Hash = cover_image_228_128 == null ? 0 : cover_image_228_128.hashCode();
            int upToCover228 = (upToDescription + cover228Hash) * 37;
            int createTimeHash = create_time == null ? 0 : create_time.hashCode();
            int upToCreateTime = (upToCover228 + createTimeHash) * 37;
            int durationHash = duration == null ? 0 : duration.hashCode();
            int upToDuration = (upToCreateTime + durationHash) * 37;
            int videoPvHash = video_pv == null ? 0 : video_pv.hashCode();
            int upToVideoPv = (upToDuration + videoPvHash) * 37;
            int gameIdHash = game_id == null ? 0 : game_id.hashCode();
            int upToGameId = (upToVideoPv + gameIdHash) * 37;
            int cover496Hash = cover_image_496_280 == null ? 0 : cover_image_496_280.hashCode();
            int upToCover496 = (upToGameId + cover496Hash) * 37;
            int gameNameHash = game_name == null ? 0 : game_name.hashCode();
            // Overwrites the inherited cache. Two threads racing here both store the same value,
            // so no lock is needed.
            result = upToCover496 + gameNameHash;
            hashCode = result;
        }
        return result;
    }


    static {
        DEFAULT_VID = ByteString.EMPTY;
        DEFAULT_TITLE = ByteString.EMPTY;
        DEFAULT_AUTHOR = ByteString.EMPTY;
        DEFAULT_DESCRIPTION = ByteString.EMPTY;
        DEFAULT_COVER_IMAGE_228_128 = ByteString.EMPTY;
        // DEFAULT_DURATION and DEFAULT_VIDEO_PV reuse the same Integer instance as
        // DEFAULT_CREATE_TIME, so all three are the boxed value 0.
        DEFAULT_CREATE_TIME = Integer.valueOf(0);
        DEFAULT_DURATION = DEFAULT_CREATE_TIME;
        DEFAULT_VIDEO_PV = DEFAULT_DURATION;
        DEFAULT_GAME_ID = ByteString.EMPTY;
        DEFAULT_COVER_IMAGE_496_280 = ByteString.EMPTY;
        DEFAULT_GAME_NAME = ByteString.EMPTY;
    }

    /**
     * A mutable holder with one public field per message field. Every setter returns this so calls
     * can be chained, and build() freezes the current values into a new VideoItem. The builder is
     * not synchronized.
     */
    public final static class Builder extends com.squareup.wire.Message.Builder<VideoItem> {

        public ByteString vid;
        public ByteString title;
        public ByteString author;
        public ByteString description;
        public ByteString cover_image_228_128;
        public Integer create_time;
        public Integer duration;
        public Integer video_pv;
        public ByteString game_id;
        public ByteString cover_image_496_280;
        public ByteString game_name;

        /**
         * Setters accept null, which simply clears the field again.
         */
        public final Builder vid(ByteString vid) {
            this.vid = vid;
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

        public final Builder cover_image_228_128(ByteString cover_image_228_128) {
            this.cover_image_228_128 = cover_image_228_128;
            return this;
        }

        public final Builder create_time(Integer create_time) {
            this.create_time = create_time;
            return this;
        }

        public final Builder duration(Integer duration) {
            this.duration = duration;
            return this;
        }

        public final Builder video_pv(Integer video_pv) {
            this.video_pv = video_pv;
            return this;
        }

        public final Builder game_id(ByteString game_id) {
            this.game_id = game_id;
            return this;
        }

        public final Builder cover_image_496_280(ByteString cover_image_496_280) {
            this.cover_image_496_280 = cover_image_496_280;
            return this;
        }

        public final Builder game_name(ByteString game_name) {
            this.game_name = game_name;
            return this;
        }

        @Override
        public final VideoItem build() {
            // No checkRequiredFields call is made here, because none of this message's fields is
            // marked REQUIRED.
            return new VideoItem(this);
        }

        public Builder() {}

        /**
         * Passing item to super before copying lets the base builder take whatever it keeps from
         * the message. With a null item every field stays null, so the builder behaves like one
         * made with the no-argument constructor.
         */
        public Builder(VideoItem item) {
            super(item);
            if (item == null) {
                return;
            } else {
                vid = item.vid;
                title = item.title;
                author = item.author;
                description = item.description;
                cover_image_228_128 = item.cover_image_228_128;
                create_time = item.create_time;
                duration = item.duration;
                video_pv = item.video_pv;
                game_id = item.game_id;
                cover_image_496_280 = item.cover_image_496_280;
                game_name = item.game_name;
                return;
            }
        }
    }

}
