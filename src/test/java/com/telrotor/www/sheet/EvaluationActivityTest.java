/*
 * Exercises a score's comment list and its reply thread against the test server. The first test
 * checks the default order and the order switch behind TxtNew. It then posts a reply through the
 * bottom input, toggles a like on and off, and opens the thread. The second test checks that an
 * empty reply is refused and that a typed but dismissed reply is never posted, reading reply_count
 * straight from the server. The third test seeds eleven comments so that a second page exists.
 * Rows are found by their text, not by position, because the order changes between loads. The
 * static helpers are also used by ReportEvaActivityTest.
 */
package com.telrotor.www.sheet;

import static com.telrotor.www.TestServer.clickItem;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.popup;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.adapter.EvaAdapter;
import com.telrotor.www.bean.EvaBean;
import com.telrotor.www.widget.CustomEditTextBottomPopup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A score's comments (seeded on score 1: comment 1 with 5 likes and a reply, comment 2 with
 * 1 like and none), as the score detail opens them with its "score_id".
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationActivityTest {
    /**
     * The contents of the two seeded comments on score 1, used as the keys for finding their rows.
     */
    private static final String FIRST = "很适合初学者，谱子很清楚。", SECOND = "第二小节的指法能标一下吗？";

    @Test
    public void readsHotAndNewRepliesLikesAndOpensTheReplyThread() {
        TestServer.loginByPhone("13908000001");
        EvaluationActivity activity = open(EvaluationActivity.class, new Intent().putExtra("score_id", "1"));
        RecyclerView list = activity.mian_Recyclerview;
        waitFor(() -> rowOf(list, SECOND) >= 0);
        // In the default order, comment 1 sits above comment 2.
        assertTrue(rowOf(list, FIRST) < rowOf(list, SECOND));
        activity.TxtNew.performClick();
        waitFor(() -> rowOf(list, SECOND) < rowOf(list, FIRST));

        // TxtHatme on a comment with no replies opens the reply input. After the reply is sent,
        // the same view reads 查看1条回复>.
        clickItem(list, rowOf(list, SECOND), R.id.TxtHatme);
        ((EditText) activity.findViewById(R.id.EdtContent)).setText("左手第三指");
        activity.findViewById(R.id.TxtBtn).performClick();
        waitFor(() -> "查看1条回复>".equals(text(list, SECOND, R.id.TxtHatme)));

        // LLRvaZan toggles the like. The first tap raises the count from 1 to 2 and checks CkZan,
        // and the second tap brings it back to 1 and clears the box.
        clickItem(list, rowOf(list, SECOND), R.id.LLRvaZan);
        waitFor(() -> "2".equals(text(list, SECOND, R.id.EvaZanNumber)));
        assertTrue(((CheckBox) row(list, SECOND).findViewById(R.id.CkZan)).isChecked());
        clickItem(list, rowOf(list, SECOND), R.id.LLRvaZan);
        waitFor(() -> "1".equals(text(list, SECOND, R.id.EvaZanNumber)));
        assertFalse(((CheckBox) row(list, SECOND).findViewById(R.id.CkZan)).isChecked());

        activity.refreshLayout.autoRefresh(); // the rows stay shown, and tappable, while it loads
        // Now that the comment has a reply, the same view starts Evaluation2Activity instead of
        // opening the input. The thread holds exactly the one reply posted above.
        clickItem(list, rowOf(list, SECOND), R.id.TxtHatme);
        Intent thread = shadowOf(activity).getNextStartedActivity();
        assertEquals(Evaluation2Activity.class.getName(), thread.getComponent().getClassName());
        Evaluation2Activity replies = open(Evaluation2Activity.class, thread);
        waitFor(() -> rowOf(replies.mian_Recyclerview, "左手第三指") == 0);
        assertEquals(1, replies.mian_Recyclerview.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyReplyIsRefusedAndCountsNothing() {
        String token = TestServer.loginByPhone("13908000002").getToken(), content = "空回复试试";
        // The comment is posted straight through the API with this user's token, so score 2 has a
        // comment with zero replies to act on.
        TestServer.connect().PutEva(token, "2", "score", content, "").blockingFirst();
        EvaluationActivity activity = open(EvaluationActivity.class, new Intent().putExtra("score_id", "2"));
        RecyclerView list = activity.mian_Recyclerview;
        waitFor(() -> rowOf(list, content) >= 0);

        // LLRvaHF opens the reply input. Sending with the box left empty gives the toast and
        // leaves the server's reply_count at 0.
        clickItem(list, rowOf(list, content), R.id.LLRvaHF);
        activity.findViewById(R.id.TxtBtn).performClick();
        waitFor(() -> "评论内容不能为空".equals(latestToast()));
        String id = ((EvaAdapter) list.getAdapter()).getData().get(rowOf(list, content)).getId();
        assertEquals("0", TestServer.connect().getEvaDetitle(id, token).blockingFirst().getReply_count());

        // A reply typed but closed without Send is not posted.
        clickItem(list, rowOf(list, content), R.id.LLRvaHF);
        ((EditText) activity.findViewById(R.id.EdtContent)).setText("不发了");
        // Dismissing the popup directly stands in for closing it without pressing Send.
        popup(activity, CustomEditTextBottomPopup.class).dismiss();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", TestServer.connect().getEvaDetitle(id, token).blockingFirst().getReply_count());
    }

    @Test
    public void theNextPageIsAppendedAtTheEndAndItsRowsActOnTheirOwnComment() {
        String token = TestServer.loginByPhone("13908000007").getToken();
        // Eleven comments on score 4 make the first load end before 第1条, which was posted first.
        // So 第2条 shows at first and 第1条 does not.
        for (int i = 1; i <= 11; i++) {
            TestServer.connect().PutEva(token, "4", "score", "第" + i + "条", "").blockingFirst();
        }
        EvaluationActivity activity = open(EvaluationActivity.class, new Intent().putExtra("score_id", "4"));
        RecyclerView list = activity.mian_Recyclerview;
        waitFor(() -> rowOf(list, "第2条") >= 0);
        assertEquals(-1, rowOf(list, "第1条"));
        // Building the view of the 第2条 row, the last one loaded, is the step after which the next
        // page is awaited.
        row(list, "第2条");
        waitFor(() -> rowOf(list, "第1条") >= 0);

        String id = ((EvaAdapter) list.getAdapter()).getData().get(rowOf(list, "第1条")).getId();
        clickItem(list, rowOf(list, "第1条"), R.id.LLRvaZan);
        // The like is checked on the server against the appended row's own id. This shows that the
        // row acts on 第1条 and not on some other comment at that position.
        waitFor(() -> "true".equals(TestServer.connect().getEvaDetitle(id, token).blockingFirst().getIs_thumbuped()));
    }

    static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns the index of the first row whose content equals the text, or -1 if there is none.
     * The index follows the adapter's data, not what is laid out on screen.
     */
    static int rowOf(RecyclerView list, String content) {
        List<EvaBean> data = ((EvaAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (content.equals(data.get(i).getContent())) {
                return i;
            }
        }
        return -1;
    }

    static View row(RecyclerView list, String content) {
        return TestServer.row(list, rowOf(list, content));
    }

    static String text(RecyclerView list, String content, int id) {
        // Returns null while the row is absent, so a waitFor condition that compares with equals
        // keeps waiting instead of throwing.
        return rowOf(list, content) < 0 ? null : ((TextView) row(list, content).findViewById(id)).getText().toString();
    }
}
