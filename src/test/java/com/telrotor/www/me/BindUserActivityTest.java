package com.telrotor.www.me;

import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindUserActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetScreens() {
        MeTab.freshBus();
    }

    /** Login, the Me tab, settings, then account and security. */
    static BindUserActivity openFromMeTab(String phone) {
        BindUserActivity activity = MeTab.launch(MeTab.tap(SettingActivityTest.openFromMeTab(phone), R.id.RlUser));
        waitFor(() -> activity.TxtPhone.getText().length() > 0);
        return activity;
    }

    @Test
    public void accountShowsThePhoneAndBindsWeChat() {
        BindUserActivity activity = openFromMeTab("13912000041");
        assertEquals("13912000041", activity.TxtPhone.getText().toString());
        assertEquals("绑定微信", activity.BindWx.getText().toString());

        MeTab.tap(activity, R.id.BindWx);
        weChatAnswers("bind-12-a");
        waitFor(() -> "更换绑定".equals(activity.BindWx.getText().toString()));
        assertEquals("微信绑定成功", latestToast());
        ModelBean user = UserUtils.getUser(app);
        assertEquals("wx-bind-12-a", TestServer.connect().getUser(user.getToken()).blockingFirst().getWechat_id());
    }

    @Test
    public void weChatBoundToAnotherAccountIsRefused() {
        ModelBean other = TestServer.loginByPhone("13912000042");
        TestServer.connect().getBindWX("qq", "device-2", "bind-12-b", null, null, "1", other.getToken()).blockingFirst();
        BindUserActivity activity = openFromMeTab("13912000043");

        MeTab.tap(activity, R.id.BindWx);
        weChatAnswers("bind-12-b");
        waitFor(() -> "微信绑定失败".equals(latestToast()));
        assertEquals("绑定微信", activity.BindWx.getText().toString());
    }

    /** WeChat answers the SendAuth request with the code by opening WXEntryActivity, as its app does. */
    private void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }
}
