/*
 * Opens the message screen as a logged-in user, checks its title, and checks that the back control
 * finishes the screen.
 */
package com.telrotor.www.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeNewsActivityTest {
    @Test
    public void opensAndGoesBack() {
        TestServer.loginByPhone("13911000011");
        MeNewsActivity activity = Robolectric.setupActivity(MeNewsActivity.class);
        assertEquals("消息", activity.TextTitle.getText().toString());

        activity.findViewById(R.id.RlFish).performClick();
        // Idling the main looper runs anything the click queued before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
