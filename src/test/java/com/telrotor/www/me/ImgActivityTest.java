/*
 * Tests ImgActivity, the full-screen picture viewer, as the course detail screen opens it;
 * CourseScreens logs in and opens a piano course. A lesson's material pictures open in a pager
 * with a one-based counter. A lesson without pictures only shows a toast. The teacher photo opens
 * as a single page.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.clickItem;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrotor.www.R;
import com.telrotor.www.concerthall.CourseDetileActivity;
import com.telrotor.www.concerthall.CourseScreens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImgActivityTest {

    @Test
    public void lessonPicturesOpenFullScreenAndPage() {
        CourseDetileActivity detail = CourseScreens.openPianoCourse("13900050071");
        RecyclerView lessons = CourseScreens.lessons(detail);
        // LLViewtype is clicked before LLTxt on lesson 0, and the test then waits for the detail
        // screen to start something.
        clickItem(lessons, 0, R.id.LLViewtype);
        clickItem(lessons, 0, R.id.LLTxt);
        // peek leaves the intent in place, so follow can still build the viewer from it below.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        List<String> urls = shadowOf(detail).peekNextStartedActivity().getStringArrayListExtra("img");
        assertEquals(2, urls.size());
        // The second URL must end with the lesson's second picture path.
        assertTrue(urls.get(1).endsWith("/media/pictures/101-2.png"));

        ImgActivity pictures = CourseScreens.follow(detail, ImgActivity.class).get();
        ViewPager pager = pictures.findViewById(R.id.img_pager);
        TextView number = pictures.findViewById(R.id.img_number);
        assertEquals(2, pager.getAdapter().getCount());
        // The counter is one-based, so page 0 reads 1/2.
        assertEquals("1/2", number.getText().toString());
        pager.setCurrentItem(1);
        assertEquals("2/2", number.getText().toString());
        pictures.findViewById(R.id.img_back).performClick();
        // The back button finishes the viewer.
        assertTrue(pictures.isFinishing());
    }

    @Test
    public void lessonWithoutPicturesSaysSoAndTheTeacherPhotoOpens() {
        CourseDetileActivity detail = CourseScreens.openPianoCourse("13900050072");
        RecyclerView lessons = CourseScreens.lessons(detail);
        // Lesson 1 is only reachable after the full list is shown.
        CourseScreens.showAll(lessons);
        clickItem(lessons, 1, R.id.LLViewtype);
        clickItem(lessons, 1, R.id.LLTxt);
        waitFor(() -> "无教材".equals(latestToast()));

        detail.findViewById(R.id.ImgHeade).performClick();
        ImgActivity photo = CourseScreens.follow(detail, ImgActivity.class).get();
        // The teacher photo gives a pager of one page.
        assertEquals(1, ((ViewPager) photo.findViewById(R.id.img_pager)).getAdapter().getCount());
        assertEquals("1/1", ((TextView) photo.findViewById(R.id.img_number)).getText().toString());
    }
}
