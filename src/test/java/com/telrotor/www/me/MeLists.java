/*
 * Reads a page fragment straight from a tabbed screen's pager, so tests can reach that fragment's
 * fields and views.
 */
package com.telrotor.www.me;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The pages of the Me screens' tabbed lists.
 */
final class MeLists {
    /** The fragment a tabbed screen's pager shows at index. */
    static Fragment page(ViewPager pager, int index) {
        // The cast fails with ClassCastException if the pager's adapter is not a
        // FragmentPagerAdapter.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }
}
