/*
 * Tests the practice tab, the third tab of MainActivity. The banner loads three items. The first
 * opens SoloMenberActivity for a logged-in user and a login prompt for a guest, and the second
 * starts nothing. The search entry opens SeachActivity, tab 2 is the records page, and
 * TunerActivity is declared and builds. openPracticeTab finds the SparringFrament among the
 * activity's fragments after idling, and clickBanner drives the banner's inner ViewPager2
 * directly. The public openPracticeTab(Class) and names serve the child tab tests.
 */
package com.telrotor.www.sparring;

import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.LikeListBean;
import com.telrotor.www.bean.NowDataBean;
import com.telrotor.www.bean.ZJListBean;
import com.telrotor.www.frament.Sparring4Frament;
import com.telrotor.www.login.LoginActivity;
import com.telrotor.www.me.SoloMenberActivity;
import com.telrotor.www.seach.SeachActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The practice tab (MainActivity's third tab): its banner, search entry and child tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class SparringFramentTest {

    @Test
    public void bannerSvipEntryOpensSoloMemberAndSearchOpensSearch() {
        TestServer.loginByPhone("13910000011");
        SparringFrament tab = openPracticeTab();
        // The banner loads from the server, so the test waits for its three real items before
        // tapping.
        waitFor(() -> tab.baner.getRealCount() == 3);

        clickBanner(tab, 1);
        // The second banner item starts no activity.
        assertNull(shadowOf(tab.getActivity()).getNextStartedActivity());
        clickBanner(tab, 0);
        assertEquals(SoloMenberActivity.class.getName(), shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());

        tab.getView().findViewById(R.id.LLseach).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debouncer take later clicks
        assertEquals(SeachActivity.class.getName(), shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestTappingBannerGetsLoginPrompt() {
        TestServer.connect();
        SparringFrament tab = openPracticeTab();
        waitFor(() -> tab.baner.getRealCount() == 3);

        clickBanner(tab, 0);
        // The guest's tap puts up a prompt. Its TxtBtn, looked up through the activity, starts
        // LoginActivity.
        tab.getActivity().findViewById(R.id.TxtBtn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A guest who logs in while the tab stays made opens the banner's page. */
    @Test
    public void bannerTapAfterLoggingInOpensSoloMember() {
        TestServer.connect();
        SparringFrament tab = openPracticeTab();
        waitFor(() -> tab.baner.getRealCount() == 3);

        // The login happens after the tab is made, and the tab is not rebuilt, so the tap must see
        // the new login.
        TestServer.loginByPhone("13910000015");
        clickBanner(tab, 0);
        assertEquals(SoloMenberActivity.class.getName(), shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordsTabOpens() {
        TestServer.loginByPhone("13910000012");
        SparringFrament tab = openPracticeTab();

        // Tapping the title at index 2 switches the pager, and idling lets the child fragment
        // resume.
        tab.tabs.getTitleView(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tab.viewpager.getCurrentItem());
        assertEquals("陪练记录", tab.tabs.getTitleView(2).getText().toString());
        // If Sparring4Frament was never added, child throws with the list of fragments that were
        // added.
        assertTrue(child(tab, Sparring4Frament.class).isResumed());
    }

    @Test
    public void tunerScreenOpens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TunerActivity.class);
        // A non-null result from resolveActivity shows that TunerActivity is declared in the
        // manifest.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        TunerActivity tuner = Robolectric.buildActivity(TunerActivity.class, intent).setup().get();
        // One child in the content frame shows that the screen's layout was set.
        assertEquals(1, ((ViewGroup) tuner.findViewById(android.R.id.content)).getChildCount());
    }

    /** Taps the banner item at the real position. */
    private static void clickBanner(SparringFrament tab, int position) {
        // The code maps real position p to pager item p + 1, so real item 0 is pager item 1.
        // Passing false skips the scroll animation.
        tab.baner.setCurrentItem(position + 1, false);
        // ViewPager2 keeps its pages in a RecyclerView, which is its first child.
        RecyclerView pages = (RecyclerView) tab.baner.getViewPager2().getChildAt(0);
        // The 1080 by 360 measure and layout pass makes the RecyclerView bind the current page, so
        // findViewHolderForAdapterPosition finds a holder rather than null.
        tab.baner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
        tab.baner.layout(0, 0, 1080, 360);
        pages.findViewHolderForAdapterPosition(tab.baner.getCurrentItem()).itemView.performClick();
        // Idling runs the click's posted work before the caller checks the started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts MainActivity as login leaves it, opens the practice tab and returns its child tab of
     * the given class.
     */
    public static <T extends Fragment> T openPracticeTab(Class<T> child) {
        return child(openPracticeTab(), child);
    }

    private static <T extends Fragment> T child(SparringFrament tab, Class<T> child) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (child.isInstance(f)) {
                return child.cast(f);
            }
        }
        throw new AssertionError(child.getSimpleName() + " not added; children: " + tab.getChildFragmentManager().getFragments());
    }

    static SparringFrament openPracticeTab() {
        // setupActivity builds the activity through resume with whatever login state the test set
        // beforehand.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.showTab(2);
        // Idling lets the tab switch finish so SparringFrament shows among the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SparringFrament) {
                return (SparringFrament) f;
            }
        }
        throw new AssertionError("practice tab not shown");
    }

    /** The score names a list of recent or liked scores shows, comma-joined. */
    public static String names(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Rows are either ZJListBean or LikeListBean. Anything else fails the cast to
            // LikeListBean.
            NowDataBean score = item instanceof ZJListBean ? ((ZJListBean) item).getScore() : ((LikeListBean) item).getScore();
            // A comma is added before every name but the first, so two rows give 小星星,欢乐颂.
            out.append(out.length() == 0 ? "" : ",").append(score.getMusic_name());
        }
        return out.toString();
    }
}
