/*
 * Shared helpers that the screen tests use to reach the StubServer and to drive Robolectric's
 * paused main looper. connect hands SERVER's URL to MainModel, and loginByPhone builds on it to
 * store a signed-in user. The click and popup helpers idle the main looper after acting, so work
 * posted to it has run before the caller asserts. waitFor bridges to Rx results that arrive from
 * other threads: it idles the looper, retries the condition and sleeps until the condition holds.
 */
package com.telrotor.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.model.MainModel;
import com.telrotor.www.utils.UserUtils;

import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The server stand-in the app talks to in tests, and the waits that Rx results coming back from
 * another thread need under Robolectric's paused main looper.
 */
public final class TestServer {
    /**
     * Started once when the class initialises and shared by every test in the run, so whatever the
     * server holds from one test is still there in the next.
     */
    public static final StubServer SERVER = StubServer.start(0);

    /**
     * Points the app's MainModel at the server stand-in; call before a screen makes requests.
     * Also lets ButterKnife take clicks again if an earlier test ended right after one.
     */
    public static MainModel connect() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return MainModel.getInstance(RuntimeEnvironment.getApplication(), SERVER.url());
    }

    /**
     * Logs a new user in with the phone and SMS code through MainModel, stores it as LoginActivity
     * does, and returns it.
     */
    public static ModelBean loginByPhone(String phone) {
        // blockingFirst waits on the test thread for the answer, so the code has been requested
        // before SERVER.smsCode is read on the next line; these direct model calls need no looper
        // idling.
        connect().getcode(phone).blockingFirst();
        ModelBean user = connect().getPhoneUserData("qq", phone, "device-1", SERVER.smsCode(phone), "brand", "15", "1").blockingFirst();
        // Saving the token with the "jwt " prefix lets tests read it back through
        // UserUtils.getUser(...).getToken() and pass it straight to MainModel calls, as
        // CourseDetileActivityTest does with getFavListData.
        user.setToken("jwt " + user.getToken());
        UserUtils.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds. A condition that
     * throws (a view or record not there yet) counts as not holding yet.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is checked only after a failed attempt, so the condition always gets at
        // least one try after an idle, even when the wait starts late.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first runs the main-thread callbacks that background Rx work has posted since
            // the last round, so the condition sees their effect.
            shadowOf(Looper.getMainLooper()).idle();
            // Reset every round, so the AssertionError carries only the exception from the final
            // attempt, or none if that attempt simply returned false.
            RuntimeException last = null;
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                last = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time", last);
            }
            try {
                // The sleep gives background threads time to answer; at 20 ms a round, a
                // ten-second wait is at most about 500 rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The text of the latest toast, whether shown by Toast.makeText or by utilcode's ToastUtils.
     */
    public static String latestToast() {
        // Null when no toast has been shown.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        // The shadow records the text of a Toast.makeText toast; a toast built on a custom view
        // leaves it empty, so the text is then read from that view's android.R.id.message
        // TextView.
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) {
            return text;
        }
        View view = ShadowToast.getLatestToast().getView();
        // If the custom view has no android.R.id.message child, this throws NullPointerException,
        // which waitFor counts as not holding yet.
        return view == null ? null : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Clicks the child view with the given id in the row at position of a list.
     */
    public static void clickItem(RecyclerView list, int position, int childId) {
        // The idle afterwards runs whatever the click posted to the main looper before the caller
        // asserts.
        row(list, position).findViewById(childId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the row at position of a list itself (its item click).
     */
    public static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position of a list, the list laid out first so its rows are bound. */
    public static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition finds only bound rows and returns null for any other
        // position, so .itemView would throw without this layout pass.
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Measures and lays the list out on a 1080x4000 screen, which binds all its rows. */
    public static void layOut(RecyclerView list) {
        // Exact specs give the list a fixed 1080 by 4000 pixel viewport whatever the test display
        // is, so a short list binds every row; rows below 4000 px stay unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The popup of the class shown over the activity (the topmost one), or null. */
    public static <T extends View> T popup(Activity activity, Class<T> type) {
        // Idling first lets a popup added by a posted call reach the content view before it is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Walking from the last child backwards returns the most recently added match, which is
        // drawn on top.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }
}
