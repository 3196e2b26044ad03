/*
 * Tests the book detail screen reached from the books page. The screen shows the book's name,
 * description, a numeric count and its three scores. Liking a score updates its row, a free score
 * opens the score detail with its id, and a paid score shows the NopayPopoView pay wall instead of
 * starting anything.
 */
package com.telrotor.www.sheetmusic;

import static com.telrotor.www.TestServer.clickItem;
import static com.telrotor.www.TestServer.clickRow;
import static com.telrotor.www.TestServer.popup;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.juzhe.www.common.https.MianListEventBus;
import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.adapter.BookDetileAdapter;
import com.telrotor.www.bean.BookListbean;
import com.telrotor.www.frament.MianBookFrament;
import com.telrotor.www.sheet.SheetDetitleActivity;
import com.telrotor.www.widget.NopayPopoView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookDetileActivityTest {

    /**
     * The scores the book lists, read from the adapter's data in display order.
     */
    private static List<BookListbean> rows(BookDetileActivity book) {
        return ((BookDetileAdapter) book.mian_Recyclerview.getAdapter()).getData();
    }

    /**
     * Opens the first book of the books page (钢琴入门曲集).
     */
    private static BookDetileActivity openFirstBook() {
        MainActivity main = ScoreTabs.openScoresTab().get();
        MianBookFrament page = ScoreTabs.page(main, 1);
        RecyclerView books = page.getView().findViewById(R.id.mian_Recyclerview);
        // The books list loads after the page shows, so the test waits for rows before tapping the
        // first one.
        waitFor(() -> books.getAdapter().getItemCount() > 0);
        clickRow(books, 0);
        // Under Robolectric the tap only records the intent, so the book screen is built from it
        // by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(BookDetileActivity.class, intent).setup().get();
    }

    /** A book's detail and its scores; like one, open one; a paid one shows the pay wall. */
    @Test
    public void showsBookAndItsScoresLikesAndOpensOne() {
        ScoreTabs.pianoUser("13909000041");
        BookDetileActivity book = openFirstBook();
        waitFor(() -> "钢琴入门曲集".equals(book.TextName.getText().toString()) && rows(book).size() == 3);
        assertEquals("从《小星星》到《致爱丽丝》，循序渐进的钢琴入门曲目。", book.etv.getText().toString());
        // Only the form of TxtNumber is checked: any run of digits passes.
        assertTrue(book.TxtNumber.getText().toString().matches("\\d+"));
        assertEquals("欢乐颂", rows(book).get(1).getScore().getMusic_name());

        clickItem(book.mian_Recyclerview, 1, R.id.RlLove);
        // RlLove on row 1 likes 欢乐颂, and the row's score_liked becomes the string true.
        waitFor(() -> "true".equals(rows(book).get(1).getScore().getScore_liked()));

        EventBus.getDefault().post(new MianListEventBus("true")); // a like elsewhere reloads the list
        clickRow(book.mian_Recyclerview, 1);
        Intent detail = shadowOf(book).getNextStartedActivity();
        assertEquals(SheetDetitleActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1, 欢乐颂, opens the detail with score_id 2.
        assertEquals("2", detail.getStringExtra("score_id"));

        clickRow(book.mian_Recyclerview, 2);
        // Row 2 is a paid score, so the tap shows the pay wall and starts no activity.
        assertNotNull(popup(book, NopayPopoView.class));
        assertNull(shadowOf(book).getNextStartedActivity());
    }
}
