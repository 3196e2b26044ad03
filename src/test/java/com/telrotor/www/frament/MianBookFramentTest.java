/*
 * Exercises the book page, page 1 of the scores tab in MainActivity, through the ScoreTabs helpers
 * against the test server. pianoUser prepares a user for a phone, and the guest test skips that
 * step. openScoresTab builds the activity, page fetches the fragment, and bookNames reads the
 * titles in the book list. Clicks go through TestServer's clickRow and popup, and the category
 * group and list are read from the fragment's fields.
 */
package com.telrotor.www.frament;

import static com.telrotor.www.TestServer.clickRow;
import static com.telrotor.www.TestServer.popup;
import static com.telrotor.www.TestServer.waitFor;
import static com.telrotor.www.sheetmusic.ScoreTabs.bookNames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.telrotor.www.MainActivity;
import com.telrotor.www.sheetmusic.BookDetileActivity;
import com.telrotor.www.sheetmusic.ScoreTabs;
import com.telrotor.www.widget.CustomPopup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MianBookFramentTest {

    /** The piano books of each category, refreshed; a book opens its detail. */
    @Test
    public void browsesBooksByCategoryAndOpensOne() {
        ScoreTabs.pianoUser("13909000031");
        MainActivity main = ScoreTabs.openScoresTab().get();
        MianBookFrament page = ScoreTabs.page(main, 1);
        // Three category buttons plus the first category's single book show that the page has
        // loaded.
        waitFor(() -> page.scoreRg.getChildCount() == 3 && bookNames(page.mian_Recyclerview).equals(List.of("钢琴入门曲集")));
        assertEquals("名曲合集", ((TextView) page.scoreRg.getChildAt(2)).getText().toString());

        // Clicking the third category button replaces the list with that category's books.
        page.scoreRg.getChildAt(2).performClick();
        waitFor(() -> bookNames(page.mian_Recyclerview).equals(List.of("世界名曲合集")));
        page.refreshLayout.autoRefresh();
        waitFor(() -> !page.refreshLayout.isRefreshing());
        // The refresh keeps the chosen category rather than going back to the first one.
        assertEquals(List.of("世界名曲合集"), bookNames(page.mian_Recyclerview));

        clickRow(page.mian_Recyclerview, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BookDetileActivity.class.getName(), intent.getComponent().getClassName());
        // The book's id travels to the detail screen as the id extra.
        assertEquals("5", intent.getStringExtra("id"));

        // A row still shown while a pull-to-refresh loads opens its own book.
        page.refreshLayout.autoRefresh();
        // Row 0 must still open book 5 while the refresh is running.
        clickRow(page.mian_Recyclerview, 0);
        assertEquals("5", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    /** A guest is asked to log in before opening a book. */
    @Test
    public void guestGetsLoginPrompt() {
        MainActivity main = ScoreTabs.openScoresTab().get();
        MianBookFrament page = ScoreTabs.page(main, 1);
        waitFor(() -> bookNames(page.mian_Recyclerview).size() > 0);

        clickRow(page.mian_Recyclerview, 0);
        assertNotNull(popup(main, CustomPopup.class));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
