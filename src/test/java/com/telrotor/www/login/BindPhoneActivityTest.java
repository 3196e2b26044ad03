/*
 * Binds a phone to a user from a third-party login. The user is created through getUserData, its
 * token is given a "jwt " prefix and saved, and then BindPhoneActivity requests an SMS code. The
 * screen must reject a wrong code and accept the right one, which the test server exposes for the
 * phone.
 */
package com.telrotor.www.login;

import static com.telrotor.www.TestServer.SERVER;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void weChatUserBindsPhoneWithSmsCodeThenCompletesInfo() {
        ModelBean user = TestServer.connect().getUserData("qq", "device-2", "bind-user", "brand", "15", "1").blockingFirst();
        // The saved token carries the "jwt " prefix, and getUser below is called with that same
        // prefixed token.
        user.setToken("jwt " + user.getToken());
        UserUtils.saveUserInfo(app, user);
        BindPhoneActivity activity = Robolectric.setupActivity(BindPhoneActivity.class);
        String phone = "13900000002";

        activity.edtPhone.setText(phone);
        activity.findViewById(R.id.btnCode).performClick();
        // The code button turns disabled once the request has gone out; after that the server
        // holds the code.
        waitFor(() -> !activity.btnCode.isEnabled());
        String code = SERVER.smsCode(phone);

        // Picks whichever of two codes differs from the real one, so this attempt is always wrong.
        activity.edtCode.setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.phoneButton).performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertFalse(activity.isFinishing());

        activity.edtCode.setText(code);
        activity.findViewById(R.id.phoneButton).performClick();
        waitFor(activity::isFinishing);
        // The server now lists the phone on the user, and InfoActivity opens next.
        assertEquals(phone, TestServer.connect().getUser(user.getToken()).blockingFirst().getPhone());
        assertEquals(InfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
