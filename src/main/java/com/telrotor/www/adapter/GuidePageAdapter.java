/*
 * Pages through a fixed list of ready-made views. Each page is added to the pager when shown,
 * removed when discarded, and matched back by identity.
 */
package com.telrotor.www.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {
    private List<View> viewList;

    public GuidePageAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return viewList != null ? viewList.size() : 0;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view itself is returned as the page key, which isViewFromObject compares by
        // reference.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(viewList.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
