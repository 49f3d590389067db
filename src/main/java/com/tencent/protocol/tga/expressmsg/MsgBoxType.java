/*
 * Wire enum of message-box notification kinds, each paired with the fixed integer that getValue
 * returns as its protobuf wire number.
 */
package com.tencent.protocol.tga.expressmsg;

import com.squareup.wire.ProtoEnum;

public enum MsgBoxType
  implements ProtoEnum
{
  MSG_TYPE_DEFAULT(0),

  IM_USER_SEND_TO_GROUP_NOTIFY(1),


  IM_SYS_SEND_CREATE_GROUP_NOTIFY(2),


  IM_SYS_SEND_ADD_MEMBER_NOTIFY(3),


  IM_SYS_SEND_SET_GROUP_NOTICE_NOTIFY(4);

  private final int value;

  private MsgBoxType(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return this.value;
  }
}
