/*
 * Tests editing pending feedback in HeleBJActivity. Each test stores feedback on the server, opens
 * the feedback list and taps the pending row's edit button. It then builds the editor from the
 * intent that was started. openFromTheList waits for the expected number of picture tiles and for
 * the OSS credentials, so picks and submits never race the screen's loads. Outcomes are checked on
 * the server, and a refused edit must leave the stored text unchanged.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.clickItem;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.HelpDetitleBean;
import com.telrotor.www.bean.ModelBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HeleBJActivityTest {
    @Test
    public void editsPendingFeedbackAddingAPicture() {
        ModelBean user = TestServer.loginByPhone("13911000018");
        String id = Feedback.give(user, "曲谱翻页按钮有时不灵敏");
        // Two tiles: the one stored picture plus the add tile.
        HeleBJActivity edit = openFromTheList(2);
        assertEquals("曲谱翻页按钮有时不灵敏", edit.EdtData.getText().toString());
        // The counter shows the pictures held over a limit of six.
        assertEquals("(1/6)", edit.ImgNuber.getText().toString());

        File picture = Pictures.png("feedback-edit");
        Pictures.pick(edit, edit.ImgRckv, picture);
        // The counter moves to (2/6) once the picked picture has joined the list.
        waitFor(() -> edit.ImgNuber.getText().toString().equals("(2/6)"));
        // Three tiles: two pictures plus the add tile.
        assertEquals(3, edit.ImgRckv.getAdapter().getItemCount());
        edit.EdtData.setText("曲谱翻页按钮有时不灵敏，第二张是新截图");
        edit.findViewById(R.id.BtnPut).performClick();
        waitFor(edit::isFinishing);
        assertEquals("提交成功", latestToast());

        HelpDetitleBean saved = TestServer.connect().getHelpDetitle(user.getToken(), id).blockingFirst();
        assertEquals("曲谱翻页按钮有时不灵敏，第二张是新截图", saved.getContent());
        assertEquals(2, saved.getPic_url_list().size());
        // The second URL contains the picked file's name, so it is the picture just uploaded.
        assertTrue(saved.getPic_url_list().get(1).contains(picture.getName()));
    }

    @Test
    public void refusesAnEmptyOrTooShortText() {
        ModelBean user = TestServer.loginByPhone("13911001018");
        String id = Feedback.give(user, "曲谱翻页按钮有时不灵敏");
        HeleBJActivity edit = openFromTheList(2);
        edit.EdtData.setText("");
        edit.findViewById(R.id.BtnPut).performClick();
        // The empty text is refused at once, before any request.
        assertEquals("请填写相关意见", latestToast());
        // Drains the main looper, so the first refusal is finished before the next submit.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen has no length check of its own: the server refuses the text.
        edit.EdtData.setText("太短了");
        edit.findViewById(R.id.BtnPut).performClick();
        waitFor(() -> "字数不能小于10".equals(latestToast()));

        assertFalse(edit.isFinishing());
        // The stored text is still the original, so nothing was saved.
        assertEquals("曲谱翻页按钮有时不灵敏", TestServer.connect().getHelpDetitle(user.getToken(), id).blockingFirst().getContent());
    }

    @Test
    public void feedbackWithSixPicturesCountsSixAndOffersNoAdding() {
        ModelBean user = TestServer.loginByPhone("13911002018");
        List<String> six = new ArrayList<>();
        // Six URLs fill the picture limit.
        for (int i = 1; i <= 6; i++) {
            six.add(TestServer.SERVER.url() + "/feedback/" + i + ".png");
        }
        TestServer.connect().getHeleImg(six, "曲谱翻页按钮有时不灵敏", user.getToken(), user.getProfile().getId()).blockingFirst();
        // With six pictures the grid has six tiles and no add tile.
        HeleBJActivity edit = openFromTheList(6);
        assertEquals("(6/6)", edit.ImgNuber.getText().toString());
    }

    /** HeleBJActivity as the pending tab's edit button opens it, with the feedback and OSS credentials loaded. */
    private static HeleBJActivity openFromTheList(int tiles) {
        HelpMainListActivity list = Robolectric.setupActivity(HelpMainListActivity.class);
        // Tab 0 is the pending list.
        RecyclerView pending = HelpMainListActivityTest.list(list, 0);
        waitFor(() -> pending.getAdapter().getItemCount() == 1);
        // Btn_type1 is the edit button on a pending row.
        clickItem(pending, 0, R.id.Btn_type1);
        HeleBJActivity edit = Robolectric.buildActivity(HeleBJActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // ossCredentials is private and read by reflection; it becomes non-null once the screen's
        // credential request has returned.
        waitFor(() -> edit.ImgRckv.getAdapter().getItemCount() == tiles && ReflectionHelpers.getField(edit, "ossCredentials") != null);
        return edit;
    }
}
