/*
 * Drives the score page, page 0 of the scores tab, against the test server: category switching,
 * refresh, paging, likes, the guest login prompt and the VIP pay wall. rows reads the adapter's
 * MainListBean list, which holds the like and is_free flags, while scoreNames reads the titles
 * shown. A like changed on SheetDetitleActivity is checked against the list page that is still
 * open. paidScoreNeedsVip keeps its ActivityController so it can pause and resume the same
 * activity after the membership changes.
 */
package com.telrotor.www.frament;

import static com.telrotor.www.TestServer.clickItem;
import static com.telrotor.www.TestServer.clickRow;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.popup;
import static com.telrotor.www.TestServer.waitFor;
import static com.telrotor.www.sheetmusic.ScoreTabs.scoreNames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.adapter.MainListAdapter;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.sheet.SheetDetitleActivity;
import com.telrotor.www.sheetmusic.ScoreTabs;
import com.telrotor.www.widget.CustomPopup;
import com.telrotor.www.widget.NopayPopoView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MianMisicFramentTest {

    private static List<MainListBean> rows(MianMisicFrament page) {
        // The cast fails if the page uses an adapter other than MainListAdapter.
        return ((MainListAdapter) page.mian_Recyclerview.getAdapter()).getData();
    }

    /** The piano scores of each category, refreshed and paged to the end. */
    @Test
    public void browsesScoresByCategoryWithRefreshAndLoadMore() {
        ScoreTabs.pianoUser("13909000001");
        MianMisicFrament page = ScoreTabs.page(ScoreTabs.openScoresTab().get(), 0);
        // Four category buttons and one score in the first category mean the first load has
        // finished.
        waitFor(() -> page.scoreRg.getChildCount() == 4 && rows(page).size() == 1);
        assertEquals("古典名曲", ((TextView) page.scoreRg.getChildAt(1)).getText().toString());
        assertEquals(List.of("小星星"), scoreNames(page.mian_Recyclerview));

        // Button 1 is the second category, 古典名曲, which holds three scores.
        page.scoreRg.getChildAt(1).performClick();
        waitFor(() -> rows(page).size() == 3);
        assertEquals(List.of("致爱丽丝", "欢乐颂", "小星星"), scoreNames(page.mian_Recyclerview));

        page.refreshLayout.autoRefresh();
        waitFor(() -> !page.refreshLayout.isRefreshing());
        // The refresh keeps both the chosen category and its row order.
        assertEquals(List.of("致爱丽丝", "欢乐颂", "小星星"), scoreNames(page.mian_Recyclerview));

        // A short page is the last one: binding its last row asks for no page 2.
        clickItem(page.mian_Recyclerview, 2, R.id.TxtName);
        assertNotEquals("Invalid page.", latestToast());
        // The list still holds the same three rows, so nothing was appended.
        assertEquals(List.of("致爱丽丝", "欢乐颂", "小星星"), scoreNames(page.mian_Recyclerview));
    }

    /** Like a score on the list, open it, unlike it on the detail: the list shows it. */
    @Test
    public void likeOnListShowsOnDetailAndUnlikeOnDetailShowsOnList() {
        ScoreTabs.pianoUser("13909000002");
        MainActivity main = ScoreTabs.openScoresTab().get();
        MianMisicFrament page = ScoreTabs.page(main, 0);
        waitFor(() -> rows(page).size() == 1);
        // Likes are string flags, "false" or "true", kept in the row's bean.
        assertEquals("false", rows(page).get(0).getScore_liked());

        clickItem(page.mian_Recyclerview, 0, R.id.LLType);
        // The LLType view is the row's like control; the bean becomes "true" once the server has
        // answered.
        waitFor(() -> "true".equals(rows(page).get(0).getScore_liked()));

        clickRow(page.mian_Recyclerview, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SheetDetitleActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen receives the score's id as score_id, here score 1.
        assertEquals("1", intent.getStringExtra("score_id"));
        SheetDetitleActivity detail = Robolectric.buildActivity(SheetDetitleActivity.class, intent).setup().get();
        TextView love = detail.findViewById(R.id.TxtLove);
        // The detail's love label begins with 已喜欢 for a liked score and with 喜欢 plus a space
        // otherwise.
        waitFor(() -> love.getText().toString().startsWith("已喜欢"));

        love.performClick();
        waitFor(() -> love.getText().toString().startsWith("喜欢 "));
        // The list page, still alive behind the detail, updates its bean without being reopened.
        waitFor(() -> "false".equals(rows(page).get(0).getScore_liked()));
    }

    /** A guest is asked to log in before opening or liking a score. */
    @Test
    public void guestGetsLoginPrompt() {
        MainActivity main = ScoreTabs.openScoresTab().get();
        MianMisicFrament page = ScoreTabs.page(main, 0);
        waitFor(() -> rows(page).size() == 1);

        clickRow(page.mian_Recyclerview, 0);
        assertNotNull(popup(main, CustomPopup.class));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A paid score opens only for VIP: before the plan is paid the pay wall shows. */
    @Test
    public void paidScoreNeedsVip() {
        ModelBean user = ScoreTabs.pianoUser("13909000003");
        ActivityController<MainActivity> main = ScoreTabs.openScoresTab();
        MianMisicFrament page = ScoreTabs.page(main.get(), 0);
        waitFor(() -> page.scoreRg.getChildCount() == 4 && rows(page).size() == 1);
        page.scoreRg.getChildAt(1).performClick();
        waitFor(() -> rows(page).size() == 3);
        // Row 0 of the second category is a paid score.
        assertEquals("false", rows(page).get(0).getIs_free());

        clickRow(page.mian_Recyclerview, 0);
        assertNotNull(popup(main.get(), NopayPopoView.class));
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        ScoreTabs.makeVip(user);
        // After the user becomes VIP, the same activity goes through pause and resume before the
        // tap is tried again.
        main.pause().resume();
        clickRow(page.mian_Recyclerview, 0);
        // The same row now opens score 3.
        assertEquals("3", shadowOf(main.get()).getNextStartedActivity().getStringExtra("score_id"));
    }
}
