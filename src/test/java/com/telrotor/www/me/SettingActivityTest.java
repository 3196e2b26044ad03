/*
 * Tests the settings screen reached from the Me tab after a phone login. Logging out must clear
 * the saved token and the is_login flag, go to LoginActivity on a cleared task, and make the next
 * WelcomeActivity show its guide. The about page must show the installed versionName.
 */
package com.telrotor.www.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.WelcomeActivity;
import com.telrotor.www.login.LoginActivity;
import com.telrotor.www.utils.SharePreUtils;
import com.telrotor.www.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetScreens() {
        MeTab.freshBus();
    }

    /** Login, the Me tab, then its settings row. */
    static SettingActivity openFromMeTab(String phone) {
        TestServer.loginByPhone(phone);
        // is_login is set by hand so the logout test can see it return to false.
        SharePreUtils.put(RuntimeEnvironment.getApplication(), "is_login", true);
        return MeTab.launch(MeTab.tap(MeTab.open(), R.id.LLSetting));
    }

    @Test
    public void logoutForgetsTheUserAndTheNextStartShowsTheGuide() {
        SettingActivity settings = openFromMeTab("13912000031");

        Intent login = MeTab.tap(settings, R.id.BtnLogout);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK is tested as a single bit, so other flags on the Intent do not affect the
        // check.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
        assertNull(UserUtils.getUser(app).getToken());
        assertFalse((Boolean) SharePreUtils.get(app, "is_login", false));

        // A freshly set-up WelcomeActivity plays the next app start. It starts no activity and
        // shows the guide dots for a logged-out user.
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.guide_ll_point).getVisibility());
    }

    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        SettingActivity settings = openFromMeTab("13912000032");

        AboutActivity about = MeTab.launch(MeTab.tap(settings, R.id.RlAbout));
        // The expected text is built from the package's own versionName, so the test follows
        // whatever version the build sets.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("版本号 V" + version, ((TextView) about.findViewById(R.id.TextCode)).getText().toString());
    }
}
