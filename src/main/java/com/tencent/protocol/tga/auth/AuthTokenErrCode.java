/*
 * Enumerates the auth token error codes as Wire protobuf enum constants, each returning its wire
 * integer through getValue.
 */
package com.tencent.protocol.tga.auth;

import com.squareup.wire.ProtoEnum;

public enum AuthTokenErrCode
  implements ProtoEnum
{
  AuthTokenErrCode_Success(0),
  AuthTokenErrCode_UnknowAccount(1);
  
  private final int value;
  
  private AuthTokenErrCode(int value)
  {
    this.value = value;
  }
  
  public final int getValue()
  {
    return this.value;
  }
}
