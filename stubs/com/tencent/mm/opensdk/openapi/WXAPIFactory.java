// Stand-in for the WeChat open SDK's WXAPIFactory. WeChat counts as installed when the device's package
// manager has its package (com.tencent.mm), as a user installs it. Then sendReq is taken as WeChat takes
// it and answered to the app's <package>.wxapi.WXEntryActivity, as WeChat delivers its answers: a
// sign-in (SendAuth.Req) with a SendAuth.Resp holding the code of the WeChat account signed in on the
// device (the system property vesports.wechat.account, "wechat-user" if unset), a share
// (SendMessageToWX.Req) with a SendMessageToWX.Resp reporting it sent. handleIntent hands such an answer
// on to the handler.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public final class WXAPIFactory {
    static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    /**
     * appId and checkSignature are ignored here; the WeChat SDK keeps the app id and, when
     * checkSignature is true, checks WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context.getApplicationContext());
    }

    private static final class WXApi implements IWXAPI {
        private final Context context;

        WXApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!isWXAppInstalled()) {
                return false;
            }
            BaseResp resp;
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = "wxcode_" + System.getProperty("vesports.wechat.account", "wechat-user");
                auth.state = ((SendAuth.Req) req).state;
                resp = auth;
            } else if (req instanceof SendMessageToWX.Req) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            Intent intent = new Intent()
                    .setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtras(extras);
            context.startActivity(intent);
            return true;
        }

        /**
         * Only answers are handed on here, so handler.onReq is never called; the WeChat SDK also
         * hands on requests that WeChat sends to the app.
         */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            int type = extras == null ? 0 : extras.getInt(BaseResp.EXTRA_TYPE);
            if (type == SendAuth.TYPE) {
                handler.onResp(new SendAuth.Resp(extras));
            } else if (type == SendMessageToWX.TYPE) {
                handler.onResp(new SendMessageToWX.Resp(extras));
            } else {
                return false;
            }
            return true;
        }
    }
}
