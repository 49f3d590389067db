/*
 * ShareUtils routes QQ_* values to ShareQQUtils, the WX ones to ShareWxUtils.
 */
package com.tencent.vesports.utils.share

enum class ShareChannel {
   QQ_SESSION, QQ_QZONE, WX_SESSION,     // 分享给好友
   WX_Timeline                            // 分享到朋友圈
}
