/*
 * Checks WelcomeActivity's two starts. On a first run it shows three guide pages, with the start
 * button only on the last; clicking that button opens LoginActivity and finishes. With the
 * is_login flag already stored, the user goes straight to MainActivity.
 */
package com.telrotor.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.telrotor.www.login.LoginActivity;
import com.telrotor.www.utils.SharePreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void guidePagesEndInStartButtonThatOpensLogin() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);

        assertEquals(3, activity.mViewPager.getAdapter().getCount());
        assertEquals(3, activity.vg.getChildCount());
        assertEquals(View.GONE, activity.ib_start.getVisibility());
        // Switching without smooth scroll changes the page at once, so the page listener has run
        // before the visibility check.
        activity.mViewPager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, activity.ib_start.getVisibility());

        activity.ib_start.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedInUserGoesStraightToMain() {
        // The flag is stored before setupActivity because WelcomeActivity acts on it while being
        // created and resumed.
        SharePreUtils.put(RuntimeEnvironment.getApplication(), "is_login", true);

        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
