/*
 * Helpers shared by the Me screen tests. open resets the event bus, starts MainActivity and shows
 * the Me tab. tap and started turn a click, or a later start, into the intent the shadow activity
 * recorded. launch builds the activity an intent names, and qr draws a QR bitmap for the scanner
 * to read. Tests call open first and pass the activity it returns to tap; freshBus also runs after
 * each test that opens these screens.
 */
package com.telrotor.www.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.utils.UserUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

/**
 * The way into the Me screens from the app's start: MainActivity with the Me tab shown, and taps
 * that start a screen.
 */
public final class MeTab {
    /**
     * Index of the Me tab as passed to showTab.
     */
    static final int ME = 4;

    private MeTab() {
    }

    /**
     * Starts MainActivity against the server stand-in and shows the Me tab, on a fresh event bus;
     * for a logged-in user, once the tab shows the profile.
     */
    public static MainActivity open() {
        freshBus();
        TestServer.connect();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.showTab(ME);
        TextView name = main.findViewById(R.id.Username);
        // A user with no token is a guest, whose name label keeps the login prompt text, so the
        // wait below only applies when a token exists.
        boolean loggedIn = UserUtils.getUser(main).getToken() != null;
        TestServer.waitFor(() -> !loggedIn || !"立即登录".equals(name.getText().toString()));
        return main;
    }

    /**
     * Gives the app a fresh event bus, as a new start has. Under Robolectric activities are never
     * destroyed, so those of earlier tests would still take the events (WeChat's answer, an
     * uploaded avatar); tests that open the Me screens call this when they end, too.
     */
    public static void freshBus() {
        try {
            // Clearing EventBus's static defaultInstance makes the next EventBus.getDefault()
            // build a new bus with no subscribers.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A reflection failure is turned into a test failure rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Taps the view with the id and returns the intent of the activity it starts, or null. */
    public static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click queued, so an activity it starts is recorded before the
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so a later tap does not see this
        // one again.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the activity to start another one and returns that one's intent. */
    public static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        // A one-slot array holds the intent because the lambda cannot assign a local; the
        // condition both reads the queue and stores what it found.
        TestServer.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // setup creates, starts and resumes the activity, and passing the intent lets the
            // activity read its extras.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A picture of the QR code of the text, as a camera frame or a chosen picture shows it. */
    public static Bitmap qr(String text) {
        try {
            // The matrix is 300 by 300, and each cell is true for a dark module.
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    // One pixel per cell: black where the matrix is set, white elsewhere.
                    bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
    }
}
