/*
 * Buys course 1 with WeChat through the pay dialog and checks that its locked lessons stay locked
 * until the server has the order as paid. The WeChat helper opens WXPayEntryActivity with each
 * reply, and the detail screen reacts to that reply. The screens a test builds are therefore kept
 * and destroyed after it, so a later test's replies reach no stale screen.
 */
package com.telrotor.www.concerthall;

import static com.telrotor.www.TestServer.SERVER;
import static com.telrotor.www.TestServer.clickItem;
import static com.telrotor.www.TestServer.clickRow;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.WeChat;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CoursePayTest {
    /**
     * Controllers of the screens built in a test, for closeScreens to shut down; the detail screen
     * is the one added here.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The pay screens subscribe to WeChat's answers; closing them keeps later tests' answers from them. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // pause, stop and destroy, in that order, take each screen through its normal shutdown
            // callbacks.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void courseBoughtWithWeChatStaysLockedUntilItsOrderIsPaid() {
        TestServer.loginByPhone("13900060001");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.showTab(3);
        RecyclerView courses = main.findViewById(R.id.mian_Recyclerview);
        waitFor(() -> courses.getAdapter().getItemCount() == 2);
        clickRow(courses, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("id"));
        ActivityController<CourseDetileActivity> screen = Robolectric.buildActivity(CourseDetileActivity.class, intent).setup();
        screens.add(screen);
        CourseDetileActivity detail = screen.get();
        RecyclerView lessons = detail.findViewById(R.id.mian_Recyclerview);
        // NewBean is a non-public field read by reflection; together with the 立即报名 label and four
        // lessons, it marks the detail and lessons as loaded.
        waitFor(() -> ReflectionHelpers.getField(detail, "NewBean") != null && "立即报名".equals(detail.Btngo.getText().toString())
                && lessons.getAdapter().getItemCount() == 4);

        detail.Btngo.performClick();
        // The latest dialog is the one Btngo opened; LLckXy is ticked before WeChat is chosen and
        // TxtPay is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.LLckXy).performClick();
        dialog.findViewById(R.id.LLwx).performClick();
        dialog.findViewById(R.id.TxtPay).performClick();
        // With no WeChat app present, the SDK's logged refusal shows that the pay request was
        // made; the order is read from the server only after that point.
        waitFor(WeChat::sdkGotRequest);
        JsonObject order = SERVER.lastOrder();
        assertEquals("1", order.get("object_id").getAsString());
        assertEquals("curriculum", order.get("product_cate").getAsString());
        assertEquals("wechat", order.get("pay_channel").getAsString());

        // Unpaid (WeChat reports a cancel), the course stays locked: its third lesson is refused.
        WeChat.answersPayment(-2);
        waitFor(() -> "支付取消".equals(latestToast()));
        // Index 2 is the third lesson, after the two free ones, so while unpaid the tap is refused
        // with a toast.
        clickItem(lessons, 2, R.id.RlData);
        assertEquals("请报名后查看", latestToast());
        assertEquals("立即报名", detail.Btngo.getText().toString());

        // Paid, WeChat reports success: the course shows bought, and the catalog, reloaded, plays it.
        List<?> rows = ((BaseQuickAdapter<?, ?>) lessons.getAdapter()).getData();
        // The order is marked paid before WeChat reports success, so the reload that follows the
        // success reply finds the course bought.
        SERVER.markOrderPaid(order.get("id").getAsString());
        WeChat.answersPayment(0);
        waitFor(() -> "已报名".equals(detail.Btngo.getText().toString()) && ((BaseQuickAdapter<?, ?>) lessons.getAdapter()).getData() != rows);
        clickItem(lessons, 2, R.id.RlData);
        waitFor(() -> detail.mVideoView.isPlaying());
        // The third lesson now plays, and its URL ends with that lesson's video file.
        assertTrue(detail.mVideoView.getUrl().endsWith("/media/video/103.mp4"));
    }
}
