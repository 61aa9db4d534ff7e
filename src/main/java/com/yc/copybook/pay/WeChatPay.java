/*
 * Starts a WeChat sign-in. It registers APP_ID with the WeChat SDK, then sends an authorization
 * request for the user-info scope. When sendReq returns false, a toast asks the user to install
 * WeChat.
 */
package com.yc.copybook.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.*;
import com.yc.basis.utils.Toaster;

/**
 * @描述 微信登录
 */
public class WeChatPay {
    /** The app id that WeChat's open platform gives this app. */
    public static final String APP_ID = "WECHAT_APP_ID";

    public static void weChatLogin(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        if (!api.sendReq(req)) Toaster.toast("请先安装微信");
    }
}
