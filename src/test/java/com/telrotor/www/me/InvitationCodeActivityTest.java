/*
 * Logs in a promoter, waits for the Me tab to show the invitation entry, and opens
 * InvitationCodeActivity. It checks the code text, then decodes the QR bitmap with
 * QCcodeActivity.decode. The decoded JSON must carry the promoter's profile id and the QR type.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvitationCodeActivityTest {

    @After
    public void forgetScreens() {
        MeTab.freshBus();
    }

    @Test
    public void promotersInvitationQrDecodesBackToTheirInfo() {
        String promoterId = TestServer.loginByPhone("13900000001").getProfile().getId();
        MainActivity main = MeTab.open();
        // The entry becomes visible only after the tab has loaded, so the test waits for it before
        // tapping.
        waitFor(() -> main.findViewById(R.id.LLCodeActivity).getVisibility() == View.VISIBLE);

        InvitationCodeActivity activity = MeTab.launch(MeTab.tap(main, R.id.LLCodeActivity));
        assertEquals("邀请码：SOLO8888", activity.TxtCode.getText().toString());
        // A separate QCcodeActivity is set up only to use its decoder on the bitmap behind the
        // image view.
        String text = Robolectric.setupActivity(QCcodeActivity.class).decode(((BitmapDrawable) activity.ImgCode.getDrawable()).getBitmap());
        JSONObject info = JSON.parseObject(text);
        assertEquals(promoterId, info.getString("profile_id"));
        // The QR type must be solo_new_user_vip_days.
        assertEquals("solo_new_user_vip_days", info.getString("qrcode_type"));
    }
}
