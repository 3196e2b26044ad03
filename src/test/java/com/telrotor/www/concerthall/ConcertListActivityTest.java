/*
 * Follows the level entry Rl3 on the courses tab into ConcertListActivity and checks its title and
 * its single course. A tapped row must start CourseDetileActivity with that course's id and
 * teacher id, also while a pull-to-refresh is loading.
 */
package com.telrotor.www.concerthall;

import static com.telrotor.www.TestServer.clickRow;
import static com.telrotor.www.TestServer.waitFor;
import static com.telrotor.www.concerthall.CourseScreens.names;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrotor.www.MainActivity;
import com.telrotor.www.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConcertListActivityTest {

    @Test
    public void levelEntryListsTheCoursesOfThatLevel() {
        MainActivity main = CourseScreens.mainOnCourses("13900050031").get();
        CourseScreens.coursesTab(main).getView().findViewById(R.id.Rl3).performClick();
        // follow builds the list activity from the start that the click recorded on MainActivity.
        ConcertListActivity list = CourseScreens.follow(main, ConcertListActivity.class).get();
        assertEquals("进阶课程", list.TextTitle.getText().toString());
        // The list loads after setup, so its names are awaited rather than read at once.
        waitFor(() -> names(list.mian_Recyclerview).equals(List.of("小提琴名曲精讲")));

        clickRow(list.mian_Recyclerview, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CourseDetileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("id"));
        assertEquals("2", intent.getStringExtra("TeacherId"));

        // A row still shown while a pull-to-refresh loads opens its own course.
        list.refreshLayout.autoRefresh();
        // No wait comes between autoRefresh and the click, so the row is tapped while the reload
        // is still pending.
        clickRow(list.mian_Recyclerview, 0);
        assertEquals("2", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
    }
}
