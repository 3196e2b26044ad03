/*
 * Reaches account and security by logging in, opening settings from the Me tab and tapping RlUser.
 * The test then binds WeChat through the sign-in double and checks the button label, the toast and
 * the WeChat id the server now holds. openFromMeTab is package-visible and static so other tests
 * can open the same screen. The After hook resets MeTab's bus so later tests start without these
 * screens.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.WeChat;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        // The phone number fills in after a load, so callers get the screen only once that field
        // is non-empty.
        waitFor(() -> activity.TxtPhone.getText().length() > 0);
        return activity;
    }

    @Test
    public void accountShowsThePhoneAndBindsWeChat() {
        BindUserActivity activity = openFromMeTab("13912000041");
        assertEquals("13912000041", activity.TxtPhone.getText().toString());
        assertEquals("绑定微信", activity.BindWx.getText().toString());

        MeTab.tap(activity, R.id.BindWx);
        WeChat.answersSignIn("bind-12-a");
        // The wait keys on the button label turning to 更换绑定, which happens when the bind succeeds.
        waitFor(() -> "更换绑定".equals(activity.BindWx.getText().toString()));
        assertEquals("微信绑定成功", latestToast());
        ModelBean user = UserUtils.getUser(app);
        // The server holds the sign-in answer with a wx- prefix.
        assertEquals("wx-bind-12-a", TestServer.connect().getUser(user.getToken()).blockingFirst().getWechat_id());
    }
}
