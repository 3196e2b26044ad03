/*
 * Opens the coupon screen as a logged-in user and checks its title, that its pager has three
 * pages, the title of the last page, and that the third page's fragment has a view once that page
 * is selected.
 */
package com.telrotor.www.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrotor.www.TestServer;
import com.telrotor.www.frament.MeCouponFrament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeCouponActivityTest {
    @Test
    public void opensWithItsThreeTabs() {
        TestServer.loginByPhone("13911000012");
        MeCouponActivity activity = Robolectric.setupActivity(MeCouponActivity.class);
        assertEquals("优惠券", activity.TextTitle.getText().toString());

        assertEquals(3, activity.viewpager.getAdapter().getCount());
        assertEquals("已过期", activity.viewpager.getAdapter().getPageTitle(2).toString());
        activity.viewpager.setCurrentItem(2);
        // Selecting a page only queues the fragment work on the main looper, so the looper is
        // idled here; without it the third fragment would still have no view when checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((MeCouponFrament) MeLists.page(activity.viewpager, 2)).getView());
    }
}
