/*
 * Drives the lesson list of the course detail screen under Robolectric against the test server,
 * checking which lessons reach the video player. CourseScreens opens course 1 for a phone, finds
 * its lesson list and makes every row showable. TestServer's clickItem presses a view inside a
 * row, waitFor polls until a condition holds, and latestToast reads the last toast. The second
 * test also buys the course through the app's own API and reopens the detail screen to see the
 * locked lesson play.
 */
package com.telrotor.www.frament;

import static com.telrotor.www.TestServer.SERVER;
import static com.telrotor.www.TestServer.clickItem;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.concerthall.CourseDetileActivity;
import com.telrotor.www.concerthall.CourseScreens;
import com.telrotor.www.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CourseLessonPlayTest {

    @Test
    public void freeLessonPlaysAndALockedLessonOfAnUnboughtCourseDoesNot() {
        CourseDetileActivity detail = CourseScreens.openPianoCourse("13900050061");
        RecyclerView lessons = CourseScreens.lessons(detail);
        VideoView player = detail.findViewById(R.id.detail_player);
        CourseScreens.showAll(lessons);

        // Row 1 is a free lesson, so tapping its data area starts video 102.
        clickItem(lessons, 1, R.id.RlData);
        waitFor(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertTrue(player.getUrl().endsWith("/media/video/102.mp4"));

        // Row 2 is locked and the course is not bought: the toast is the only reaction, and the
        // checks after it show the player kept both its URL and its playing state.
        clickItem(lessons, 2, R.id.RlData);
        waitFor(() -> "请报名后查看".equals(latestToast()));
        assertTrue(player.getUrl().endsWith("/media/video/102.mp4"));
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
    }

    @Test
    public void lockedLessonOpenedFromItsMaterialsGetsNoVideoUntilTheCourseIsBought() {
        CourseDetileActivity detail = CourseScreens.openPianoCourse("13900050062");
        RecyclerView lessons = CourseScreens.lessons(detail);
        VideoView player = detail.findViewById(R.id.detail_player);

        CourseScreens.showAll(lessons);
        // The first click on row 3 opens its materials view, so the second click can press the
        // text entry inside it.
        clickItem(lessons, 3, R.id.LLViewtype);
        clickItem(lessons, 3, R.id.LLTxt);
        // Without a purchase the player ends in the error state and never receives a URL.
        waitFor(() -> player.getCurrentPlayState() == VideoView.STATE_ERROR);
        assertEquals("请报名后查看", latestToast());
        assertNull(player.getUrl());

        String token = UserUtils.getUser(detail).getToken();
        // Creates an order for course 1 with the user's token, then has the test server mark it
        // paid, so the course counts as bought for this user.
        SERVER.markOrderPaid(TestServer.connect().getOrder("1", "curriculum", null, "", token).blockingFirst().getId());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetileActivity.class)
                .putExtra("id", "1").putExtra("TeacherId", "1");
        // A new detail screen loads the course again, and this time it reports the course as
        // bought.
        CourseDetileActivity bought = Robolectric.buildActivity(CourseDetileActivity.class, intent).setup().get();
        TextView price = bought.findViewById(R.id.Txtprice);
        // Waits for both the 已报名 price label and all 4 lessons, so the click below lands on a
        // filled list.
        waitFor(() -> "已报名".equals(price.getText().toString()) && CourseScreens.lessons(bought).getAdapter().getItemCount() == 4);
        VideoView boughtPlayer = bought.findViewById(R.id.detail_player);
        clickItem(CourseScreens.lessons(bought), 3, R.id.RlData);
        waitFor(() -> boughtPlayer.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertTrue(boughtPlayer.getUrl().endsWith("/media/video/104.mp4"));
    }
}
