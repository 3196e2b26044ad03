/*
 * A FragmentPagerAdapter over a caller-supplied list of fragments, with optional titles, both
 * indexed by page position. getItem casts each element to Fragment, so the list must hold only
 * fragments. addFragmentList swaps in a new list and notifies the pager.
 */
package com.telrotor.www.utils;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 继承FragmentPagerAdapter
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    /**
     * When set, it must have at least as many entries as the fragment list, or getPageTitle throws
     * for the extra pages; when null, every title is empty.
     */
    public List<String> mTitleList;

    private List<?> mFragment;

    public BasePagerAdapter(FragmentManager fm, List<?> mFragment) {
        super(fm);
        this.mFragment = mFragment;
    }

    public BasePagerAdapter(FragmentManager fm, List<?> mFragment, List<String> titleList) {
        super(fm);
        this.mFragment = mFragment;
        this.mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its fragment manager does not already hold the
        // page, and returns the stored instance unchanged.
        return (Fragment) mFragment.get(position);
    }


    @Override
    public int getCount() {
        return null == mFragment ? 0 : mFragment.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList == null ? "" : mTitleList.get(position);
    }

    //替换mFragment集合
    public void addFragmentList(List<?> mFragmentList) {
        // Clears the old list in place, which also empties any reference to it that a caller still
        // holds.
        mFragment.clear();
        mFragment = null;
        this.mFragment = mFragmentList;
        notifyDataSetChanged();//记得一定要调用
    }
}
