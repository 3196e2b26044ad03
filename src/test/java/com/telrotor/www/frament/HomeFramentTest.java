/*
 * Checks the home tab of MainActivity against data fetched straight from the test server through
 * MainModel, so each expected value comes from the same API the screen calls. openHome builds
 * MainActivity, takes its first fragment as the home page and waits until the banner, banner
 * title, new-score list and course grid are filled. Tests then read the fragment's fields
 * directly. tapScore clicks a new-score row by its is_free flag, and the tests check which popup
 * or activity that tap produced.
 */
package com.telrotor.www.frament;

import static com.telrotor.www.TestServer.clickRow;
import static com.telrotor.www.TestServer.popup;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telrotor.www.MainActivity;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.model.MainModel;
import com.telrotor.www.sheet.SheetDetitleActivity;
import com.telrotor.www.widget.CustomPopup;
import com.telrotor.www.widget.NopayPopoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFramentTest {

    private static HomeFrament openHome() {
        TestServer.connect();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The fragment at index 0 is taken as the home tab; the cast fails if another fragment is
        // listed first.
        HomeFrament home = (HomeFrament) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> home.banner.getRealCount() > 0 && home.TxtBannerTitle.getText().length() > 0
                && home.NewRckView.getAdapter().getItemCount() > 0 && home.SheeRckview.getAdapter().getItemCount() > 0);
        return home;
    }

    private static void tapScore(HomeFrament home, String isFree) {
        List<MainListBean> scores = ((com.telrotor.www.adapter.MianNewQPAdapter) home.NewRckView.getAdapter()).getData();
        // Rows are searched in adapter order, so the first matching row is the one tapped; when
        // none match, the test fails instead of passing silently.
        for (int i = 0; i < scores.size(); i++) {
            if (scores.get(i).getIs_free().equals(isFree)) {
                clickRow(home.NewRckView, i);
                return;
            }
        }
        throw new AssertionError("no score with is_free " + isFree);
    }

    @Test
    public void homeShowsServerContentWithLoadMoreAndRefresh() {
        ModelBean user = TestServer.loginByPhone("13913000001");
        MainModel model = TestServer.connect();
        HomeFrament home = openHome();

        // The banner title must equal the name of the first item of page 1 with page size 1,
        // fetched with the logged-in user's token.
        ConBean newest = model.getOneData("1", "1", user.getToken()).blockingFirst();
        assertEquals(newest.getName(), home.TxtBannerTitle.getText().toString());
        assertEquals(model.getBannerList("mobile").blockingFirst().getResults().size(), home.banner.getRealCount());
        // The new-score list shows exactly one page of 8.
        assertEquals(model.getNewListData("1", "8", user.getToken()).blockingFirst().getResults().size(),
                home.NewRckView.getAdapter().getItemCount());
        // More courses than one page of 10: the grid's last row asks for the next page.
        int courses = model.getQPListData("1", "100", user.getToken()).blockingFirst().getResults().size();
        assertTrue(courses > 10);
        // Waiting for the full count shows that the grid kept loading pages until the server had
        // no more.
        waitFor(() -> home.SheeRckview.getAdapter().getItemCount() == courses);

        // autoRefresh starts a pull-to-refresh as if the user had pulled, and the old rows stay in
        // place while it reloads.
        home.refreshLayout.autoRefresh();
        TestServer.row(home.SheeRckview, 0).performClick(); // still shown while the refresh loads
        // The tapped first row must carry the id of the first course on page 1, so the row still
        // maps to its own data during the reload.
        assertEquals(model.getQPListData("1", "10", user.getToken()).blockingFirst().getResults().get(0).getId(),
                shadowOf(home.getActivity()).getNextStartedActivity().getStringExtra("id"));
        // After the refresh the grid is back to the full course count, not left at a single page.
        waitFor(() -> !home.refreshLayout.isRefreshing() && home.SheeRckview.getAdapter().getItemCount() == courses);
    }

    @Test
    public void scoreTapsFollowLoginAndMembership() {
        HomeFrament guest = openHome();
        // A guest tapping a free score gets the login popup, and no screen opens.
        tapScore(guest, "true");
        assertNotNull(popup(guest.getActivity(), CustomPopup.class));
        assertNull(shadowOf(guest.getActivity()).getNextStartedActivity());

        TestServer.loginByPhone("13913000002");
        // A new home page is opened after the login, so the tab is built for the logged-in user.
        HomeFrament home = openHome();
        // For this user a non-free score shows the pay popup, while a free one opens the score
        // detail.
        tapScore(home, "false");
        assertNotNull(popup(home.getActivity(), NopayPopoView.class));
        assertNull(shadowOf(home.getActivity()).getNextStartedActivity());
        tapScore(home, "true");
        assertEquals(SheetDetitleActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
