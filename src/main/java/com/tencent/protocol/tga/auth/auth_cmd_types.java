/*
 * Defines the protobuf command enum for authentication, whose single constant CMD_AUTH reports
 * 4102 through getValue.
 */
package com.tencent.protocol.tga.auth;

import com.squareup.wire.ProtoEnum;

public enum auth_cmd_types
  implements ProtoEnum
{
  CMD_AUTH(4102);
  
  private final int value;
  
  private auth_cmd_types(int value)
  {
    this.value = value;
  }
  
  public final int getValue()
  {
    return this.value;
  }
}
