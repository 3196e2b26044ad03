/*
 * Logs in, opens the customer service screen, checks its title, then taps the service id. The id
 * must land on the system clipboard and be confirmed by a toast.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.latestToast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerActivityTest {
    @Test
    public void copiesTheServiceId() {
        TestServer.loginByPhone("13911000008");
        CustomerActivity activity = Robolectric.setupActivity(CustomerActivity.class);
        assertEquals("专属客服", activity.TextTitle.getText().toString());

        activity.findViewById(R.id.TxtCode).performClick();
        // Runs the main looper's queued work, so the copy and its toast have happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read from the clipboard's first item.
        assertEquals("example_support01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", latestToast());
    }
}
