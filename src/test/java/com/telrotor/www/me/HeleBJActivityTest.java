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
        HeleBJActivity edit = openFromTheList();
        assertEquals("曲谱翻页按钮有时不灵敏", edit.EdtData.getText().toString());
        assertEquals("(1/6)", edit.ImgNuber.getText().toString());

        File picture = Pictures.png("feedback-edit");
        Pictures.pick(edit, edit.ImgRckv, picture);
        waitFor(() -> edit.ImgNuber.getText().toString().equals("(2/6)"));
        assertEquals(3, edit.ImgRckv.getAdapter().getItemCount());
        edit.EdtData.setText("曲谱翻页按钮有时不灵敏，第二张是新截图");
        edit.findViewById(R.id.BtnPut).performClick();
        waitFor(edit::isFinishing);
        assertEquals("提交成功", latestToast());

        HelpDetitleBean saved = TestServer.connect().getHelpDetitle(user.getToken(), id).blockingFirst();
        assertEquals("曲谱翻页按钮有时不灵敏，第二张是新截图", saved.getContent());
        assertEquals(2, saved.getPic_url_list().size());
        assertTrue(saved.getPic_url_list().get(1).contains(picture.getName()));
    }

    @Test
    public void refusesAnEmptyOrTooShortText() {
        ModelBean user = TestServer.loginByPhone("13911001018");
        String id = Feedback.give(user, "曲谱翻页按钮有时不灵敏");
        HeleBJActivity edit = openFromTheList();
        edit.EdtData.setText("");
        edit.findViewById(R.id.BtnPut).performClick();
        assertEquals("请填写相关意见", latestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // The screen has no length check of its own: the server refuses the text.
        edit.EdtData.setText("太短了");
        edit.findViewById(R.id.BtnPut).performClick();
        waitFor(() -> "字数不能小于10".equals(latestToast()));

        assertFalse(edit.isFinishing());
        assertEquals("曲谱翻页按钮有时不灵敏", TestServer.connect().getHelpDetitle(user.getToken(), id).blockingFirst().getContent());
    }

    /** HeleBJActivity as the pending tab's edit button opens it, with the feedback and OSS credentials loaded. */
    private static HeleBJActivity openFromTheList() {
        HelpMainListActivity list = Robolectric.setupActivity(HelpMainListActivity.class);
        RecyclerView pending = HelpMainListActivityTest.list(list, 0);
        waitFor(() -> pending.getAdapter().getItemCount() == 1);
        clickItem(pending, 0, R.id.Btn_type1);
        HeleBJActivity edit = Robolectric.buildActivity(HeleBJActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> edit.ImgRckv.getAdapter().getItemCount() == 2 && ReflectionHelpers.getField(edit, "Imgtbean") != null);
        return edit;
    }
}
