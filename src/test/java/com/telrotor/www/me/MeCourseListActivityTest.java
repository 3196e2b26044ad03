/*
 * Seeds the server for one user with a bought course and a trial course, then opens the course
 * list screen and checks that each of its two tabs shows exactly one row with the expected course
 * name. Tapping a row must start the course detail screen with that row's course id. That must
 * still hold right after a pull-to-refresh starts on both tabs. The seeding goes through MainModel
 * against the same test server the screen loads from, so it is done before the screen is created.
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
import com.telrotor.www.mvp.model.MainModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeCourseListActivityTest {
    @Test
    public void listsTheBoughtAndTheTrialCourseAndOpensOne() {
        ModelBean user = TestServer.loginByPhone("13911000009");
        MainModel model = TestServer.connect();
        // Buys course 1 through an order the test pays itself, and opens a lesson of course 2.
        TestServer.SERVER.markOrderPaid(model.getOrder("1", "curriculum", null, "", user.getToken()).blockingFirst().getId());
        // Each seeding call ends with blockingFirst, so both courses exist on the server before
        // the screen's first load asks for them.
        model.getListDetile(user.getToken(), "201").blockingFirst();

        MeCourseListActivity activity = Robolectric.setupActivity(MeCourseListActivity.class);
        // The pager adapter gives back the fragments it shows, so the test can read their lists:
        // page 0 holds bought courses, page 1 trial ones.
        MeCourseFrament bought = (MeCourseFrament) MeLists.page(activity.viewpager2, 0);
        MeCourse2Frament trial = (MeCourse2Frament) MeLists.page(activity.viewpager2, 1);
        // Both lists fill asynchronously; waiting for exactly one row each also shows that neither
        // course shows up on the other tab.
        waitFor(() -> bought.mian_Recyclerview.getAdapter().getItemCount() == 1 && trial.mian_Recyclerview.getAdapter().getItemCount() == 1);

        assertEquals("钢琴入门十课", ((TextView) TestServer.row(bought.mian_Recyclerview, 0).findViewById(R.id.MusinName)).getText().toString());
        assertEquals("小提琴名曲精讲", ((TextView) TestServer.row(trial.mian_Recyclerview, 0).findViewById(R.id.MusinName)).getText().toString());
        TestServer.row(bought.mian_Recyclerview, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("id"));

        // Rows still shown while a pull-to-refresh loads open their own course.
        bought.refreshLayout.autoRefresh();
        // getNextStartedActivity takes the intent off the shadow's queue, so each check after a
        // click sees only the intent that click started: id 1 for the bought row, id 2 for the
        // trial row.
        trial.refreshLayout.autoRefresh();
        TestServer.row(bought.mian_Recyclerview, 0).performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
        TestServer.row(trial.mian_Recyclerview, 0).performClick();
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }
}
