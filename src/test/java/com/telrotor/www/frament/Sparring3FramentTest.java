/*
 * Tests the liked list on the practice tab together with the love list reached from the Me tab,
 * both against the test server. A like toggled on a score's detail screen must appear in and then
 * vanish from both lists, which were opened before the change. The list's own like control must
 * unlike a score on the server as well as on screen. The helpers come from SparringFramentTest and
 * Sparring2FramentTest.
 */
package com.telrotor.www.frament;

import static com.telrotor.www.TestServer.clickItem;
import static com.telrotor.www.TestServer.waitFor;
import static com.telrotor.www.sparring.SparringFramentTest.names;
import static com.telrotor.www.sparring.SparringFramentTest.openPracticeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.juzhe.www.common.https.MianListEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.me.MeLoveListActivity;
import com.telrotor.www.sheet.SheetDetitleActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Sparring3FramentTest {

    @Test
    public void likedScoreShowsHereAndInLoveListUntilUnliked() {
        TestServer.loginByPhone("13910000021");
        Sparring3Frament liked = openPracticeTab(Sparring3Frament.class);
        MeLoveListActivity loveScreen = Sparring2FramentTest.openFromMeTab(liked, R.id.LLLove, MeLoveListActivity.class);
        RecyclerView loveList = loveScreen.findViewById(R.id.mian_Recyclerview);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SheetDetitleActivity.class).putExtra("score_id", "2");
        SheetDetitleActivity detail = Robolectric.buildActivity(SheetDetitleActivity.class, intent).setup().get();
        TextView love = detail.findViewById(R.id.TxtLove);
        // 喜欢 plus a space marks score 2 as not yet liked.
        waitFor(() -> love.getText().toString().startsWith("喜欢 "));
        love.performClick();
        waitFor(() -> love.getText().toString().startsWith("已喜欢"));
        // Both lists were opened before the like, yet both pick it up.
        waitFor(() -> names(liked.mian_Recyclerview).equals("欢乐颂") && names(loveList).equals("欢乐颂"));
        ((SmartRefreshLayout) loveScreen.findViewById(R.id.refreshLayout)).autoRefresh(); // the row stays shown, and tappable, while it loads
        TestServer.row(loveList, 0).performClick();
        // The tapped row opens score 2's detail.
        assertEquals("2", shadowOf(loveScreen).getNextStartedActivity().getStringExtra("score_id"));

        love.performClick();
        // Unliking on the detail empties both lists.
        waitFor(() -> names(liked.mian_Recyclerview).isEmpty() && names(loveList).isEmpty());
    }

    @Test
    public void unlikingWithTheListStarRemovesTheScore() {
        ModelBean user = TestServer.loginByPhone("13910000022");
        // Score 5 is liked straight through the API, before the tab opens.
        TestServer.connect().IsLike(user.getToken(), "5").blockingFirst();
        Sparring3Frament liked = openPracticeTab(Sparring3Frament.class);
        waitFor(() -> names(liked.mian_Recyclerview).equals("卡农"));

        EventBus.getDefault().post(new MianListEventBus("true")); // a like elsewhere reloads the list
        clickItem(liked.mian_Recyclerview, 0, R.id.LLType);
        waitFor(() -> names(liked.mian_Recyclerview).isEmpty());
        // Page 1 of size 10 of the server's like list is empty, so the unlike reached the server
        // and not only the view.
        assertTrue(TestServer.connect().getLikeListData(user.getToken(), "1", "10").blockingFirst().getResults().isEmpty());
    }
}
