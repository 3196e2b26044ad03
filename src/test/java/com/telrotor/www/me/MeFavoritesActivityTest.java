/*
 * Adds one course to the user's favourites through the API, opens the favourites screen and checks
 * that it lists that course as its only row. Tapping the row must start the course detail screen
 * with id 3. It must do the same right after a pull-to-refresh starts.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.concerthall.CourseDetileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeFavoritesActivityTest {
    @Test
    public void listsTheFavouriteCourseAndOpensIt() {
        ModelBean user = TestServer.loginByPhone("13911000010");
        // blockingFirst makes the favourite exist before the screen starts, so its first load
        // returns it; course 3 is the one the row's intent must later name.
        TestServer.connect().getFavorites(user.getToken(), "1", "3").blockingFirst();

        MeFavoritesActivity activity = Robolectric.setupActivity(MeFavoritesActivity.class);
        // The list loads asynchronously, so the test waits for exactly one row before reading it.
        waitFor(() -> activity.recyclerProduct.getAdapter().getItemCount() == 1);

        assertEquals("长笛民歌小品", ((TextView) TestServer.row(activity.recyclerProduct, 0).findViewById(R.id.MusinName)).getText().toString());
        TestServer.row(activity.recyclerProduct, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("id"));

        // A row still shown while a pull-to-refresh loads opens its own course.
        activity.refreshLayout.autoRefresh();
        TestServer.row(activity.recyclerProduct, 0).performClick();
        assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }
}
