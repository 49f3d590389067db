// Stand-in for the WeChat open SDK's SendAuth: the sign-in request and WeChat's answer, which
// carries the code the app's server trades for a token.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {
    public static final int TYPE = 1;

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        private static final String EXTRA_CODE = "wx_auth_code";
        private static final String EXTRA_STATE = "wx_auth_state";

        public String code;
        public String state;

        public Resp() {
        }

        /** Reads an answer written by toBundle. */
        public Resp(Bundle bundle) {
            errCode = bundle.getInt(EXTRA_ERR_CODE);
            code = bundle.getString(EXTRA_CODE);
            state = bundle.getString(EXTRA_STATE);
        }

        /** Writes this answer as intent extras, the way WeChat hands it to the app's entry activity. */
        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(EXTRA_CODE, code);
            bundle.putString(EXTRA_STATE, state);
        }

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
