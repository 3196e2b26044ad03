/*
 * Drives the book search screen under Robolectric. It is reached from the books page's search
 * entry, and two searches fill the result list and the history chips. Tapping an older chip reruns
 * its search, and a result row opens the book detail with the book's id. A fresh search screen
 * then shows the same chips, so the history outlives the screen that wrote it. The search helper
 * types a term, taps the search button, waits for the expected first book and then drains the main
 * looper, so the next click meets a settled screen.
 */
package com.telrotor.www.seach;

import static com.telrotor.www.TestServer.clickRow;
import static com.telrotor.www.TestServer.waitFor;
import static com.telrotor.www.seach.SeachActivityTest.chips;
import static com.telrotor.www.sheetmusic.ScoreTabs.bookNames;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.frament.MianBookFrament;
import com.telrotor.www.sheetmusic.BookDetileActivity;
import com.telrotor.www.sheetmusic.ScoreTabs;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeachBookActivityTest {

    /**
     * The wait is on the first name, not just on a non-empty list, because the previous search's
     * rows stay shown until the new ones arrive. For example, after 钢琴 the list is already
     * non-empty, so only 小提琴名曲集 at index 0 proves that the 小提琴 search reloaded it.
     */
    private static void search(SeachBookActivity seach, String text, String expectedFirst) {
        seach.EdtData.setText(text);
        seach.findViewById(R.id.txtRight).performClick();
        waitFor(() -> !bookNames(seach.mian_Recyclerview).isEmpty() && expectedFirst.equals(bookNames(seach.mian_Recyclerview).get(0)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the books page, search books; the history chips search again and open the right book. */
    @Test
    public void searchesBooksWithHistoryChips() {
        ScoreTabs.pianoUser("13909000021");
        MainActivity main = ScoreTabs.openScoresTab().get();
        MianBookFrament page = ScoreTabs.page(main, 1);
        page.getView().findViewById(R.id.LLseach).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SeachBookActivity.class.getName(), intent.getComponent().getClassName());
        SeachBookActivity seach = Robolectric.buildActivity(SeachBookActivity.class, intent).setup().get();

        search(seach, "钢琴", "钢琴入门曲集");
        assertEquals(List.of("钢琴入门曲集", "钢琴考级曲目精选"), bookNames(seach.mian_Recyclerview));
        search(seach, "小提琴", "小提琴名曲集");
        // The newest term comes first, so the chip at index 1 clicked below is 钢琴.
        assertEquals(List.of("小提琴", "钢琴"), chips(seach.FlexView));

        seach.FlexView.getChildAt(1).performClick();
        waitFor(() -> bookNames(seach.mian_Recyclerview).equals(List.of("钢琴入门曲集", "钢琴考级曲目精选")));
        clickRow(seach.mian_Recyclerview, 1);
        Intent book = shadowOf(seach).getNextStartedActivity();
        assertEquals(BookDetileActivity.class.getName(), book.getComponent().getClassName());
        // Row 1 of the 钢琴 results is 钢琴考级曲目精选, and it is expected to pass book id 2.
        assertEquals("2", book.getStringExtra("id"));

        // This second instance is built without the intent and still lists both chips, so the
        // history is kept outside the activity.
        SeachBookActivity again = Robolectric.setupActivity(SeachBookActivity.class);
        assertEquals(List.of("小提琴", "钢琴"), chips(again.FlexView));
    }
}
