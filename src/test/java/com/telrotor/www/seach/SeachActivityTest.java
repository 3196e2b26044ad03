/*
 * Tests the score search screen against the test server. The search helper types a term, submits
 * it and waits for a known first row. The tests then like a result, open a result's detail, and
 * check the history chips: newest first, kept across new screen instances, capped at five, and
 * able to rerun a search.
 */
package com.telrotor.www.seach;

import static com.telrotor.www.TestServer.clickItem;
import static com.telrotor.www.TestServer.clickRow;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.juzhe.www.common.https.MianListEventBus;
import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.adapter.MainListAdapter;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.frament.MianMisicFrament;
import com.telrotor.www.sheet.SheetDetitleActivity;
import com.telrotor.www.sheetmusic.ScoreTabs;
import com.telrotor.www.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeachActivityTest {

    /**
     * Reads the adapter's data list directly, so checks do not depend on which rows are laid out.
     */
    private static List<MainListBean> rows(SeachActivity seach) {
        return ((MainListAdapter) seach.mian_Recyclerview.getAdapter()).getData();
    }

    /** The search terms the history chips show, newest first. */
    static List<String> chips(ViewGroup history) {
        List<String> chips = new ArrayList<>();
        // Each chip's text sits in its textview child, in the flex layout's child order.
        for (int i = 0; i < history.getChildCount(); i++) {
            chips.add(((TextView) history.getChildAt(i).findViewById(R.id.textview)).getText().toString());
        }
        return chips;
    }

    /**
     * Types and submits a term, then waits until the list starts with the expected score. The
     * final idle runs pending main-looper work before the caller inspects the screen.
     */
    private static void search(SeachActivity seach, String text, String expectedFirst) {
        seach.EdtData.setText(text);
        seach.findViewById(R.id.txtRight).performClick();
        // The emptiness check comes first, so get(0) is never reached on an empty list.
        waitFor(() -> !rows(seach).isEmpty() && expectedFirst.equals(rows(seach).get(0).getMusic_name()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the scores tab, search, like a found score and open its detail. */
    @Test
    public void searchesLikesAndOpensDetail() {
        ScoreTabs.pianoUser("13909000011");
        MainActivity main = ScoreTabs.openScoresTab().get();
        MianMisicFrament page = ScoreTabs.page(main, 0);
        page.getView().findViewById(R.id.LLseach).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SeachActivity.class.getName(), intent.getComponent().getClassName());
        SeachActivity seach = Robolectric.buildActivity(SeachActivity.class, intent).setup().get();

        search(seach, "星", "小星星");
        assertEquals(1, rows(seach).size());
        assertEquals(List.of("星"), chips(seach.FlexView));

        // Tapping the row's LLType view likes the score, and its liked flag becomes the string
        // true.
        clickItem(seach.mian_Recyclerview, 0, R.id.LLType);
        waitFor(() -> "true".equals(rows(seach).get(0).getScore_liked()));

        EventBus.getDefault().post(new MianListEventBus("true")); // a like elsewhere reloads the list
        clickRow(seach.mian_Recyclerview, 0);
        Intent detail = shadowOf(seach).getNextStartedActivity();
        assertEquals(SheetDetitleActivity.class.getName(), detail.getComponent().getClassName());
        // The detail opens with the found score's id, 1.
        assertEquals("1", detail.getStringExtra("score_id"));
    }

    /** A user with no instrument saved, as LoginActivity saves one, searches every instrument. */
    @Test
    public void userWithoutInstrumentSearchesAllInstruments() {
        TestServer.loginByPhone("13909000013");
        // An empty SnstrumentBean is saved as the user's instrument, so no instrument is set.
        UserUtils.saveMusic(RuntimeEnvironment.getApplication(), new SnstrumentBean());
        SeachActivity seach = Robolectric.setupActivity(SeachActivity.class);
        search(seach, "卡农", "卡农");
        clickItem(seach.mian_Recyclerview, 0, R.id.LLType);
        waitFor(() -> "true".equals(rows(seach).get(0).getScore_liked()));
    }

    /** The history keeps the five newest terms across visits, and a term's chip searches it again. */
    @Test
    public void historyIsKeptAndItsChipsSearchAgain() {
        ScoreTabs.pianoUser("13909000012");
        SeachActivity seach = Robolectric.setupActivity(SeachActivity.class);
        search(seach, "欢乐", "欢乐颂");
        search(seach, "星", "小星星");
        // Newest first: the second term is at index 0.
        assertEquals(List.of("星", "欢乐"), chips(seach.FlexView));

        // Child 1 is the older chip, so this reruns that search.
        seach.FlexView.getChildAt(1).performClick();
        waitFor(() -> "欢乐颂".equals(rows(seach).get(0).getMusic_name()));
        clickRow(seach.mian_Recyclerview, 0);
        assertEquals("2", shadowOf(seach).getNextStartedActivity().getStringExtra("score_id"));

        // A new activity instance still shows both chips, so the history outlives the screen.
        SeachActivity again = Robolectric.setupActivity(SeachActivity.class);
        assertEquals(List.of("星", "欢乐"), chips(again.FlexView));
        search(again, "梁祝", "梁祝");
        // 卡农 is a violin score: a piano user's search, as its paging and likes, finds none.
        again.EdtData.setText("卡农");
        again.findViewById(R.id.txtRight).performClick();
        // A search with no results would leave search() waiting forever for a first row, so this
        // step waits for the chip and then checks that the list is empty.
        waitFor(() -> "卡农".equals(chips(again.FlexView).get(0)));
        assertEquals(0, rows(again).size());
        search(again, "茉莉", "茉莉花");
        search(again, "爱丽丝", "致爱丽丝");
        // Six distinct terms leave five chips, newest first, and 欢乐, the oldest, has dropped off.
        // Rerunning it from its chip earlier did not move it to the front.
        assertEquals(List.of("爱丽丝", "茉莉", "卡农", "梁祝", "星"), chips(again.FlexView));
    }
}
