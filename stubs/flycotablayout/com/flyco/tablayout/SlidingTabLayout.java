/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (not served by a registry), with only the members
 * the app calls. A row of equal-width, clickable TextView tabs, one per page title. Tapping a tab
 * moves the ViewPager to that page and reports it to the OnTabSelectListener; a page change of the
 * pager selects its tab (the selected tab's TextView isSelected()).
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * This stub is a plain LinearLayout, so the tabs never scroll; FlycoTabLayout's SlidingTabLayout
 * is a HorizontalScrollView that scrolls the current tab into view.
 */
public class SlidingTabLayout extends LinearLayout {
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    };

    public SlidingTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Makes one tab per page, titled by the adapter's getPageTitle: set the pager's adapter first.
     */
    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("set the ViewPager's adapter before setViewPager");
        }
        String[] titles = new String[adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(viewPager, titles);
    }

    /**
     * Makes one tab per given title.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        // Unlike FlycoTabLayout, which throws when the titles are empty or their count differs
        // from the adapter's page count, this stub accepts any titles array.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            // Every tab gets weight 1 here; FlycoTabLayout sizes tabs by their text and padding
            // unless tl_tab_space_equal is set.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(mPageListener);
        updateSelection(viewPager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * Selects the tab and moves the pager to its page.
     */
    public void setCurrentTab(int currentTab) {
        updateSelection(currentTab);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab);
        }
    }

    public TextView getTitleView(int tab) {
        return (TextView) getChildAt(tab);
    }

    private void updateSelection(int position) {
        mCurrentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
