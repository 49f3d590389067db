package com.tencent.vesports.bean.live

import android.graphics.Bitmap

/**
 *type             消息类型
 *text             内容
 *textColor      内容字体颜色
 *bgResId        底框资源ID
 *bgColor        底框颜色
 *leftBitMap  左边头像
 */
data class ChatMsgBean(
    val type: Int,
    val text: CharSequence,
    val textColor: Int = -0xffffea,
    val bgResId: Int = 0,  //表示底框资源ID
    val bgColor: Int = 0, //表示底框颜色
    val uid: String? = "",
    val uName: String? = "伞兵兄弟",
    val isSelf: Boolean = false,
    val leftBitMap: Bitmap? = null,//左边头像
    val baseplateStart: Int = 0,//底板开始的地方
    val baseplateEnd: Int = 0,//底板截止的地方
    val danmuBitMap: Bitmap? = null
)
