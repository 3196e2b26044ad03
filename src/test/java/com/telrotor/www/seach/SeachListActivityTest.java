/*
 * Tests the course search screen. A search started from the courses tab lists the matching courses
 * and opens one by id. Each term is stored as a history chip that a later search screen shows, and
 * tapping a chip puts its term back in the box and runs the search again. The second test checks
 * the toast for a blank term, that each new term goes to the front, that the history holds at most
 * five chips, and the toast for a term that finds nothing.
 */
package com.telrotor.www.seach;

import static com.telrotor.www.TestServer.clickRow;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static com.telrotor.www.concerthall.CourseScreens.names;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.concerthall.CourseDetileActivity;
import com.telrotor.www.concerthall.CourseScreens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SeachListActivityTest {

    @Test
    public void searchFindsCoursesAndKeepsTheTermAsAChipForTheNextVisit() {
        MainActivity main = CourseScreens.mainOnCourses("13900050041").get();
        CourseScreens.coursesTab(main).getView().findViewById(R.id.LLseach).performClick();
        SeachListActivity search = CourseScreens.follow(main, SeachListActivity.class).get();
        // The user is new, so there are no history chips before the first search.
        assertEquals(0, search.FlexView.getChildCount());

        search.EdtData.setText("小提琴");
        search.findViewById(R.id.txtRight).performClick();
        waitFor(() -> names(search.mian_Recyclerview).equals(List.of("小提琴名曲精讲")));
        clickRow(search.mian_Recyclerview, 0);
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(CourseDetileActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("id"));

        SeachListActivity again = Robolectric.setupActivity(SeachListActivity.class);
        assertEquals(1, again.FlexView.getChildCount());
        assertEquals("小提琴", ((TextView) again.FlexView.getChildAt(0).findViewById(R.id.textview)).getText().toString());
        again.EdtData.setText("长笛");
        again.findViewById(R.id.txtRight).performClick();
        waitFor(() -> names(again.mian_Recyclerview).equals(List.of("长笛民歌小品")));
        // The new term 长笛 takes index 0 and pushes 小提琴 to index 1.
        assertEquals("小提琴", ((TextView) again.FlexView.getChildAt(1).findViewById(R.id.textview)).getText().toString());

        again.FlexView.getChildAt(1).performClick();
        waitFor(() -> names(again.mian_Recyclerview).equals(List.of("小提琴名曲精讲")));
        // Tapping the chip also copies its term into the input box before searching.
        assertEquals("小提琴", again.EdtData.getText().toString());
        clickRow(again.mian_Recyclerview, 0);
        assertEquals("2", shadowOf(again).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void blankTermIsRefusedAndANewTermGoesFirstInAHistoryOfFive() {
        SeachListActivity search = Robolectric.setupActivity(SeachListActivity.class);
        search.findViewById(R.id.txtRight).performClick();
        waitFor(() -> "请输入需要搜索的课程".equals(latestToast()));

        for (String term : new String[]{"钢琴", "长笛", "乐理", "考级", "名曲", "视唱"}) {
            // Resetting the toasts each round stops an earlier toast from being read as this
            // round's latestToast.
            ShadowToast.reset();
            search.EdtData.setText(term);
            // The main looper is drained after setText so the screen settles before the tap. The
            // loop then waits until the term shows as the first chip.
            shadowOf(Looper.getMainLooper()).idle();
            search.findViewById(R.id.txtRight).performClick();
            waitFor(() -> ((TextView) search.FlexView.getChildAt(0).findViewById(R.id.textview)).getText().toString().equals(term));
        }
        // Six terms were searched but only five chips remain, because the oldest, 钢琴, was dropped.
        // Newest first, the chips are 视唱, 名曲, 考级, 乐理, 长笛, so index 3 is 乐理.
        assertEquals(5, search.FlexView.getChildCount());
        assertEquals("乐理", ((TextView) search.FlexView.getChildAt(3).findViewById(R.id.textview)).getText().toString());

        search.EdtData.setText("没有这门课");
        search.findViewById(R.id.txtRight).performClick();
        waitFor(() -> "未搜索到相关数据".equals(latestToast()));
    }
}
