/*
 * Covers the score-error report screen end to end. The screen opens with a score_id, the test
 * answers the photo picker's result Intent, lets the upload finish, then submits and inspects what
 * the test server recorded. The success case proves the bytes reached object storage and are
 * served back at the reported URL. A missing file shows the upload-failure path. A screen without
 * permissions shows the refusal, the settings prompt and the empty-photo guard. Each step waits on
 * the screen's own dialogs and loading popup.
 */
package com.telrotor.www.music;

import static com.telrotor.www.TestServer.SERVER;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The score detail opens the error report with its "score_id"; the photo comes back from the
 * picker as its result, goes up through the OSS SDK to the server stand-in, and the report names
 * the score and the picture's URL.
 */
@RunWith(RobolectricTestRunner.class)
public class EditMusicActivityTest {
    /** A 2x2 red PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGM4IScHRAwQCgAfJgQRoo8irwAAAABJRU5ErkJggg==");
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void reportsAScoreErrorWithAnUploadedPhoto() throws Exception {
        // The user id is kept to check that the report is tied to the logged-in user.
        String userId = TestServer.loginByPhone("13908000005").getProfile().getId();
        // Granted before the screen starts, so the image tap opens the picker rather than the
        // permission prompt seen in the last test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        EditMusicActivity activity = Robolectric.buildActivity(EditMusicActivity.class, new Intent().putExtra("score_id", "3")).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the upload credentials are in

        activity.findViewById(R.id.ImgView).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The result must come back under the request code the screen checks, or it would be
        // ignored.
        assertEquals(EditMusicActivity.REQUEST_CODE_IMAGE, picker.requestCode);
        // The file name becomes the object key, so the uploaded URL ends in it.
        File photo = new File(app.getCacheDir(), "wrong-bar-8.png");
        Files.write(photo.toPath(), PNG);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The loading popup closes when the upload ends, whether it succeeded or failed. Only
        // after that does the report carry the picture URL.
        waitFor(() -> !activity.loadingPopup.isShow());

        activity.findViewById(R.id.BtnPut).performClick();
        waitFor(activity::isFinishing);
        assertEquals("上传成功", latestToast());
        // Gives the body of the latest report the server received.
        JsonObject report = SERVER.lastScoreProblem();
        assertEquals("3", report.get("score").getAsString());
        assertEquals(userId, report.get("user").getAsString());
        String url = report.get("pic_url").getAsString();
        // The URL is the server base, then the bucket path, then the file name.
        assertEquals(SERVER.url() + "/stub-bucket/wrong-bar-8.png", url);
        assertArrayEquals(PNG, SERVER.ossObject("wrong-bar-8.png"));
        // Fetching the URL over HTTP proves the server serves the stored bytes, not just that it
        // recorded them.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(PNG, in.readAllBytes());
        }
    }

    @Test
    public void aFailedUploadClosesItsPopupAndSaysSo() {
        TestServer.loginByPhone("13908000007");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        EditMusicActivity activity = Robolectric.buildActivity(EditMusicActivity.class, new Intent().putExtra("score_id", "3")).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.ImgView).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        String gone = new File(app.getCacheDir(), "removed-since.png").getPath(); // deleted after it was picked
        // Only the paths are set, and the file does not exist, so reading it for upload fails.
        media.setPath(gone);
        media.setCompressPath(gone);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The failure still closes the loading popup, and the toast reports it.
        waitFor(() -> !activity.loadingPopup.isShow());
        assertEquals("图片上传失败", latestToast());
    }

    @Test
    public void sendsNothingWithoutAPhotoAndOffersTheSettingsWithoutPermissions() {
        TestServer.loginByPhone("13908000006");
        // No permissions are granted in this test, which drives the refusal branch.
        EditMusicActivity activity = Robolectric.buildActivity(EditMusicActivity.class, new Intent().putExtra("score_id", "3")).setup().get();
        // The last report is read before the tap, so an unchanged value shows nothing was sent.
        // String.valueOf also copes with null when no report exists yet.
        JsonObject before = SERVER.lastScoreProblem();
        activity.findViewById(R.id.BtnPut).performClick();
        assertEquals("请上传图片", latestToast());
        assertEquals(String.valueOf(before), String.valueOf(SERVER.lastScoreProblem()));

        // A waitFor whose condition is already true only serves as a step between the taps.
        waitFor(() -> true);
        activity.findViewById(R.id.ImgView).performClick();
        assertEquals("权限被拒接无法上传图片哦!亲", latestToast());
        // The refused permission means no picker was started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Cancelling the prompt toasts and starts nothing, so the next tap brings the prompt back.
        button(prompt, "取消").performClick();
        assertEquals("已取消申请", latestToast());

        waitFor(() -> true);
        activity.findViewById(R.id.ImgView).performClick();
        waitFor(() -> true);
        // The other button opens this app's details page in system settings, checked by its action
        // and package URI.
        button(ShadowDialog.getLatestDialog(), "去申请").performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
    }

    /**
     * Finds a dialog button by its visible text. found.get(0) throws when nothing matches, so a
     * missing button fails the test.
     */
    private static View button(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
