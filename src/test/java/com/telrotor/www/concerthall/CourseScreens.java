/*
 * Shared navigation for the course tests. mainOnCourses logs a phone in and builds MainActivity on
 * tab 3, and coursesTab finds the ConcertHallFrament and waits for its courses and category
 * buttons. openPianoCourse chains these with clickRow and follow to reach a loaded
 * CourseDetileActivity. follow turns the next start recorded on a screen into a set-up activity of
 * the expected class, so each step through the app goes one start at a time.
 */
package com.telrotor.www.concerthall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.frament.CourseDetitleFrament3;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The way into the course screens from the app's start, shared by the course tests: the courses
 * tab of MainActivity after login, a course's lessons, and the screen a tap starts.
 */
public final class CourseScreens {
    private CourseScreens() {
    }

    /** Logs the phone's user in and opens MainActivity on its courses tab (tab 3). */
    public static ActivityController<MainActivity> mainOnCourses(String phone) {
        TestServer.loginByPhone(phone);
        // The controller is returned so callers can still drive the lifecycle; setup has run
        // create through resume before the tab is switched.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().showTab(3);
        return main;
    }

    /** The courses tab of the activity, once its first page of courses has arrived. */
    public static ConcertHallFrament coursesTab(MainActivity activity) {
        // The first ConcertHallFrament found is used; if there is none, the test fails with an
        // AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConcertHallFrament) {
                ConcertHallFrament tab = (ConcertHallFrament) f;
                // Both lists come from the server, so the tab is returned only once at least one
                // course row and one category button exist.
                TestServer.waitFor(() -> tab.mian_Recyclerview.getAdapter().getItemCount() > 0 && tab.scoreRg.getChildCount() > 0);
                return tab;
            }
        }
        throw new AssertionError("no courses tab");
    }

    /**
     * Logs the phone's user in and opens 钢琴入门十课 (course 1: four lessons, the first two free)
     * from the courses tab, once its teacher, detail and lessons have arrived.
     */
    public static CourseDetileActivity openPianoCourse(String phone) {
        MainActivity main = mainOnCourses(phone).get();
        RecyclerView courses = coursesTab(main).getView().findViewById(R.id.mian_Recyclerview);
        // Position 1 of the first page is the course the tests expect to be course 1.
        TestServer.clickRow(courses, 1);
        CourseDetileActivity detail = follow(main, CourseDetileActivity.class).get();
        TestServer.waitFor(() -> ReflectionHelpers.getField(detail, "NewBean") != null && "立即报名".equals(detail.Btngo.getText().toString())
                && lessons(detail).getAdapter().getItemCount() == 4);
        return detail;
    }

    /** The lesson list of a course detail screen (its first tab). */
    public static RecyclerView lessons(CourseDetileActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            // Fragments whose view has not been created yet are skipped, since findViewById needs
            // the view.
            if (f instanceof CourseDetitleFrament3 && f.getView() != null) {
                return f.getView().findViewById(R.id.mian_Recyclerview);
            }
        }
        throw new AssertionError("no lesson list");
    }

    /**
     * Lays the list out so all its rows are bound, and waits until the requests that starts (the
     * adapter asks for the next page when the last row is bound) are answered.
     */
    public static void showAll(RecyclerView list) {
        TestServer.layOut(list);
        // Any showing dialog counts as a request still in flight, so the wait ends only when every
        // shown dialog is dismissed, and fails after ten seconds otherwise.
        TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** The names of the courses a list shows, in order. */
    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The list's adapter must be a BaseQuickAdapter holding ConBean items; any other item type
        // throws ClassCastException.
        for (Object c : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((ConBean) c).getName());
        }
        return names;
    }

    /** The activity that from started next, which must be of the given class, set up with its intent. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the start it returns, so repeated calls follow successive
        // starts; if nothing was started, it returns null and the next line throws
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the new activity through create, start and resume with that intent, as a real
        // launch would.
        return Robolectric.buildActivity(type, intent).setup();
    }
}
