/*
 * Edits the profile screen reached through the Me tab's avatar and checks that nickname, gender,
 * birthday, instrument and avatar are saved. Each is changed through the dialog, picker or screen
 * the app opens for it. A freshly created screen must then show the same values, and the server
 * must hold the same avatar. A blank nickname must be refused. openFromMeTab grants the
 * permissions, opens the tab, launches the screen and waits for its first load. views flattens a
 * dialog's view tree so the date picker's wheels and its confirm text can be found.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.SERVER;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.music.SelectActivity;
import com.telrotor.www.utils.UserUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PersinDetitleActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetScreens() {
        MeTab.freshBus();
    }

    /** Login, the Me tab, then the avatar (which asks for camera and storage first). */
    public static PersinDetitleActivity openFromMeTab(String phone) {
        TestServer.loginByPhone(phone);
        // The permissions are granted before the tap so the avatar tap goes straight to the screen
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = MeTab.open();
        PersinDetitleActivity activity = MeTab.launch(MeTab.tap(main, R.id.ImgHeade1));
        // The gender label is filled only once the profile has loaded, so it serves as the sign
        // that loading is done.
        waitFor(() -> activity.TxtSex.getText().length() > 0);
        return activity;
    }

    @Test
    public void nameSexBirthdayInstrumentAndAvatarAreSavedAndKeptAfterReload() throws IOException {
        PersinDetitleActivity activity = openFromMeTab("13912000011");
        // A new user's gender shows as unknown before any edit.
        assertEquals("未知", activity.TxtSex.getText().toString());

        MeTab.tap(activity, R.id.LLName);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.EdtName)).setText(" 琴童十二 ");
        // The name is typed with spaces around it, and the label must show it trimmed.
        name.findViewById(R.id.Btn).performClick();
        waitFor(() -> "琴童十二".equals(activity.TxtUserName.getText().toString()));

        MeTab.tap(activity, R.id.LLgender);
        Dialog female = ShadowDialog.getLatestDialog();
        female.findViewById(R.id.LLnv).performClick();
        female.findViewById(R.id.Btn).performClick();
        waitFor(() -> "女".equals(activity.TxtSex.getText().toString()));
        // The dialog opens again on the gender just saved, and its button keeps it.
        MeTab.tap(activity, R.id.LLgender);
        ShadowDialog.getLatestDialog().findViewById(R.id.Btn).performClick();
        // The dialog closes once saved; the gender must be the one it opened on, not a default.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("女", activity.TxtSex.getText().toString());

        MeTab.tap(activity, R.id.LLgender);
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.LLnan).performClick();
        sex.findViewById(R.id.Btn).performClick();
        waitFor(() -> "男".equals(activity.TxtSex.getText().toString()));

        MeTab.tap(activity, R.id.LLbirthday);
        List<View> picker = views(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        List<WheelView> wheels = new ArrayList<>();
        for (View v : picker) {
            if (v instanceof WheelView) {
                wheels.add((WheelView) v);
            }
        }
        // The wheels are year, month and day in order. The year wheel counts from 1900, so index
        // 90 is 1990, month index 2 is March and day index 4 is the 5th, giving 1990-03-05.
        wheels.get(0).setCurrentItem(1990 - 1900);
        wheels.get(1).setCurrentItem(2);
        wheels.get(2).setCurrentItem(4);
        // The picker's confirm control is found by its text, since it has no id here.
        for (View v : picker) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        waitFor(() -> "1990-03-05".equals(activity.TxtBirthday.getText().toString()));

        Intent select = MeTab.tap(activity, R.id.LLinstrument);
        SelectActivity selectActivity = MeTab.launch(select);
        RecyclerView instruments = selectActivity.findViewById(R.id.ReckView1);
        waitFor(() -> instruments.getAdapter().getItemCount() > 0);
        // Tapping the first instrument finishes SelectActivity; its result code is forwarded with
        // a null data intent, and the test only keeps whatever name then appears.
        TestServer.clickRow(instruments, 0);
        waitFor(selectActivity::isFinishing);
        shadowOf(activity).receiveResult(select, shadowOf(selectActivity).getResultCode(), null);
        waitFor(() -> activity.Txtinstrument.getText().length() > 0);
        String instrument = activity.Txtinstrument.getText().toString();

        Intent gallery = MeTab.tap(activity, R.id.LLavatar);
        File picture = new File(app.getCacheDir(), "avatar-12.jpg");
        // A few fixed bytes are written so the uploaded object can be compared with them byte for
        // byte.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(bytes);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The compressed flag and path point at the same file, so whichever path the screen reads
        // leads to these bytes.
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        // putIntentResult builds the result intent the way the picture selector returns a choice.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The local profile gets the avatar only after the upload, so the wait covers the upload
        // too.
        waitFor(() -> UserUtils.getUser(app).getProfile().getAvatar() != null);
        assertTrue(UserUtils.getUser(app).getProfile().getAvatar().endsWith("avatar-12.jpg"));
        assertArrayEquals(bytes, SERVER.ossObject("avatar-12.jpg"));

        // A new screen instance loads the profile again, so every value checked below has to come
        // from storage or the server, not from the old views.
        PersinDetitleActivity reloaded = Robolectric.setupActivity(PersinDetitleActivity.class);
        waitFor(() -> reloaded.TxtSex.getText().length() > 0);
        assertEquals("琴童十二", reloaded.TxtUserName.getText().toString());
        assertEquals("男", reloaded.TxtSex.getText().toString());
        assertEquals("1990-03-05", reloaded.TxtBirthday.getText().toString());
        assertEquals(instrument, reloaded.Txtinstrument.getText().toString());
        UserLoginBean profile = UserUtils.getUser(app).getProfile();
        // The avatar stored locally must equal the one the server returns for the same token.
        assertEquals(profile.getAvatar(), TestServer.connect().getUser(UserUtils.getUser(app).getToken()).blockingFirst().getAvatar());
    }

    @Test
    public void blankNameIsRefused() {
        PersinDetitleActivity activity = openFromMeTab("13912000012");

        MeTab.tap(activity, R.id.LLName);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.EdtName)).setText("   ");
        // A name of only spaces counts as blank and gets the nickname prompt toast.
        name.findViewById(R.id.Btn).performClick();
        assertEquals("请输入昵称", latestToast());
        // The refused dialog stays open so the name can be typed again.
        assertTrue(name.isShowing());
    }

    /**
     * Depth first, each view comes before its children, so a whole dialog can be searched without
     * knowing its layout.
     */
    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }
}
