/*
 * Robolectric tests of LoginActivity against the test server and the WeChat double. Before each
 * test, the server is connected, the phone-state permission is granted and a fresh screen is set
 * up. The phone test runs through the code request, the privacy checkbox, a wrong code and then
 * the right one. The WeChat test answers a sign-in for an account with no phone. Both tests end by
 * checking what UserUtils stored and which screen was started next.
 */
package com.telrotor.www.login;

import static com.telrotor.www.TestServer.SERVER;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.WeChat;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.utils.SharePreUtils;
import com.telrotor.www.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LoginActivity activity;

    @Before
    public void setUp() {
        TestServer.connect();
        // The permission is granted before setupActivity creates the screen, so any check it makes
        // while starting succeeds.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    @Test
    public void phoneLoginRefusesWrongCodeThenStoresUserAndOpensInfo() {
        String phone = "13800000001";
        activity.edtPhone.setText(phone);
        activity.findViewById(R.id.btnCode).performClick();
        // The code button turns disabled once the request has gone out, and only then is the
        // server's code for this phone read.
        waitFor(() -> !activity.btnCode.isEnabled());
        String code = SERVER.smsCode(phone);

        // Picks a code that cannot match: 111111 if the real one is 000000, otherwise 000000.
        activity.edtCode.setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.phoneButton).performClick();
        // The privacy box is still unticked, so this submit is refused before the code is looked
        // at.
        assertEquals("请勾选用户隐私", latestToast());
        activity.mCkYs.setChecked(true);
        waitFor(() -> true); // lets ButterKnife's click debouncer take the next click
        activity.findViewById(R.id.phoneButton).performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertFalse(activity.isFinishing());
        // No stored token shows that the wrong code did not log the user in.
        assertNull(UserUtils.getUser(app).getToken());

        activity.edtCode.setText(code);
        activity.findViewById(R.id.phoneButton).performClick();
        waitFor(activity::isFinishing);
        ModelBean user = UserUtils.getUser(app);
        // The stored token carries the jwt prefix.
        assertTrue(user.getToken().startsWith("jwt "));
        assertEquals(phone, user.getProfile().getPhone());
        assertEquals(true, SharePreUtils.get(app, "is_login", false));
        // A new phone user is sent on to InfoActivity to fill in the profile.
        assertEquals(InfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatLoginOfUserWithoutPhoneOpensBindPhone() {
        // The privacy box must be ticked here, as it must for phone login.
        activity.mCkYs.setChecked(true);
        activity.findViewById(R.id.Rlwx).performClick();

        // The WeChat double answers the sign-in the screen asked for, and the stored id comes back
        // with a wx- prefix.
        WeChat.answersSignIn("wechat-user-1");
        waitFor(activity::isFinishing);
        assertEquals("wx-wechat-user-1", UserUtils.getUser(app).getProfile().getWechat_id());
        // With no phone on the account, the next screen is BindPhoneActivity and not InfoActivity.
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
