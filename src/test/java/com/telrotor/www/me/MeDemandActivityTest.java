/*
 * Files two score requests for one user, sets one to processing and replies to the other on the
 * server, then checks how the request screen's four tabs split them. Tab 0 must be empty, tabs 1
 * and 2 must hold one request each, and tab 3 must hold both, newest first. The processed row's
 * button opens a detail screen showing the reply, its date, the composer and the instrument. That
 * button must still point at the replied request during a refresh. list reads a tab's RecyclerView
 * once its fragment exists, and name reads a row's title text.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.clickItem;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.DemandBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.SelectBean;
import com.telrotor.www.frament.DemandFrament;
import com.telrotor.www.mvp.model.MainModel;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeDemandActivityTest {
    @Test
    public void listsRequestsByStatusAndShowsTheReply() {
        ModelBean user = TestServer.loginByPhone("13911000014");
        MainModel model = TestServer.connect();
        SelectBean piano = new SelectBean();
        piano.setId("1");
        // Each getDataList call here adds one request under category 1, as the list of two fetched
        // next shows; only the second fills the two extra text fields.
        model.getDataList("梁祝", "", piano, "", user.getToken()).blockingFirst();
        model.getDataList("卡农", "帕赫贝尔", piano, "D", user.getToken()).blockingFirst();
        // The list comes back newest first, so index 0 is the second request and index 1 the
        // first; the status change and the reply below depend on that order.
        List<DemandBean> mine = model.getDemandListData(user.getToken(), "", "1", "10").blockingFirst().getResults();
        TestServer.SERVER.setScoreRequestStatus(mine.get(1).getId(), "processing");
        // After the reply, that request is counted on the processed tab, and with the other set to
        // processing the unprocessed tab ends up empty.
        TestServer.SERVER.replyScoreRequest(mine.get(0).getId(), "已完成，请在曲谱库查看");

        MeDemandActivity activity = Robolectric.setupActivity(MeDemandActivity.class);
        // Tabs 0 to 3 are unprocessed, processing, processed and all; each list call waits until
        // that page's fragment has been given a view.
        RecyclerView unprocessed = list(activity, 0), processing = list(activity, 1), processed = list(activity, 2), all = list(activity, 3);
        waitFor(() -> all.getAdapter().getItemCount() == 2 && processed.getAdapter().getItemCount() == 1 && processing.getAdapter().getItemCount() == 1);
        assertEquals(0, unprocessed.getAdapter().getItemCount());
        assertEquals("梁祝", name(processing, 0));
        assertEquals("卡农", name(processed, 0));
        // The processed row shows the button that is clicked below to open the reply.
        assertEquals(View.VISIBLE, TestServer.row(processed, 0).findViewById(R.id.Btn_type3).getVisibility());
        assertEquals("卡农", name(all, 0));
        assertEquals("梁祝", name(all, 1));

        clickItem(processed, 0, R.id.Btn_type3);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The started intent is built into a real activity so the detail screen's own load of the
        // request can be checked.
        DemandDetitleActivity detail = Robolectric.buildActivity(DemandDetitleActivity.class, intent).setup().get();
        waitFor(() -> detail.TxtData.getText().length() > 0);
        assertEquals("已完成，请在曲谱库查看", detail.TxtData.getText().toString());
        // The expected reply date is today's date in UTC, so this check needs the server to stamp
        // the reply in UTC on the same day.
        assertEquals("回复时间：" + LocalDate.now(ZoneOffset.UTC), detail.TxtTime.getText().toString());
        assertEquals("帕赫贝尔", detail.TxtMusicUserName.getText().toString());
        // The instrument label is the name of category 1, the id set on the SelectBean used for
        // both requests.
        assertEquals("钢琴", detail.txtdata.getText().toString());

        // A row still shown while a pull-to-refresh loads opens its own request.
        ((SmartRefreshLayout) MeLists.page(activity.viewpager2, 2).getView().findViewById(R.id.refreshLayout)).autoRefresh();
        clickItem(processed, 0, R.id.Btn_type3);
        assertEquals(mine.get(0).getId(), shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }

    private static RecyclerView list(MeDemandActivity activity, int tab) {
        DemandFrament page = (DemandFrament) MeLists.page(activity.viewpager2, tab);
        // The pager attaches its fragments through queued fragment work, so the fragment may not
        // have a view yet when this helper is first called.
        waitFor(() -> page.getView() != null);
        return page.getView().findViewById(R.id.mian_Recyclerview);
    }

    private static String name(RecyclerView list, int position) {
        // Reads the TxtName label of the row at position, as the list currently binds it.
        return ((TextView) TestServer.row(list, position).findViewById(R.id.TxtName)).getText().toString();
    }
}
