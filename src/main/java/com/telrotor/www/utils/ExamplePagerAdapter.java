/*
 * A PagerAdapter that shows one centred black TextView per string in the list. getItemPosition
 * finds a page's new index by its text. After the list changes and notifyDataSetChanged is called,
 * pages therefore move to their new index or are dropped.
 */
package com.telrotor.www.utils;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {
	private List<String> mDataList;

public ExamplePagerAdapter(List<String> dataList){
	this.mDataList = dataList;
}

	@Override
	public int getCount() {
	return null==mDataList?0:mDataList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is the TextView itself, so the match is by identity.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		TextView text = new TextView(container.getContext());
		text.setText(mDataList.get(position));
		text.setGravity(Gravity.CENTER);
		text.setTextColor(Color.BLACK);
		// The size is in scaled pixels, the default unit of setTextSize(float).
		text.setTextSize(24);
		container.addView(text);
		return text;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	@Override
	public int getItemPosition(Object object) {
		String title = ((TextView) object).getText().toString();
        // With duplicate strings a page maps to the first match; a text no longer in the list
        // returns POSITION_NONE, so the pager removes that page.
        int index = mDataList.indexOf(title);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mDataList.get(position);
	}
}
