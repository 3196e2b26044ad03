/*
 * Stores feedback, has the test server reply to it, then opens the list's handled tab and follows
 * the detail button into HelpDetitleActivity. The test checks the content, the reply, the reply
 * date and the picture shown.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.clickItem;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.ModelBean;

import java.time.LocalDate;
import java.time.ZoneOffset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpDetitleActivityTest {
    @Test
    public void opensHandledFeedbackWithItsReply() {
        ModelBean user = TestServer.loginByPhone("13911000017");
        String id = Feedback.give(user, "练习记录没有保存，请帮忙看看");
        TestServer.SERVER.replyFeedback(id, "已修复，请更新到最新版本");

        HelpMainListActivity list = Robolectric.setupActivity(HelpMainListActivity.class);
        // Tab 1 holds handled feedback, which is the only kind that carries a reply.
        RecyclerView handled = HelpMainListActivityTest.list(list, 1);
        waitFor(() -> handled.getAdapter().getItemCount() == 1);
        clickItem(handled, 0, R.id.Btn_type3);
        HelpDetitleActivity detail = Robolectric.buildActivity(HelpDetitleActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The reply arrives after the screen opens, so the checks wait until it is shown.
        waitFor(() -> detail.TxtData.getText().length() > 0);

        assertEquals("练习记录没有保存，请帮忙看看", detail.txtContect.getText().toString());
        assertEquals("已修复，请更新到最新版本", detail.TxtData.getText().toString());
        // LocalDate prints as year-month-day, so the expected label is today's UTC date in that
        // form.
        assertEquals("回复时间:" + LocalDate.now(ZoneOffset.UTC), detail.TxtTime.getText().toString());
        // Feedback.give stores one picture URL, so one image is shown.
        assertEquals(1, detail.ReckImg.getAdapter().getItemCount());
    }
}
