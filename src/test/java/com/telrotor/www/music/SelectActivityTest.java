/*
 * Picks a course instrument from the courses tab's selector. It checks that every instrument grid
 * shows icons, that the choice is saved locally and on the server, and that the courses tab, once
 * resumed, lists only that instrument's courses.
 */
package com.telrotor.www.music;

import static com.telrotor.www.TestServer.clickRow;
import static com.telrotor.www.TestServer.waitFor;
import static com.telrotor.www.concerthall.CourseScreens.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.concerthall.ConcertHallFrament;
import com.telrotor.www.concerthall.CourseScreens;
import com.telrotor.www.utils.UserUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {

    @Test
    public void courseInstrumentPickedFromTheCoursesTabIsSavedAndTheListFollowsIt() {
        ActivityController<MainActivity> main = CourseScreens.mainOnCourses("13900050021");
        ConcertHallFrament tab = CourseScreens.coursesTab(main.get());
        tab.getView().findViewById(R.id.RlLift).performClick();
        SelectActivity select = CourseScreens.follow(main.get(), SelectActivity.class).get();
        // The third grid holding two rows shows that the server's instrument data has arrived.
        waitFor(() -> select.ReckView3.getAdapter().getItemCount() == 2);
        assertEquals(2, select.ReckView2.getAdapter().getItemCount());
        // Every instrument of the seed gets its own icon.
        for (RecyclerView grid : List.of(select.ReckView1, select.ReckView2, select.ReckView3, select.ReckView4)) {
            // Each grid is shown in full first, so the loop below reaches every row.
            CourseScreens.showAll(grid);
            for (int i = 0; i < grid.getChildCount(); i++) {
                ImageView icon = grid.getChildAt(i).findViewById(R.id.IMGcom);
                waitFor(() -> icon.getDrawable() != null);
            }
        }

        clickRow(select.ReckView3, 0);
        waitFor(select::isFinishing);
        // 8888 is the result code the selector hands back to its caller.
        assertEquals(8888, shadowOf(select).getResultCode());
        assertEquals("长笛", UserUtils.getBookMusic(select).getCh_name());
        // After the pick, the saved music has no id.
        assertNull(UserUtils.getMusic(select).getId());
        // The server now records instrument 3 as the user's course instrument.
        assertEquals("3", TestServer.connect().getUser(UserUtils.getUser(select).getToken()).blockingFirst().getCurriculum_instrument().getId());

        // Pausing and resuming main makes the courses tab reload for the new instrument.
        main.pause().resume();
        RecyclerView courses = tab.getView().findViewById(R.id.mian_Recyclerview);
        waitFor(() -> names(courses).equals(List.of("长笛民歌小品")));
        assertEquals("长笛", ((TextView) tab.getView().findViewById(R.id.TxtName)).getText().toString());
    }
}
