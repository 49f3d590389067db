/*
 * Defines the protobuf authentication sub-command enum, whose single constant SUBCMD_AUTH_TOKEN
 * reports 1 through getValue.
 */
package com.tencent.protocol.tga.auth;

import com.squareup.wire.ProtoEnum;

public enum auth_subcmd
  implements ProtoEnum
{
  SUBCMD_AUTH_TOKEN(1);
  
  private final int value;
  
  private auth_subcmd(int value)
  {
    this.value = value;
  }
  
  public final int getValue()
  {
    return this.value;
  }
}
