/*
 * Checks that the feedback list's three tabs split entries by whether they have a reply. Tab 0 is
 * pending, tab 1 is handled and tab 2 is all, newest first. It also checks that a row tapped
 * during a refresh opens its own entry. list is shared with the edit and detail tests and returns
 * a tab's RecyclerView once that tab's fragment has a view.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.frament.HelpMainListFrament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpMainListActivityTest {
    @Test
    public void listsFeedbackByWhetherItIsHandled() {
        ModelBean user = TestServer.loginByPhone("13911000015");
        String replied = Feedback.give(user, "第一条反馈：曲谱加载很慢");
        // The reply moves the first feedback into the handled tab.
        TestServer.SERVER.replyFeedback(replied, "已优化加载速度");
        Feedback.give(user, "第二条反馈：节拍器声音太小");

        HelpMainListActivity activity = Robolectric.setupActivity(HelpMainListActivity.class);
        RecyclerView pending = list(activity, 0), handled = list(activity, 1), all = list(activity, 2);
        // The tabs load independently, so all three counts are waited on together before any row
        // is read.
        waitFor(() -> pending.getAdapter().getItemCount() == 1 && handled.getAdapter().getItemCount() == 1 && all.getAdapter().getItemCount() == 2);
        assertEquals("第二条反馈：节拍器声音太小", text(pending, 0, R.id.TxtName));
        // Pending rows show the edit button, and handled rows show the detail button.
        assertEquals(View.VISIBLE, TestServer.row(pending, 0).findViewById(R.id.Btn_type1).getVisibility());
        assertEquals("第一条反馈：曲谱加载很慢", text(handled, 0, R.id.TxtName));
        assertTrue(text(handled, 0, R.id.TxtMusic).startsWith("回复时间:"));
        assertEquals(View.VISIBLE, TestServer.row(handled, 0).findViewById(R.id.Btn_type3).getVisibility());
        assertEquals("第二条反馈：节拍器声音太小", text(all, 0, R.id.TxtName));
        assertEquals("第一条反馈：曲谱加载很慢", text(all, 1, R.id.TxtName));

        // A row still shown while a pull-to-refresh loads opens its own entry.
        ((SmartRefreshLayout) MeLists.page(activity.viewpager2, 1).getView().findViewById(R.id.refreshLayout)).autoRefresh();
        TestServer.row(handled, 0).findViewById(R.id.Btn_type3).performClick();
        // The started intent carries the replied entry's id, so the row opened its own entry even
        // while the list was reloading.
        assertEquals(replied, shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }

    static RecyclerView list(HelpMainListActivity activity, int tab) {
        HelpMainListFrament page = (HelpMainListFrament) MeLists.page(activity.viewpager2, tab);
        // The ViewPager2 page may not have created its view yet.
        waitFor(() -> page.getView() != null);
        return page.getView().findViewById(R.id.mian_Recyclerview);
    }

    /**
     * Reads the TextView with the given id in the row at position.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) TestServer.row(list, position).findViewById(id)).getText().toString();
    }
}
