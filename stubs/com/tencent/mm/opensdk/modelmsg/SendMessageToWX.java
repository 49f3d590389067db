// Stand-in for the WeChat open SDK's SendMessageToWX: a share request to a chat or to Moments, and
// WeChat's answer to it.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendMessageToWX {
    public static final int TYPE = 2;

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }

    public static class Resp extends BaseResp {
        public Resp() {
        }

        /** Reads an answer written by toBundle. */
        public Resp(Bundle bundle) {
            errCode = bundle.getInt(EXTRA_ERR_CODE);
        }

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
