/*
 * Orders a membership plan from the Me tab through the pay popup and then drives the payment
 * answers. A paid WeChat order closes the screen and makes the user VIP for 90 days. Failed and
 * cancelled answers, and Alipay without its app, leave the screen open and the user without VIP.
 * orderPlan holds the shared path and keeps each screen's controller in screens, so the After hook
 * can destroy every screen the test opened.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.SERVER;
import static com.telrotor.www.TestServer.clickRow;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.WeChat;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.UserLoginBean;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MemberBenefitActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The pay screens subscribe to WeChat's answers; closing them keeps later tests' answers from them. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // pause, stop and destroy take each screen through its lifecycle in order, up to
            // onDestroy.
            screen.pause().stop().destroy();
        }
    }

    /** Opens the membership screen from the Me tab, waits for its plans and orders the one at position through the pay row given. */
    private MemberBenefitActivity orderPlan(int position, int payRow) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Tab 4 is the Me tab, the same index as MeTab.ME.
        main.showTab(4);
        main.findViewById(R.id.LLMenber).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberBenefitActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built through a controller, not setupActivity, so it can be destroyed in
        // closeScreens.
        ActivityController<MemberBenefitActivity> screen = Robolectric.buildActivity(MemberBenefitActivity.class, intent).setup();
        screens.add(screen);
        MemberBenefitActivity activity = screen.get();
        // The plans load asynchronously, and three are expected before a row is chosen.
        waitFor(() -> activity.payListRecyclerView.getAdapter().getItemCount() == 3);
        // position chooses the plan; BtnPay then opens the pay popup, where payRow chooses the
        // channel and Btnpay confirms.
        clickRow(activity.payListRecyclerView, position);
        activity.BtnPay.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(payRow).performClick();
        popup.getContentView().findViewById(R.id.Btnpay).performClick();
        return activity;
    }

    @Test
    public void planPickedOnTheMeTabIsOrderedPaidByWeChatAndMakesTheUserVip() {
        ModelBean user = TestServer.loginByPhone("13900060011");
        // Plan position 1 is expected to cost 78.00, to be object 2 on the order and to last 90
        // days.
        MemberBenefitActivity activity = orderPlan(1, R.id.LLwx);
        assertEquals("¥78.00", ((TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popMoney)).getText().toString());
        // The WeChat SDK getting the request shows the order was created, so lastOrder is that
        // order.
        waitFor(WeChat::sdkGotRequest);
        JsonObject order = SERVER.lastOrder();
        assertEquals("2", order.get("object_id").getAsString());
        assertEquals("vip_membership", order.get("product_cate").getAsString());

        // The order is marked paid before WeChat answers success (0), so the profile fetched
        // afterwards shows VIP.
        SERVER.markOrderPaid(order.get("id").getAsString());
        WeChat.answersPayment(0);
        waitFor(activity::isFinishing);
        assertEquals("会员开通成功啦", latestToast());
        UserLoginBean profile = TestServer.connect().getUser(user.getToken()).blockingFirst();
        assertEquals("true", profile.getIs_vip());
        // The due date is today plus the plan's 90 days, in the local date.
        assertEquals(LocalDate.now().plusDays(90).toString(), profile.getVip_due_date());
    }

    @Test
    public void failedCancelledOrAppLessPaymentsLeaveTheScreenOpenAndTheUserWithoutVip() throws InterruptedException {
        ModelBean user = TestServer.loginByPhone("13900060012");
        MemberBenefitActivity activity = orderPlan(0, R.id.LLwx);
        waitFor(WeChat::sdkGotRequest);
        // WeChat answer -1 is expected to give the failure toast and -2 the cancel toast; neither
        // closes the screen.
        WeChat.answersPayment(-1);
        waitFor(() -> "支付失败".equals(latestToast()));
        WeChat.answersPayment(-2);
        waitFor(() -> "支付取消".equals(latestToast()));

        // Alipay without its app answers no known status: nothing is shown and nothing breaks.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.LLzfb).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.Btnpay).performClick();
        waitFor(() -> "alipay".equals(SERVER.lastOrder().get("pay_channel").getAsString()));
        Thread.sleep(200); // the Alipay worker thread hands its answer to the main looper
        // A condition that is already true makes waitFor return after one pass, so whatever the
        // Alipay worker posted is handled before the checks.
        waitFor(() -> true);
        assertFalse(activity.isFinishing());
        // The toast is still the cancel toast from before, so the Alipay answer added none.
        assertEquals("支付取消", latestToast());
        assertEquals("false", TestServer.connect().getUser(user.getToken()).blockingFirst().getIs_vip());
    }
}
