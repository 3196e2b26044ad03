/*
 * Plays the WeChat side of a request in tests where no WeChat app is installed. sdkGotRequest
 * reads Robolectric's log to see whether the app got as far as asking the SDK to send. The answers
 * methods build a reply intent with the SDK's own MMessageActV2 and capture the activity start it
 * causes. They then add the token extra and set up that entry activity, so the app's reply
 * handling runs on the intent the SDK itself builds.
 */
package com.telrotor.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.telrotor.www.wxapi.WXEntryActivity;
import com.telrotor.www.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The WeChat side of a payment or a sign-in in tests: whether the app's request reached the
 * WeChat SDK, and WeChat's answer, which opens the app's WXPayEntryActivity or WXEntryActivity as
 * the WeChat app does.
 */
public final class WeChat {
    /**
     * sdkGotRequest matches this tag exactly, so it must be the tag the SDK logs its send failures
     * under.
     */
    private static final String SDK_TAG = "MicroMsg.SDK.WXApiImplV10";

    /**
     * Whether the WeChat SDK was handed a request: without the WeChat app it refuses to send it,
     * and says so in its log.
     */
    public static boolean sdkGotRequest() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SDK_TAG)) {
            // The SDK refuses a send before any request of its own is made, so a refusal logged
            // earlier in the same test also counts as true.
            if (item.msg.startsWith("sendReq failed")) {
                return true;
            }
        }
        return false;
    }

    /** WeChat answers a PayReq with errCode (0 paid, -1 failed, -2 cancelled). */
    public static void answersPayment(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        answers(resp, WXPayEntryActivity.class, "YOUR_WECHAT_APP_ID");
    }

    /** WeChat answers a SendAuth request (sign-in or binding) with the code of its account. */
    public static void answersSignIn(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        answers(resp, WXEntryActivity.class, "WX_APP_ID_PLACEHOLDER");
    }

    /**
     * Opens the entry activity with an intent built by WeChat's SDK for the answer, to which the
     * WeChat app adds its token.
     */
    private static void answers(BaseResp resp, Class<? extends Activity> entry, String appId) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle, which travels as intent extras so
        // the entry activity can rebuild the response.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=" + appId;
        args.bundle = bundle;
        // send records an activity start on the application rather than showing a screen; the next
        // line reads that start back from Robolectric.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The same constant as args.token is put on the intent by hand before the activity is
        // built.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup runs the entry activity through create, start and resume with this intent, so its
        // reply handling has run when this returns.
        Robolectric.buildActivity(entry, intent).setup();
    }
}
