/*
 * Drives the post-login profile screen under Robolectric against the test server. A user who has
 * logged in by phone must pick a gender, age, grade and instrument before the continue button
 * moves on. The refusal toasts come in order, gender first and instrument last. The finished
 * screen must then have started MainActivity, and the server profile must match the choices. The
 * instrument stored on the device must match the server's.
 */
package com.telrotor.www.login;

import static com.telrotor.www.TestServer.clickItem;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newUserPicksEachChoiceAndInstrumentWhichIsSaved() {
        ModelBean user = TestServer.loginByPhone("13700000003");
        InfoActivity activity = Robolectric.setupActivity(InfoActivity.class);
        // The instrument list loads asynchronously, so the test waits until all six rows are bound
        // before clicking any of them.
        waitFor(() -> activity.Rckins.getAdapter().getItemCount() == 6);

        // With nothing chosen, the first refusal names the gender.
        activity.findViewById(R.id.BtnGo).performClick();
        assertEquals("请选择你的性别", latestToast());
        clickItem(activity.RckSex, 1, R.id.TxtData);
        clickItem(activity.Rckage, 1, R.id.TxtData);
        clickItem(activity.RckGra, 1, R.id.TxtData);
        activity.findViewById(R.id.BtnGo).performClick();
        assertEquals("请选择乐器", latestToast());
        // The toast names the instrument only after the other three choices are made, which is why
        // the checks run in this order.
        clickItem(activity.Rckins, 1, R.id.TxtData);
        activity.findViewById(R.id.BtnGo).performClick();

        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Reads the profile back from the server with the login token, so a save that stayed on
        // the device alone would fail here.
        UserLoginBean profile = TestServer.connect().getUser(user.getToken()).blockingFirst();
        assertEquals("true", profile.getIs_info_completed());
        assertEquals("0", profile.getGender());
        // UserUtils.getMusic reads the locally stored instrument, and its id must equal the
        // server's.
        assertEquals(profile.getInstrument().getId(), UserUtils.getMusic(app).getId());
    }
}
