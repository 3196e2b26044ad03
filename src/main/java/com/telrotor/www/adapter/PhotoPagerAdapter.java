/*
 * Pages through a list of image URLs, creating a PhotoFragment for each position from the URL at
 * that index. The page count is the list's size.
 */
package com.telrotor.www.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telrotor.www.frament.PhotoFragment;

import java.util.ArrayList;

public class PhotoPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is kept by reference, so changes made to it later change what getCount and getItem
     * see.
     */
    private final ArrayList<String> urlList;
    public PhotoPagerAdapter(FragmentManager fm, ArrayList<String> urlList) {
        super(fm);
        this.urlList = urlList;
    }

    @Override
    public Fragment getItem(int position) {
        return PhotoFragment.newInstance(urlList.get(position));
    }

    @Override
    public int getCount() {
        return urlList.size();
    }
}
