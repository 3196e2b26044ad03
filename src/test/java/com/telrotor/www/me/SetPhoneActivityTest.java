/*
 * Tests the phone-change screen, reached from account settings, against the test server. A valid
 * new number with the code the server sent replaces the phone stored on the server. A short
 * number, a short code and a wrong six-digit code are each refused, and the server keeps the old
 * phone.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.SERVER;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetPhoneActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetScreens() {
        MeTab.freshBus();
    }

    /** Login, the Me tab, settings, account and security, then the phone row. */
    private static SetPhoneActivity openFromMeTab(String phone) {
        return MeTab.launch(MeTab.tap(BindUserActivityTest.openFromMeTab(phone), R.id.RlPhone));
    }

    @Test
    public void newPhoneWithItsCodeReplacesTheOldOne() {
        SetPhoneActivity activity = openFromMeTab("13912000051");
        activity.edtPhone.setText("13912000052");
        MeTab.tap(activity, R.id.btnCode);
        // The code button turns disabled once the code request has gone out. smsCode is read only
        // after that.
        waitFor(() -> !activity.btnCode.isEnabled());

        activity.edtCode.setText(SERVER.smsCode("13912000052"));
        MeTab.tap(activity, R.id.phoneButton);
        waitFor(activity::isFinishing);
        assertEquals("修改成功", latestToast());
        // The change is checked on the server, by fetching the user with the saved token, not only
        // in the UI.
        assertEquals("13912000052", TestServer.connect().getUser(UserUtils.getUser(app).getToken()).blockingFirst().getPhone());
    }

    @Test
    public void badPhoneShortOrWrongCodeAreRefused() {
        SetPhoneActivity activity = openFromMeTab("13912000054");

        // Seven digits fail the local phone check, which toasts synchronously.
        activity.edtPhone.setText("1391200");
        MeTab.tap(activity, R.id.btnCode);
        assertEquals("请输入正确的手机号", latestToast());
        activity.edtPhone.setText("13912000053");
        MeTab.tap(activity, R.id.btnCode);
        waitFor(() -> !activity.btnCode.isEnabled());
        String code = SERVER.smsCode("13912000053");
        // Five digits fail the local code check before any request is made.
        activity.edtCode.setText("12345");
        MeTab.tap(activity, R.id.phoneButton);
        assertEquals("请输入正确验证码", latestToast());
        // Picks a six-digit code that surely differs from the real one: 111111 if the real code is
        // 000000, otherwise 000000. The server, not the length check, refuses it.
        activity.edtCode.setText(code.equals("000000") ? "111111" : "000000");
        MeTab.tap(activity, R.id.phoneButton);
        waitFor(() -> "验证码错误".equals(latestToast()));

        assertFalse(activity.isFinishing());
        // After both refusals the server still holds the original phone.
        assertEquals("13912000054", TestServer.connect().getUser(UserUtils.getUser(app).getToken()).blockingFirst().getPhone());
    }
}
