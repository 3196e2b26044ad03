/*
 * Tests the courses tab of MainActivity. A logged-in user sees the instrument's courses, with one
 * category button per category, and a category tap reloads the list. A tapped row starts
 * CourseDetileActivity with that course's id, category and teacher extras. A guest's tap starts
 * nothing, and only the login button opens LoginActivity. CourseScreens supplies the logged-in
 * MainActivity and waits for the tab's first page.
 */
package com.telrotor.www.concerthall;

import static com.telrotor.www.TestServer.clickRow;
import static com.telrotor.www.TestServer.waitFor;
import static com.telrotor.www.concerthall.CourseScreens.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.login.LoginActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConcertHallFramentTest {

    @Test
    public void coursesOfTheInstrumentByCategoryOpenTheTappedCourse() {
        MainActivity main = CourseScreens.mainOnCourses("13900050011").get();
        ConcertHallFrament tab = CourseScreens.coursesTab(main);
        assertEquals("钢琴", tab.TxtName.getText().toString());
        assertEquals(3, tab.scoreRg.getChildCount());
        assertEquals(Arrays.asList("乐理与视唱", "钢琴入门十课"), names(tab.mian_Recyclerview));

        // The button at index 2 picks the category whose only course, id 4, is then listed.
        tab.scoreRg.getChildAt(2).performClick();
        waitFor(() -> names(tab.mian_Recyclerview).equals(List.of("钢琴考级曲目精讲")));
        // autoRefresh starts a reload without clearing the rows, so the tap right after it must
        // still resolve to the course shown, id 4.
        tab.refreshLayout.autoRefresh();
        clickRow(tab.mian_Recyclerview, 0); // still shown while the refresh loads
        assertEquals("4", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        // Once the refresh ends, the reload must have returned the same single course.
        waitFor(() -> !tab.refreshLayout.isRefreshing());
        assertEquals(List.of("钢琴考级曲目精讲"), names(tab.mian_Recyclerview));

        clickRow(tab.mian_Recyclerview, 0);
        // The extras carry the course id, the category name as UM_Key_SourceCate and the teacher
        // id, all as strings.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("id"));
        assertEquals("考级专区", intent.getStringExtra("UM_Key_SourceCate"));
        assertEquals("1", intent.getStringExtra("TeacherId"));
    }

    @Test
    public void guestTappingACourseIsAskedToLogIn() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // showTab(3) selects the courses tab directly; coursesTab still waits for its first page,
        // even without a login.
        main.showTab(3);
        ConcertHallFrament tab = CourseScreens.coursesTab(main);
        clickRow(tab.mian_Recyclerview, 0);
        // A guest's tap starts no activity; only the TxtBtn button on the main screen then leads
        // to LoginActivity.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.TxtBtn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
