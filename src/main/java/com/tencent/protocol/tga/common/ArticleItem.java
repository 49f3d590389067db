/*
 * Carries an article's descriptive metadata as an immutable Wire protobuf message with nine
 * optional fields: eight byte strings and one UINT32 creation time. Instances come from the public
 * constructor or from ArticleItem.Builder, whose build() passes the builder to the private
 * constructor. build() makes no required-field check, because none is declared. equals and
 * hashCode cover all nine fields, and the hash is cached after first use.
 */
package com.tencent.protocol.tga.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

// 文章

public final class ArticleItem extends
        Message {

    public static final ByteString DEFAULT_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final ByteString DEFAULT_COVER_IMAGE = ByteString.EMPTY;
    public static final ByteString DEFAULT_AUTHOR = ByteString.EMPTY;
    public static final ByteString DEFAULT_DESCRIPTION = ByteString.EMPTY;
    public static final ByteString DEFAULT_URL = ByteString.EMPTY;
    /**
     * The only numeric default; every other default is an empty ByteString. The constructor does
     * not apply any of these defaults, so unset fields stay null and callers must fall back to
     * these constants themselves.
     */
    public static final Integer DEFAULT_CREATE_TIME = 0;
    public static final ByteString DEFAULT_GAME_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_CID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString id;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString title;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString cover_image;

    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString author;

    @ProtoField(tag = 5, type = Datatype.BYTES)
    public final ByteString description;

    @ProtoField(tag = 6, type = Datatype.BYTES)
    public final ByteString url;

    /**
     * The UINT32 is mapped to a signed Integer, so wire values of 2^31 and above appear negative
     * here.
     */
    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer create_time;

    @ProtoField(tag = 8, type = Datatype.BYTES)
    public final ByteString game_id;

    @ProtoField(tag = 9, type = Datatype.BYTES)
    public final ByteString cid;

    /**
     * Stores each argument as is. ByteString and Integer are immutable, so sharing the caller's
     * instances cannot change this message later.
     */
    public ArticleItem(ByteString id, ByteString title, ByteString cover_image, ByteString author, ByteString description, ByteString url, Integer create_time, ByteString game_id, ByteString cid) {
        this.id = id;
        this.title = title;
        this.cover_image = cover_image;
        this.author = author;
        this.description = description;
        this.url = url;
        this.create_time = create_time;
        this.game_id = game_id;
        this.cid = cid;
    }

    private ArticleItem(Builder builder) {
        this(builder.id, builder.title, builder.cover_image, builder.author, builder.description, builder.url, builder.create_time, builder.game_id, builder.cid);
        // Carries the builder's unknown fields into the new message after the nine fields are
        // assigned.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof ArticleItem))
            return false;
        ArticleItem o = (ArticleItem) other;
        // Null-safe field by field comparison in tag order. A field left null on both sides counts
        // as equal.
        return equals(id, o.id) &&
                equals(title, o.title) &&
                equals(cover_image, o.cover_image) &&
                equals(author, o.author) &&
                equals(description, o.description) &&
                equals(url, o.url) &&
                equals(create_time, o.create_time) &&
                equals(game_id, o.game_id) &&
                equals(cid, o.cid);
    }

    @Override
    public int hashCode() {
        // Computed once and cached, with 0 meaning not yet computed. Example: with only
        // create_time = 7 and the rest null, the result is 7, then 7*37 = 259 after game_id, then
        // 259*37 = 9583 after cid.
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (cover_image != null ? cover_image.hashCode() : 0);
            result = result * 37 + (author != null ? author.hashCode() : 0);
            result = result * 37 + (description != null ? description.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (cid != null ? cid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends
            Message.Builder<ArticleItem> {

        public ByteString id;
        public ByteString title;
        public ByteString cover_image;
        public ByteString author;
        public ByteString description;
        public ByteString url;
        public Integer create_time;
        public ByteString game_id;
        public ByteString cid;

        public Builder() {
        }

        /**
         * Copies every field of the source, plus its unknown fields through super, so one article
         * can be edited into another. A null source leaves every field null.
         */
        public Builder(ArticleItem message) {
            super(message);
            if (message == null)
                return;
            this.id = message.id;
            this.title = message.title;
            this.cover_image = message.cover_image;
            this.author = message.author;
            this.description = message.description;
            this.url = message.url;
            this.create_time = message.create_time;
            this.game_id = message.game_id;
            this.cid = message.cid;
        }

        public final Builder id(ByteString id) {
            this.id = id;
            return this;
        }

        public final Builder title(ByteString title) {
            this.title = title;
            return this;
        }

        public final Builder cover_image(ByteString cover_image) {
            this.cover_image = cover_image;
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

        public final Builder url(ByteString url) {
            this.url = url;
            return this;
        }

        public final Builder create_time(Integer create_time) {
            this.create_time = create_time;
            return this;
        }

        public final Builder game_id(ByteString game_id) {
            this.game_id = game_id;
            return this;
        }

        public final Builder cid(ByteString cid) {
            this.cid = cid;
            return this;
        }

        @Override
        public final ArticleItem build() {
            return new ArticleItem(this);
        }
    }
}
