/*
 * Follows the Me tab's offer link to the one-year SVIP screen. It checks that the name and price
 * come from the server, and that paying opens BigMemberPayActivity with the offer's object_id.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoloMenberActivityTest {

    @Test
    public void meTabShowsTheOneYearSvipOfferWhichGoesOnToItsCheckout() {
        TestServer.loginByPhone("13900060021");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Index 4 selects the Me tab, whose CouponTxt opens the offer.
        main.showTab(4);
        main.findViewById(R.id.CouponTxt).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SoloMenberActivity.class.getName(), intent.getComponent().getClassName());
        SoloMenberActivity offer = Robolectric.buildActivity(SoloMenberActivity.class, intent).setup().get();
        // The price arrives from the server, so the test waits for the formatted value.
        waitFor(() -> "¥998.00".equals(offer.TxtPrice.getText().toString()));
        assertEquals("一年超级会员", offer.TxtName.getText().toString());

        offer.findViewById(R.id.BtnPay).performClick();
        // peekNextStartedActivity polls without consuming the Intent, which getNextStartedActivity
        // then takes.
        waitFor(() -> shadowOf(offer).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(offer).getNextStartedActivity();
        assertEquals(BigMemberPayActivity.class.getName(), checkout.getComponent().getClassName());
        // object_id 5 is the offer's id on the test server, passed on to checkout.
        assertEquals("5", checkout.getStringExtra("object_id"));
    }
}
