/*
 * Checks course 1's detail screen as opened by CourseScreens.openPianoCourse. It covers the
 * teacher, price and lesson count loaded from the StubServer, and the player holding the first
 * lesson's URL but idle until start_play. It also covers the speed button's cycle, the TxTpU
 * toggle, and favouriting through LLsc. The favourite is confirmed on screen, by toast and by
 * reading the user's favourites back from the server.
 */
package com.telrotor.www.concerthall;

import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dueeeke.videoplayer.player.VideoView;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseDetileActivityTest {

    @Test
    public void courseShowsTeacherPriceLessonsAndPlaysTheFirstLesson() {
        CourseDetileActivity detail = CourseScreens.openPianoCourse("13900050051");
        assertEquals("林老师", detail.TxtName.getText().toString());
        assertEquals("钢琴演奏硕士", detail.TxtSchool.getText().toString());
        assertEquals("钢琴入门十课", detail.MusicNamedat.getText().toString());
        assertEquals("99.00元", detail.Txtprice.getText().toString());
        assertEquals("4节课", detail.MconNumber.getText().toString());
        // Only the path's end is compared, because the host part comes from the StubServer's URL.
        assertTrue(detail.mVideoView.getUrl().endsWith("/media/video/101.mp4"));
        // The first lesson's URL is set on load, but playback waits for start_play.
        assertEquals(VideoView.STATE_IDLE, detail.mVideoView.getCurrentPlayState());
        assertEquals(2, detail.viewpager.getAdapter().getCount());
        assertEquals("简介", detail.viewpager.getAdapter().getPageTitle(1).toString());

        detail.findViewById(R.id.start_play).performClick();
        // Playback starts asynchronously in the player, hence the wait; once it plays, LLNumber is
        // hidden.
        waitFor(() -> detail.mVideoView.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertEquals(View.GONE, detail.LLNumber.getVisibility());

        // Each tap steps the speed 1 to 1.5, 1.5 to 2, then 2 back to 1; the zero delta requires
        // these exact float values.
        detail.findViewById(R.id.setTime).performClick();
        assertEquals(1.5f, detail.mVideoView.getSpeed(), 0f);
        detail.findViewById(R.id.setTime).performClick();
        assertEquals(2f, detail.mVideoView.getSpeed(), 0f);
        detail.findViewById(R.id.setTime).performClick();
        assertEquals(1f, detail.mVideoView.getSpeed(), 0f);

        detail.findViewById(R.id.TxTpU).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.MvpImgView).getVisibility());
        detail.findViewById(R.id.TxTpU).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.MvpImgView).getVisibility());
    }

    @Test
    public void courseIsFavouritedAndTakenBack() {
        CourseDetileActivity detail = CourseScreens.openPianoCourse("13900050081");
        // The stored token lets the test query the server as the same user the screen acts for.
        String token = UserUtils.getUser(detail).getToken();
        assertEquals("收藏", detail.TxtSouc.getText().toString());

        detail.findViewById(R.id.LLsc).performClick();
        waitFor(() -> "已收藏".equals(detail.TxtSouc.getText().toString()));
        assertEquals("收藏成功", latestToast());
        // The favourite is also checked on the server, not only in the button text.
        assertEquals("钢琴入门十课", TestServer.connect().getFavListData(token, "1", "10").blockingFirst().getResults().get(0).getName());

        detail.findViewById(R.id.LLsc).performClick();
        waitFor(() -> "收藏".equals(detail.TxtSouc.getText().toString()));
        assertEquals("取消收藏成功", latestToast());
        // After the second tap, the same query returns no results.
        assertTrue(TestServer.connect().getFavListData(token, "1", "10").blockingFirst().getResults().isEmpty());
    }
}
