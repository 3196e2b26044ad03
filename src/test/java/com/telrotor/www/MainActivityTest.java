/*
 * Drives MainActivity against TestServer's SERVER. First it logs in by phone and changes the
 * nickname through the API. With version 1.0.0, no update notice may appear and the saved user
 * must carry the new nickname. With 1.2.0 set, a fresh MainActivity must show a non-cancelable
 * notice whose confirm button opens the download link and leaves the notice up.
 */
package com.telrotor.www;

import static com.telrotor.www.TestServer.SERVER;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void sameVersionAgain() {
        // Runs after every test, even a failing one, so later tests meet version 1.0.0 on SERVER.
        SERVER.setNewestApp("1.0.0", false);
    }

    @Test
    public void newerVersionIsAnnouncedAndTheSameVersionIsNot() {
        ModelBean user = TestServer.loginByPhone("13900050001");
        TestServer.connect().getImgHeade("", "", "", "新名字", "", "", null, null, null, user.getProfile().getId(), user.getToken(), "", "").blockingFirst();
        SERVER.setNewestApp("1.0.0", false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Waits until every shown dialog, loading ones included, has closed before asserting that
        // no notice appeared.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(MainActivityTest::isNotice));
        assertEquals("新名字", UserUtils.getUser(activity).getProfile().getNick_name());

        SERVER.setNewestApp("1.2.0", true);
        MainActivity updating = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(MainActivityTest::isNotice));
        AlertDialog notice = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(MainActivityTest::isNotice).findFirst().get();
        assertTrue(notice.isShowing());
        assertEquals("发现新版本 1.2.0", shadowOf(notice).getTitle().toString());
        assertFalse(shadowOf(notice).isCancelable());
        // The confirm tap must start an ACTION_VIEW intent; the asserts below check its link and
        // that the notice is still showing.
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent download = shadowOf(updating).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/media/app/latest.apk"));
        assertTrue(notice.isShowing());
    }

    /** The update notice: an AlertDialog other than the loading dialogs requests show. */
    private static boolean isNotice(Dialog dialog) {
        // ProgressDialog extends AlertDialog, so it has to be excluded explicitly.
        return dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog);
    }
}
