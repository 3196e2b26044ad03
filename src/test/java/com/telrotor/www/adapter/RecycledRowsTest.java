/*
 * Guards against leftovers when a list row's views are reused. Each adapter binds an item to a new
 * holder and then binds a second item to the same holder, and the assertions check that nothing
 * from the first bind remains. items parses JSON with Gson into each adapter's bean type. rebind
 * calls onCreateViewHolder and onBindViewHolder directly, with no RecyclerView or layout involved.
 */
package com.telrotor.www.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.telrotor.www.R;
import com.telrotor.www.bean.HelpLisrBean;
import com.telrotor.www.bean.LikeListBean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.ZJListBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A list row's views are reused for another item when the list scrolls or reloads: the row then
 * shows that item alone.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {
    /**
     * TAGGED carries an instrument and two categories, and BARE no instrument and one category. A
     * row that showed TAGGED must, after rebinding, show BARE's single category in tag2 and hide
     * tag1 and tag3.
     */
    private static final String TAGGED = "{\"music_name\":\"卡农\",\"is_free\":\"true\",\"instrument\":{\"ch_name\":\"小提琴\"},"
            + "\"accompany_cates\":[{\"name\":\"古典\"},{\"name\":\"婚礼\"}]}";
    private static final String BARE = "{\"music_name\":\"小星星\",\"is_free\":\"true\",\"accompany_cates\":[{\"name\":\"儿歌\"}]}";

    @Test
    public void aScoreRowReboundToAnotherScoreShowsOnlyThatScoresTags() {
        // MainListBean holds the score fields at top level, while ZJListBean and LikeListBean nest
        // the same object under score, so their JSON is wrapped to match.
        for (BaseQuickAdapter<?, BaseViewHolder> adapter : List.of(
                new MainListAdapter(R.layout.item_mian_list, items(MainListBean.class, TAGGED, BARE)),
                new Sparring2Adapter(R.layout.item_mian_list, items(ZJListBean.class, "{\"score\":" + TAGGED + "}", "{\"score\":" + BARE + "}")),
                new Sparring3Adapter(R.layout.item_mian_list, items(LikeListBean.class, "{\"score\":" + TAGGED + "}", "{\"score\":" + BARE + "}")),
                new SheetDetitleAdapter(R.layout.item_music_qupu, items(MainListBean.class, TAGGED, BARE)))) {
            BaseViewHolder row = rebind(adapter);
            assertEquals(View.GONE, row.getView(R.id.tag1).getVisibility());
            assertEquals("儿歌", ((TextView) row.getView(R.id.tag2)).getText().toString());
            assertEquals(View.GONE, row.getView(R.id.tag3).getVisibility());
        }
    }

    @Test
    public void aFeedbackRowReboundToAnOpenEntryShowsOnlyItsEditButton() {
        // The handled entry is bound first, so any view it turned on is still on when the open
        // entry is bound; Btn_type3 must then be gone and Btn_type1 shown.
        BaseViewHolder row = rebind(new HelpMainListAdapter(R.layout.item_me_demand, items(HelpLisrBean.class,
                "{\"content\":\"已处理\",\"is_handled\":\"true\",\"reply_time\":\"2026-12-01T10:00:00\"}",
                "{\"content\":\"待处理\",\"is_handled\":\"false\",\"create_time\":\"2026-12-02T10:00:00\"}")));
        assertEquals(View.VISIBLE, row.getView(R.id.Btn_type1).getVisibility());
        assertEquals(View.GONE, row.getView(R.id.Btn_type3).getVisibility());
    }

    /** Binds the first item to a new row, then the second item to the same row. */
    private static BaseViewHolder rebind(BaseQuickAdapter<?, BaseViewHolder> adapter) {
        // A detached FrameLayout serves as the parent for inflating the row layout; the holder is
        // never added to a list.
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Positions index the adapter's data list, so items must hold at least two entries.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        return row;
    }

    private static <T> List<T> items(Class<T> type, String... json) {
        List<T> items = new ArrayList<>();
        for (String item : json) {
            // Gson leaves fields absent from the JSON at their defaults, so BARE's missing
            // instrument stays null in the bean.
            items.add(new Gson().fromJson(item, type));
        }
        return items;
    }
}
