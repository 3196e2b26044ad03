package com.telrotor.www.music;

import static com.telrotor.www.TestServer.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrotor.www.R;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import uk.co.braredor.seescoreandroid.NewMainActivity;

/** C10: the per-part settings open from the player and their result returns to it. */
@RunWith(RobolectricTestRunner.class)
public class ScoreDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * ButterKnife drops clicks until a posted task re-enables them; a test that ends before the
     * main looper idles leaves them dropped for the next test (Robolectric clears the queue).
     */
    @Before
    public void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The player as a lesson list opens it, after the score has been saved (C9). */
    private NewMainActivity player() throws Exception {
        Files.copy(Paths.get("stubs/server/scores/5.xml"), new File(app.getFilesDir(), "卡农.mxl").toPath());
        ARouter.getInstance().build("/seescoreandroid/NewMainActivity").navigation();
        return Robolectric.buildActivity(NewMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static ScoreDetailActivity openSettings(NewMainActivity player) {
        player.findViewById(R.id.btnPartSettings).performClick();
        return Robolectric.buildActivity(ScoreDetailActivity.class, shadowOf(player).getNextStartedActivity()).setup().get();
    }

    private static String partResult(NewMainActivity player) {
        return ((TextView) player.findViewById(R.id.txtPartResult)).getText().toString();
    }

    @Test
    public void partSettingsChosenThereReturnToThePlayer() throws Exception {
        NewMainActivity player = player();
        ScoreDetailActivity settings = openSettings(player);
        assertEquals("钢琴", settings.MusicName.getText().toString());
        assertTrue(settings.first_sw.isChecked() && settings.first_sw2.isChecked());

        settings.wheelview1.setCurrentItem(1);
        settings.firstSeek.setProgress(75);
        settings.first_sw2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.txtRight).performClick();

        assertTrue(settings.isFinishing());
        assertEquals(11111, shadowOf(settings).getResultCode());
        shadowOf(player).receiveResult(settings.getIntent(), 11111, shadowOf(settings).getResultIntent());
        assertEquals("声部1: 乐器 41, 音量 1.5, 开\n声部2: 乐器 1, 音量 1.0, 关", partResult(player));
        // The player hands the settings back the next time.
        ScoreDetailActivity again = openSettings(player);
        assertEquals("小提琴", again.MusicName.getText().toString());
        assertFalse(again.first_sw2.isChecked());
    }

    @Test
    public void withEveryPartOffNothingIsSavedAndBackReturnsNothing() throws Exception {
        NewMainActivity player = player();
        ScoreDetailActivity settings = openSettings(player);

        settings.first_sw.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settings.first_sw2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.txtRight).performClick();
        assertEquals("至少选择一个乐器", latestToast());
        assertFalse(settings.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.RlFish).performClick();
        assertTrue(settings.isFinishing());
        shadowOf(player).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals("", partResult(player));
    }
}
