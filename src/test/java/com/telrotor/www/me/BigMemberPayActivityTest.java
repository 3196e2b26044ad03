/*
 * Tests the SVIP checkout end to end. A logged-in user opens BigMemberPayActivity with the
 * server's SVIP offer id, picks instruments in MusicListActivity, fills the pay dialog and has
 * WeChat answer the payment. The helpers share state: openCheckout sets user, pick stores the
 * for-result request that a later receiveResult reuses, and every checkout is added to screens so
 * the After hook can destroy it. The tests check the order the server records, the refusal of a
 * single instrument, and the rules for the terms and the recommend code.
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
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.WeChat;
import com.telrotor.www.bean.ModelBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BigMemberPayActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ModelBean user;
    /**
     * Set by pick; the test that closes the list itself reuses it to deliver that list's result.
     */
    private ShadowActivity.IntentForResult request;
    /**
     * Holds every checkout built in a test, in order, so closeScreens can tear each one down.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The pay screens subscribe to WeChat's answers; closing them keeps later tests' answers from them. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // The lifecycle has to step through pause and stop before destroy.
            screen.pause().stop().destroy();
        }
    }

    /** The SVIP checkout as the offer screen opens it, with the offer's id. */
    private BigMemberPayActivity openCheckout(String phone) {
        user = TestServer.loginByPhone(phone);
        // The offer id is fetched from the server rather than written in, so the intent carries
        // whatever id the server assigned.
        String svipId = TestServer.connect().getSvipData(user.getToken()).blockingFirst().getId();
        Intent intent = new Intent(app, BigMemberPayActivity.class).putExtra("object_id", svipId);
        // buildActivity with setup is used instead of setupActivity, so the controller is kept for
        // the After hook.
        ActivityController<BigMemberPayActivity> screen = Robolectric.buildActivity(BigMemberPayActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Opens the instrument list from the checkout, ticks the rows and confirms; a list that closes
     * hands its result back to the checkout.
     */
    private MusicListActivity pick(BigMemberPayActivity pay, int... rows) {
        pay.RlList.performClick();
        // The checkout starts the list for a result; the recorded intent both starts the list and
        // routes its answer back.
        request = shadowOf(pay).getNextStartedActivityForResult();
        MusicListActivity list = Robolectric.buildActivity(MusicListActivity.class, request.intent).setup().get();
        // Rows are clicked only once all six instruments have bound.
        waitFor(() -> list.music_reckview.getAdapter().getItemCount() == 6);
        for (int row : rows) {
            clickRow(list.music_reckview, row);
        }
        list.txtRight.performClick();
        // Lets the confirm click's queued work run before the test checks whether the list closed.
        waitFor(() -> true);
        // Robolectric does not pass results between activities on its own, so a list that finished
        // has its result handed to the checkout here. A list that stayed open is returned
        // untouched for the caller to handle.
        if (list.isFinishing()) {
            shadowOf(pay).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        }
        return list;
    }

    /** Opens the pay dialog, accepts the terms unless told not to, enters the code and pays. */
    private void pay(BigMemberPayActivity pay, boolean acceptTerms, String code) {
        // As in the login test, an always-true wait lets the click debouncer accept the next
        // click.
        waitFor(() -> true);
        pay.TxtPay.performClick();
        // The dialog that TxtPay opened is the latest dialog Robolectric has recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (acceptTerms) {
            dialog.findViewById(R.id.LLckXy).performClick();
        }
        ((EditText) dialog.findViewById(R.id.EdtCode)).setText(code);
        dialog.findViewById(R.id.TxtPay).performClick();
    }

    @Test
    public void twoInstrumentsAndARecommendCodeBuyTheSvipOnceItsOrderIsPaid() {
        BigMemberPayActivity pay = openCheckout("13900060031");
        // Rows 0 and 1 give the two names joined by & that the next check expects.
        pick(pay, 0, 1);
        assertEquals("钢琴&小提琴", pay.TXTName.getText().toString());
        pay(pay, true, "SOLO8888");
        // The order is already on the server by the time the WeChat double has received the pay
        // request, so lastOrder reads this checkout's order.
        waitFor(WeChat::sdkGotRequest);
        JsonObject order = SERVER.lastOrder();
        assertEquals("5", order.get("object_id").getAsString());
        assertEquals("vip_membership", order.get("product_cate").getAsString());
        assertEquals("SOLO8888", order.get("recommend_code").getAsString());
        // Instruments are sent as a JSON array of string ids; here rows 0 and 1 give "1" and "2".
        assertEquals("[\"1\",\"2\"]", order.get("instruments").toString());

        // The order is marked paid on the server before the WeChat double answers with 0. The
        // checkout then reports the purchase, and the server shows the user as SVIP.
        SERVER.markOrderPaid(order.get("id").getAsString());
        WeChat.answersPayment(0);
        waitFor(() -> "购买成功".equals(latestToast()));
        // After the purchase, the pay button no longer takes clicks.
        assertFalse(pay.TxtPay.isClickable());
        assertEquals("true", TestServer.connect().getUser(user.getToken()).blockingFirst().getIs_svip());
    }

    @Test
    public void oneInstrumentIsRefusedAndTheCheckoutThenAsksForInstruments() {
        BigMemberPayActivity pay = openCheckout("13900060032");
        // A single row is refused, so the list stays open.
        MusicListActivity list = pick(pay, 0);
        assertFalse(list.isFinishing());
        // RlFish closes the list. Because pick delivered nothing, the test passes the list's
        // result to the checkout by hand.
        list.findViewById(R.id.RlFish).performClick();
        shadowOf(pay).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The checkout falls back to its empty choice, so paying asks for instruments.
        assertEquals("请选择", pay.TxtNs.getText().toString());
        waitFor(() -> true);
        pay.TxtPay.performClick();
        waitFor(() -> "请选择乐器".equals(latestToast()));
    }

    @Test
    public void paymentNeedsTheTermsAndAKnownRecommendCode() {
        BigMemberPayActivity pay = openCheckout("13900060033");
        pick(pay, 2, 3);
        // Taken before both attempts; if it is still equal afterwards, neither attempt created an
        // order.
        JsonObject before = SERVER.lastOrder();
        // Terms unticked with an empty code is refused at once, by toast.
        pay(pay, false, "");
        assertEquals("请勾选支付协议", latestToast());
        pay(pay, true, "NOSUCHCODE");
        // This refusal arrives later than the terms one, so it is waited for instead of read at
        // once.
        waitFor(() -> "推荐码无效".equals(latestToast()));
        assertEquals(before, SERVER.lastOrder());
    }
}
