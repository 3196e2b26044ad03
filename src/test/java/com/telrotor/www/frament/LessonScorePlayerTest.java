/*
 * Follows a lesson's score from the course detail list to the SeeScore player screen, under
 * Robolectric, with storage permissions granted before each test. lessonsOfCourse1 logs a phone in
 * and opens course 1 until its four lessons show. Clicking a lesson's music entry starts the
 * download, and player() catches the activity that starts, checks that it is NewMainActivity and
 * builds it. The tests then read the saved file in app storage, the player's load-result text and
 * the toasts the application recorded.
 */
package com.telrotor.www.frament;

import static com.telrotor.www.TestServer.clickItem;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.concerthall.CourseDetileActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.braredor.seescoreandroid.NewMainActivity;

/** A lesson's score is downloaded, decrypted, saved and opened in the player. */
@RunWith(RobolectricTestRunner.class)
public class LessonScorePlayerTest {
    /**
     * Robolectric's application for the test; its shadow records started activities, shown toasts
     * and granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantStorage() {
        // Both storage permissions are granted before every test, so permission checks on the
        // download and save path succeed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens course 1 (钢琴入门十课, 4 lessons, 2 free) and waits for its lesson list. */
    private RecyclerView lessonsOfCourse1(String phone) {
        TestServer.loginByPhone(phone);
        Intent intent = new Intent(app, CourseDetileActivity.class).putExtra("id", "1").putExtra("TeacherId", "1");
        CourseDetileActivity activity = Robolectric.buildActivity(CourseDetileActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.mian_Recyclerview);
        // Four rows is the course's full lesson count, so every index used below is bound.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        return list;
    }

    /** Waits for the player the download opens through ARouter, and starts it. */
    private NewMainActivity player() {
        // The download finishes asynchronously, hence the wait; peek leaves the intent queued so
        // the next line can take it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(NewMainActivity.class, started).setup().get();
    }

    /** Whether a toast with the text was shown (utilcode's toasts carry it in their own view). */
    private boolean toastShown(String text) {
        for (Toast toast : shadowOf(app).getShownToasts()) {
            // Toasts without a view, or whose view has no message TextView, are skipped;
            // contentEquals compares the text without converting it to a String.
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            if (message != null && text.contentEquals(message.getText())) {
                return true;
            }
        }
        return false;
    }

    private static String loadResult(NewMainActivity player) {
        return ((TextView) player.findViewById(R.id.txtLoadResult)).getText().toString();
    }

    @Test
    public void lessonScoreIsDecryptedSavedUnderItsNameAndTheLicenceRefusesTheLoad() throws Exception {
        RecyclerView list = lessonsOfCourse1("13907000001");

        clickItem(list, 1, R.id.LLMusic);
        NewMainActivity player = player();

        // The score is stored in the app files directory under the lesson's name with an .mxl
        // extension.
        String saved = new String(Files.readAllBytes(new File(app.getFilesDir(), "小星星.mxl").toPath()), StandardCharsets.UTF_8);
        String source = new String(Files.readAllBytes(Paths.get("stubs/server/scores/1.xml")), StandardCharsets.UTF_8);
        // startsWith rather than equals: the saved file must begin with the server's source XML,
        // and bytes after it are allowed.
        assertTrue(saved.startsWith(source));
        // The first line names the saved file, and the second gives the load error from the
        // SeeScore licence check when no key is set.
        assertEquals("小星星.mxl\n曲谱加载失败: SeeScore licence: no licence key given, the score is not loaded", loadResult(player));
        // With no licensed score the per-part settings stay closed.
        player.findViewById(R.id.btnPartSettings).performClick();
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    @Test
    public void aLockedLessonsScoreIsNotDownloaded() {
        RecyclerView list = lessonsOfCourse1("13907000003");

        // For this unenrolled user row 2 is locked; the checks below confirm the download never
        // began: a toast, no started player and no 欢乐颂.mxl file.
        clickItem(list, 2, R.id.LLMusic);
        assertTrue(toastShown("请报名后查看"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(new File(app.getFilesDir(), "欢乐颂.mxl").exists());
    }
}
