/*
 * Holds an immutable protobuf auth token response, which the Wire library reads and writes through
 * the ProtoField tags on its seven fields. Instances come from the public constructor or from
 * Builder. Builder.build checks that result is set, then hands its fields to the private
 * constructor. equals compares all seven fields, and hashCode hashes all seven and caches the
 * result in the Message base class field.
 */
package com.tencent.protocol.tga.auth;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class AuthTokenRsp
  extends Message
{
  public static final ByteString DEFAULT_ACCESS_TOKEN;
  public static final ByteString DEFAULT_AUTH_KEY;
  public static final ByteString DEFAULT_ERRMSG;
  public static final ByteString DEFAULT_OPENID;
  /**
   * Neither constructor substitutes these defaults, so a field left unset stays null.
   */
  public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
  /**
   * Points to the same Integer zero as DEFAULT_RESULT.
   */
  public static final Integer DEFAULT_TOKEN_EXPIRES = DEFAULT_RESULT;
  public static final ByteString DEFAULT_UID;
  @ProtoField(tag=6, type=Message.Datatype.BYTES)
  public final ByteString access_token;
  @ProtoField(tag=5, type=Message.Datatype.BYTES)
  public final ByteString auth_key;
  @ProtoField(tag=2, type=Message.Datatype.BYTES)
  public final ByteString errmsg;
  /**
   * This is the only REQUIRED field, so build rejects a builder whose result is null.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer result;
  @ProtoField(tag=4, type=Message.Datatype.BYTES)
  public final ByteString openid;
  @ProtoField(tag=7, type=Message.Datatype.UINT32)
  public final Integer token_expires;
  @ProtoField(tag=3, type=Message.Datatype.BYTES)
  public final ByteString uid;
  
  static
  {
    DEFAULT_ERRMSG = ByteString.EMPTY;
    DEFAULT_UID = ByteString.EMPTY;
    DEFAULT_OPENID = ByteString.EMPTY;
    DEFAULT_AUTH_KEY = ByteString.EMPTY;
    DEFAULT_ACCESS_TOKEN = ByteString.EMPTY;
  }
  
  /**
   * Parameters follow tag order 1 to 7. Nulls are stored as given, and unlike Builder.build this
   * constructor does not check the required result.
   */
  public AuthTokenRsp(Integer result, ByteString errmsg, ByteString uid, ByteString openid, ByteString auth_key, ByteString access_token, Integer token_expires)
  {
    this.result = result;
    this.errmsg = errmsg;
    this.uid = uid;
    this.openid = openid;
    this.auth_key = auth_key;
    this.access_token = access_token;
    this.token_expires = token_expires;
  }
  
  private AuthTokenRsp(Builder builder)
  {
    this(builder.result, builder.errmsg, builder.uid, builder.openid, builder.auth_key, builder.access_token, builder.token_expires);
    setBuilder(builder);
  }
  
  public final boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AuthTokenRsp)) {
      return false;
    }
    o = (AuthTokenRsp)o;
    // Each field is compared with the base class helper, so two nulls count as equal and a null
    // differs from any set value.
    if ((!equals(this.result, ((AuthTokenRsp)o).result)) || (!equals(this.errmsg, ((AuthTokenRsp)o).errmsg)) || (!equals(this.uid, ((AuthTokenRsp)o).uid)) || (!equals(this.openid, ((AuthTokenRsp)o).openid)) || (!equals(this.auth_key, ((AuthTokenRsp)o).auth_key)) || (!equals(this.access_token, ((AuthTokenRsp)o).access_token)) || (!equals(this.token_expires, ((AuthTokenRsp)o).token_expires))) {
      return false;
    }
    return true;
  }
  
  public final int hashCode()
  {
    // Zero means the hash has not been computed yet. A message whose hash really is zero, such as
    // one with only result 0 set, is rehashed on every call.
    int i = this.hashCode;
    if (i != 0) {
      return i;
    }
    // Folds the fields in tag order as h = (h + next) * 37, with a null field adding 0, and int
    // overflow wraps. For example, result 1 with every other field null gives 37^6 = 2565726409,
    // which is stored as -1729240887.
    int j = 0;
    if (this.result != null) {
      i = this.result.hashCode();
    } else {
      i = 0;
    }
    i *= 37;
    if (this.errmsg != null) {
      j = this.errmsg.hashCode();
    }
    j = (i + j) * 37;
    if (this.uid != null) {
      i = this.uid.hashCode();
    } else {
      i = 0;
    }
    i = (j + i) * 37;
    if (this.openid != null) {
      j = this.openid.hashCode();
    } else {
      j = 0;
    }
    j = (i + j) * 37;
    if (this.auth_key != null) {
      i = this.auth_key.hashCode();
    } else {
      i = 0;
    }
    i = (j + i) * 37;
    if (this.access_token != null) {
      j = this.access_token.hashCode();
    } else {
      j = 0;
    }
    j = (i + j) * 37;
    if (this.token_expires != null) {
      i = this.token_expires.hashCode();
    } else {
      i = 0;
    }
    this.hashCode = (j + i);
    return this.hashCode;
  }
  
  /**
   * Mutable staging object whose public fields mirror the message. Callers can set the fields
   * directly or through the chaining setters before calling build.
   */
  public static final class Builder
    extends Message.Builder<AuthTokenRsp>
  {
    public ByteString access_token;
    public ByteString auth_key;
    public ByteString errmsg;
    public Integer result;
    public ByteString openid;
    public Integer token_expires;
    public ByteString uid;
    
    public Builder() {}
    
    /**
     * Copies every field of rsp. A null rsp leaves all fields null once the base constructor has
     * run.
     */
    public Builder(AuthTokenRsp rsp)
    {
      super(rsp);
      if (rsp == null) {
        return;
      }
      this.result = rsp.result;
      this.errmsg = rsp.errmsg;
      this.uid = rsp.uid;
      this.openid = rsp.openid;
      this.auth_key = rsp.auth_key;
      this.access_token = rsp.access_token;
      this.token_expires = rsp.token_expires;
    }
    
    public final AuthTokenRsp build()
    {
      // Fails when result is unset, because result is the only REQUIRED field.
      checkRequiredFields();
      return new AuthTokenRsp(this);
    }
    
    /**
     * Each setter stores its argument without any check and returns this, so calls can be chained.
     */
    public final Builder access_token(ByteString access_token)
    {
      this.access_token = access_token;
      return this;
    }
    
    public final Builder auth_key(ByteString auth_key)
    {
      this.auth_key = auth_key;
      return this;
    }
    
    public final Builder errmsg(ByteString errmsg)
    {
      this.errmsg = errmsg;
      return this;
    }
    
    public final Builder openid(ByteString openid)
    {
      this.openid = openid;
      return this;
    }
    
    public final Builder result(Integer result)
    {
      this.result = result;
      return this;
    }
    
    public final Builder token_expires(Integer token_expires)
    {
      this.token_expires = token_expires;
      return this;
    }
    
    public final Builder uid(ByteString uid)
    {
      this.uid = uid;
      return this;
    }
  }
}
