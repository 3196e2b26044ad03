/*
 * Drives the redemption-code screen, reached from the Me tab after a phone login, against the test
 * server. One test redeems a code padded with spaces and expects the course page for id 2. The
 * other checks that an empty code and an unknown code are refused and the screen stays open.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.concerthall.CourseDetileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedemptionCodeActivityTest {

    private static RedemptionCodeActivity openFromMeTab(String phone) {
        TestServer.loginByPhone(phone);
        return MeTab.launch(MeTab.tap(MeTab.open(), R.id.LLActivity));
    }

    @After
    public void forgetScreens() {
        MeTab.freshBus();
    }

    @Test
    public void typedCodeOpensTheCourseItGives() {
        RedemptionCodeActivity activity = openFromMeTab("13912000061");
        // The padding spaces must not stop the code from matching on the server.
        activity.EdtCode.setText(" FREE2024VIOLIN ");
        activity.findViewById(R.id.BtnPut).performClick();

        Intent course = MeTab.started(activity);
        assertEquals(CourseDetileActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("id"));
        assertEquals("兑换成功", latestToast());
    }

    @Test
    public void emptyAndUnknownCodesAreRefused() {
        RedemptionCodeActivity activity = openFromMeTab("13912000062");
        // With the field empty, the refusal toast appears at once before any request, so no
        // waitFor is needed here.
        MeTab.tap(activity, R.id.BtnPut);
        assertEquals("请输入兑换码", latestToast());

        activity.EdtCode.setText("FREE1999NOPE");
        MeTab.tap(activity, R.id.BtnPut);
        // The server refuses the unknown code, so the toast arrives asynchronously and is polled
        // for.
        waitFor(() -> "兑换码已过期".equals(latestToast()));
        // A refused code starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertFalse(activity.isFinishing());
    }
}
