/*
 * Covers the score detail screen and the screens it opens. Each test logs in a user who chose
 * piano and opens the detail with a score_id. The tests check the score's fields, the similar
 * scores and related courses, the error-report entry, and the VIP PDF download count. They also
 * check the more-scores list, where a tap downloads a score and starts the player, the
 * more-courses list, and a posted comment that then shows in the score's comments. The open helper
 * calls TestServer.connect before the activity is built.
 */
package com.telrotor.www.sheet;

import static com.telrotor.www.TestServer.clickRow;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.os.Looper;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.adapter.ConcertHallAdapter;
import com.telrotor.www.adapter.EvaAdapter;
import com.telrotor.www.adapter.SheetDetitleAdapter;
import com.telrotor.www.bean.EvaBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.concerthall.CourseDetileActivity;
import com.telrotor.www.concerthall.CourseScreens;
import com.telrotor.www.music.EditMusicActivity;
import com.telrotor.www.sheetmusic.ScoreTabs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.braredor.seescoreandroid.NewMainActivity;

@RunWith(RobolectricTestRunner.class)
public class SheetDetitleActivityTest {
    /**
     * The Robolectric application, used to build intents and to grant storage permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SheetDetitleActivity open(String scoreId) {
        TestServer.connect();
        Intent intent = new Intent(app, SheetDetitleActivity.class).putExtra("score_id", scoreId);
        return Robolectric.buildActivity(SheetDetitleActivity.class, intent).setup().get();
    }

    /** The score's data, four similar scores, its related courses and the entry to the error report. */
    @Test
    public void showsScoreWithSimilarScoresAndRelatedCourses() {
        ScoreTabs.pianoUser("13909000051");
        SheetDetitleActivity detail = open("1");
        SheetDetitleAdapter similar = (SheetDetitleAdapter) detail.music_reckview.getAdapter();
        ConcertHallAdapter courses = (ConcertHallAdapter) detail.SheeRckview.getAdapter();
        // All three conditions are awaited together because the score, the similar list and the
        // courses arrive separately. Four similar scores are expected.
        waitFor(() -> "小星星".equals(detail.TxtMusicName.getText().toString()) && similar.getData().size() == 4 && courses.getData().size() > 0);
        assertEquals("莫扎特", detail.TxtMusicUserName.getText().toString());
        assertEquals("钢琴", detail.Txtinstrument.getText().toString());
        assertTrue(ScoreTabs.scoreNames(detail.music_reckview).contains("欢乐颂"));
        assertEquals(List.of("钢琴入门十课", "乐理与视唱", "钢琴考级曲目精讲"), CourseScreens.names(detail.SheeRckview));

        detail.findViewById(R.id.TxtErr).performClick();
        // Idling the main looper lets the click's work run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditMusicActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1", report.getStringExtra("score_id"));
    }

    /** A VIP downloads the PDF until none are left; each download lowers the count, then the server's reason shows. */
    @Test
    public void vipDownloadsPdfsUntilNoneAreLeft() {
        ModelBean user = ScoreTabs.pianoUser("13909000052");
        // The user is made VIP before the screen opens, and the count then starts at 5.
        ScoreTabs.makeVip(user);
        SheetDetitleActivity detail = open("2");
        waitFor(() -> "剩余下载次数：5".equals(detail.TxtPdfNumber.getText().toString()));

        // Five downloads count the shown number down through 4, 3, 2, 1 and 0, and each one starts
        // an ACTION_VIEW intent. For example, the first tap must show 剩余下载次数：4.
        for (int left = 4; left >= 0; left--) {
            detail.findViewById(R.id.TxtPdf).performClick();
            // shown is a new effectively final String each round, as the lambda requires.
            String shown = "剩余下载次数：" + left;
            waitFor(() -> shown.equals(detail.TxtPdfNumber.getText().toString()));
            Intent view = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
        }

        // A sixth tap gets the 您的PDF下载次数已用完 toast and starts nothing.
        detail.findViewById(R.id.TxtPdf).performClick();
        waitFor(() -> "您的PDF下载次数已用完".equals(latestToast()));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** More similar scores; a tap downloads the score and opens it in the player. */
    @Test
    public void moreSimilarScoresOpenOneInThePlayer() {
        ScoreTabs.pianoUser("13909000054");
        // The storage permissions are granted up front because the tapped score is downloaded
        // before the player starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SheetDetitleActivity detail = open("1");
        detail.findViewById(R.id.TxtMoreMusic).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(AboutMusicActivity.class.getName(), intent.getComponent().getClassName());
        AboutMusicActivity more = Robolectric.buildActivity(AboutMusicActivity.class, intent).setup().get();
        SheetDetitleAdapter rows = (SheetDetitleAdapter) more.mian_Recyclerview.getAdapter();
        // Five similar scores are expected here, against four on the detail page.
        waitFor(() -> rows.getData().size() == 5);
        // The row is found by name, so the test does not rely on 欢乐颂 having a fixed position.
        int free = ScoreTabs.scoreNames(more.mian_Recyclerview).indexOf("欢乐颂");

        more.refreshLayout.autoRefresh(); // the rows stay shown, and tappable, while it loads
        clickRow(more.mian_Recyclerview, free);
        // The start is looked for on the application, not on the list screen. peek waits without
        // taking the intent, and get then takes it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), started.getComponent().getClassName());
        NewMainActivity player = Robolectric.buildActivity(NewMainActivity.class, started).setup().get();
        // With no SeeScore licence key given, the player shows the file name followed by the load
        // failure. The file name shows that 欢乐颂.mxl reached the player.
        assertEquals("欢乐颂.mxl\n曲谱加载失败: SeeScore licence: no licence key given, the score is not loaded",
                ((TextView) player.findViewById(R.id.txtLoadResult)).getText().toString());
    }

    /** The courses related to the score; one opens the course's detail. */
    @Test
    public void relatedCoursesOpenCourseDetail() {
        ScoreTabs.pianoUser("13909000055");
        SheetDetitleActivity detail = open("1");
        detail.findViewById(R.id.TxtMoreCourse).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(AboutCourseActivity.class.getName(), intent.getComponent().getClassName());
        AboutCourseActivity more = Robolectric.buildActivity(AboutCourseActivity.class, intent).setup().get();
        ConcertHallAdapter rows = (ConcertHallAdapter) more.mian_Recyclerview.getAdapter();
        // Three related courses are expected, the same three that the detail shows.
        waitFor(() -> rows.getData().size() == 3);

        more.refreshLayout.autoRefresh(); // the rows stay shown, and tappable, while it loads
        clickRow(more.mian_Recyclerview, 1);
        Intent course = shadowOf(more).getNextStartedActivity();
        assertEquals(CourseDetileActivity.class.getName(), course.getComponent().getClassName());
        // The expected id is read from the adapter's row 1, so the test does not depend on the
        // seeded course ids.
        assertEquals(rows.getData().get(1).getId(), course.getStringExtra("id"));
    }

    /** A comment posted from the detail shows in the score's comments; an empty one is not sent. */
    @Test
    public void postsCommentAndSeesItInComments() {
        ScoreTabs.pianoUser("13909000056");
        SheetDetitleActivity detail = open("6");
        // The toast for an empty comment is checked straight after the click, without waiting.
        detail.findViewById(R.id.BtnPut).performClick();
        assertEquals("请输入评论内容", latestToast());
        shadowOf(Looper.getMainLooper()).idle();

        detail.EdtContent.setText("茉莉花的前奏很好听");
        detail.findViewById(R.id.BtnPut).performClick();
        waitFor(() -> "评论成功".equals(latestToast()));
        // A successful post clears the input box.
        assertEquals("", detail.EdtContent.getText().toString());

        detail.findViewById(R.id.TxtEva).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(EvaluationActivity.class.getName(), intent.getComponent().getClassName());
        EvaluationActivity comments = Robolectric.buildActivity(EvaluationActivity.class, intent).setup().get();
        EvaAdapter rows = (EvaAdapter) comments.mian_Recyclerview.getAdapter();
        waitFor(() -> rows.getData().size() > 0);
        List<String> texts = new ArrayList<>();
        // The contents are collected so the check does not depend on where the new comment is
        // placed in the list.
        for (EvaBean row : rows.getData()) {
            texts.add(row.getContent());
        }
        assertTrue(texts.contains("茉莉花的前奏很好听"));
    }
}
