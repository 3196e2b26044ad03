/*
 * Opens the share screen from the Me tab. It waits for the download link the server reports, opens
 * the share popup, copies the link and checks the clipboard, the toast and that the popup closes.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.SERVER;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.widget.SharePopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @After
    public void forgetScreens() {
        MeTab.freshBus();
    }

    @Test
    public void shareSheetOpensWithTheAppsLinkAndCopiesIt() {
        TestServer.loginByPhone("13912000071");
        ShareActivity activity = MeTab.launch(MeTab.tap(MeTab.open(), R.id.LLshare));
        // The link is the server's base URL plus the APK path, so it matches whatever address the
        // test server runs on.
        String link = SERVER.url() + "/media/app/latest.apk";
        waitFor(() -> link.equals(activity.TxtUrl.getText().toString()));

        MeTab.tap(activity, R.id.BtnShare);
        assertNotNull(TestServer.popup(activity, SharePopup.class));
        // LLlj is the copy item inside the popup. Tapping it fills the clipboard, toasts and
        // dismisses the popup.
        MeTab.tap(activity, R.id.LLlj);
        assertEquals(link, ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("链接复制成功", latestToast());
        // The popup closes asynchronously, so its absence is polled for.
        waitFor(() -> TestServer.popup(activity, SharePopup.class) == null);
    }
}
