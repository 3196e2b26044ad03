/*
 * Drives the Me tab of MainActivity through MeTab. A logged-in user sees the nickname set
 * beforehand and each row starts its own screen, while a guest gets a login prompt. Scan results
 * are fed back to the tab as activity results: answer passes a result text straight in, and scan
 * first runs the scanner activity on a generated QR image. Each scenario then checks the toast,
 * the started screen or the server's state. The After hook clears the event bus so this test's
 * MainActivity takes no events from later tests.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.SERVER;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.concerthall.CourseDetileActivity;
import com.telrotor.www.login.LoginActivity;
import com.telrotor.www.widget.CommonRedem;
import com.telrotor.www.widget.CustomPopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeFramentTest {

    @After
    public void forgetScreens() {
        MeTab.freshBus();
    }

    @Test
    public void meTabShowsTheLoggedInUserAndItsRowsOpenTheirScreens() {
        ModelBean user = TestServer.loginByPhone("13912000001");
        // Only the fourth text argument is filled; it is the nickname the tab is expected to show
        // once it loads.
        TestServer.connect().getImgHeade("", "", "", "小十二", "", "", null, null, null, user.getProfile().getId(), user.getToken(), "", "").blockingFirst();

        MainActivity main = MeTab.open();
        TextView name = main.findViewById(R.id.Username);
        waitFor(() -> "小十二".equals(name.getText().toString()));
        assertEquals(View.GONE, main.findViewById(R.id.LLCodeActivity).getVisibility());
        // tap idles the looper and takes the next started intent, so each assertion reads only the
        // screen that row started.
        assertEquals(MeCourseListActivity.class.getName(), MeTab.tap(main, R.id.LLkc).getComponent().getClassName());
        assertEquals(MemberBenefitActivity.class.getName(), MeTab.tap(main, R.id.LLMenber).getComponent().getClassName());
        assertEquals(SoloMenberActivity.class.getName(), MeTab.tap(main, R.id.CouponTxt).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), MeTab.tap(main, R.id.LLSetting).getComponent().getClassName());
    }

    @Test
    public void guestTapOnARowThatNeedsATokenGetsTheLoginPrompt() {
        MainActivity main = MeTab.open();

        // For a guest the favourites row starts nothing and shows a CustomPopup instead; the
        // popup's TxtBtn is what leads to LoginActivity.
        assertNull(MeTab.tap(main, R.id.LLFvorites));
        assertNotNull(TestServer.popup(main, CustomPopup.class));
        assertEquals(LoginActivity.class.getName(), MeTab.tap(main, R.id.TxtBtn).getComponent().getClassName());
    }

    @Test
    public void scannedWebLoginCodeIsConfirmedOnce() {
        ModelBean user = TestServer.loginByPhone("13912000002");
        MainActivity main = MeTab.open();
        // A seeded code: the reader fails on the QR images of a few texts, so the text is fixed.
        String code = "{\"qrcode\":\"weblogin-demo-0001\",\"qrcode_type\":\"solo_login\",\"timeout\":\"300\"}";

        // The first scan is confirmed through the popup's confirm button; the server then records
        // the logged-in user as the one who used that qrcode.
        scan(main, code);
        TestServer.popup(main, ConfirmPopupView.class).tv_confirm.performClick();
        waitFor(() -> "登录成功".equals(latestToast()));
        assertEquals(user.getProfile().getId(), SERVER.loginQrcodeUser(JSON.parseObject(code).getString("qrcode")));

        // The same code scanned and confirmed again gets the expired toast, so the server accepts
        // a code only once.
        scan(main, code);
        TestServer.popup(main, ConfirmPopupView.class).tv_confirm.performClick();
        waitFor(() -> "二维码已过期".equals(latestToast()));
    }

    @Test
    public void scannedFreeCourseCouponAndInvitationAreRedeemed() {
        // The first login only supplies the promoter's profile id for the invitation; the second
        // login is the user the tab then acts for.
        String promoterId = TestServer.loginByPhone("13900000001").getProfile().getId();
        ModelBean user = TestServer.loginByPhone("13912000003");
        MainActivity main = MeTab.open();

        answer(main, "{\"qrcode\":\"FREE2024PIANO\",\"qrcode_type\":\"solo_n_free_divisions\"}");
        // Redeeming the free-course code starts the course screen only after the server answers,
        // so started waits for it instead of reading at once.
        Intent course = MeTab.started(main);
        assertEquals(CourseDetileActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("id"));

        answer(main, "{\"qrcode_type\":\"solo_coupon\",\"coupon_code\":\"SOLO50\",\"coupon_id\":\"1\"}");
        waitFor(() -> "领卷成功".equals(latestToast()));

        // The invitation carries the promoter's profile id; redeeming it shows a CommonRedem popup
        // and leaves the user with VIP on the server.
        answer(main, "{\"profile_id\":\"" + promoterId + "\",\"qrcode_type\":\"solo_new_user_vip_days\"}");
        waitFor(() -> TestServer.popup(main, CommonRedem.class) != null);
        assertEquals("true", TestServer.connect().getUser(user.getToken()).blockingFirst().getIs_vip());
    }

    @Test
    public void scannedCodesTheServerRefusesOrTheAppCannotReadAreToldApart() {
        TestServer.loginByPhone("13912000004");
        MainActivity main = MeTab.open();

        answer(main, "{\"qrcode\":\"FREE1999NOPE\",\"qrcode_type\":\"solo_n_free_divisions\"}");
        waitFor(() -> "二维码已过期".equals(latestToast()));
        // A code the server refuses shows the expired toast and starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        String coupon = "{\"qrcode_type\":\"solo_coupon\",\"coupon_code\":\"SOLO50\",\"coupon_id\":\"1\"}";
        answer(main, coupon);
        waitFor(() -> "领卷成功".equals(latestToast()));
        // The same coupon redeemed a second time gets the failure toast, since the first
        // redemption used it.
        answer(main, coupon);
        waitFor(() -> "领卷失败,请稍后再试".equals(latestToast()));

        answer(main, "https://example.com/not-ours");
        // The text is not one of the app's codes, and the toast is checked without waiting, so
        // this rejection happens while the result is handled.
        assertEquals("无法识别此类二维码", latestToast());
    }

    /** Hands the Me tab a scanner answer carrying the text, as QCcodeActivity gives it. */
    private static void answer(MainActivity main, String text) {
        Intent intent = MeTab.tap(main, R.id.ImgQckd);
        // receiveResult needs the very intent the tap started, so the result reaches the tab as
        // the answer to that request.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    /** Taps the scan icon, lets the scanner read the QR code of the text and hands its answer back. */
    private static void scan(MainActivity main, String text) {
        Intent intent = MeTab.tap(main, R.id.ImgQckd);
        // The scanner is launched for real so its decode step, not just the result hand-off, is
        // exercised.
        QCcodeActivity scanner = MeTab.launch(intent);
        assertEquals(text, scanner.decode(MeTab.qr(text)));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The result code and intent the scanner set on itself are handed to the tab unchanged, as
        // the system would.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }
}
