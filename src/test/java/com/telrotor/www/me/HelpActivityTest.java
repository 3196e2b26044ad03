/*
 * Tests HelpActivity, the new-feedback form, opened from the feedback list's right-hand button
 * once its OSS credentials are in. One test adds a picture and submits. It then checks the server
 * list, the stored picture count, and that the uploaded object matches the local file byte for
 * byte. The other test runs the local refusals in order and checks that nothing reached the
 * server.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.HelpLisrBean;
import com.telrotor.www.bean.ModelBean;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    @Test
    public void submitsFeedbackWithAPicture() throws Exception {
        ModelBean user = TestServer.loginByPhone("13911000016");
        HelpActivity help = openFromTheList();
        File picture = Pictures.png("feedback");
        Pictures.pick(help, help.ImgRckv, picture);
        // A fresh form allows four pictures, so one picked reads (1/4).
        waitFor(() -> help.ImgNuber.getText().toString().equals("(1/4)"));
        // Two tiles: the picture plus the add tile.
        assertEquals(2, help.ImgRckv.getAdapter().getItemCount());

        help.EdtData.setText("播放曲谱时偶尔没有声音，请看截图");
        help.findViewById(R.id.BtnPut).performClick();
        waitFor(help::isFinishing);
        assertEquals("提交成功", latestToast());

        List<HelpLisrBean> mine = TestServer.connect().getHeleList("", "1", "10", user.getToken()).blockingFirst().getResults();
        assertEquals(1, mine.size());
        assertEquals("播放曲谱时偶尔没有声音，请看截图", mine.get(0).getContent());
        List<String> urls = TestServer.connect().getHelpDetitle(user.getToken(), mine.get(0).getId()).blockingFirst().getPic_url_list();
        assertEquals(1, urls.size());
        // The test server's OSS store keeps the upload under the file's name, and its bytes must
        // equal the file's.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), TestServer.SERVER.ossObject(picture.getName()));
    }

    @Test
    public void refusesEmptyShortLongOrPicturelessFeedback() {
        ModelBean user = TestServer.loginByPhone("13911001016");
        HelpActivity help = openFromTheList();
        submit(help, "");
        assertEquals("请填写相关意见", latestToast());
        submit(help, "太短了");
        assertEquals("字数不能小于10", latestToast());
        // Fifty-one repeats of a two-character string make 102 characters, just over the limit of
        // 100.
        submit(help, "很长".repeat(51));
        assertEquals("字数不能大于100", latestToast());
        submit(help, "播放曲谱时偶尔没有声音");
        // The text passes but there is no picture; the picture check comes after the text checks.
        assertEquals("请上传相关图片", latestToast());

        assertFalse(help.isFinishing());
        // After all four refusals, the server lists no feedback for this user.
        assertEquals(0, TestServer.connect().getHeleList("", "1", "10", user.getToken()).blockingFirst().getResults().size());
    }

    /** HelpActivity as the feedback list's "去反馈" opens it, once its OSS credentials have come. */
    private static HelpActivity openFromTheList() {
        HelpMainListActivity list = Robolectric.setupActivity(HelpMainListActivity.class);
        list.findViewById(R.id.txtRight).performClick();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // ossCredentials is private and read by reflection; waiting on it keeps a pick from racing
        // the credential request.
        waitFor(() -> ReflectionHelpers.getField(help, "ossCredentials") != null);
        return help;
    }

    private static void submit(HelpActivity help, String text) {
        help.EdtData.setText(text);
        help.findViewById(R.id.BtnPut).performClick();
        // Each refusal here happens locally, so idling the main looper is enough for its toast to
        // show before the next submit.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
