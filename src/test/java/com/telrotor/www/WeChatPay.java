package com.telrotor.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.telrotor.www.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The WeChat side of a payment in tests: whether the app's PayReq reached the WeChat SDK, and
 * WeChat's answer, which opens WXPayEntryActivity as the WeChat app does.
 */
public final class WeChatPay {
    private static final String SDK_TAG = "MicroMsg.SDK.WXApiImplV10";

    /**
     * Whether the WeChat SDK was handed a request: without the WeChat app it refuses to send it,
     * and says so in its log.
     */
    public static boolean sdkGotRequest() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SDK_TAG)) {
            if (item.msg.startsWith("sendReq failed")) {
                return true;
            }
        }
        return false;
    }

    /**
     * WeChat answers a PayReq with errCode (0 paid, -1 failed, -2 cancelled) by opening the app's
     * WXPayEntryActivity with an intent built by its SDK, to which the WeChat app adds its token.
     */
    public static void answers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
    }
}
