/*
 * Stand-in for MagicIndicator's CommonNavigator (not served by a registry), with only the members
 * the app calls. When attached to a MagicIndicator it asks its adapter for getCount() titles
 * (getTitleView) and one indicator (getIndicator), lays the titles in a row over the indicator,
 * and from then on turns the pager's events into the titles' onSelected/onDeselected and
 * onEnter/onLeave calls and the indicator's events.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitleViews = new ArrayList<>();
    private int mCurrentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * True spreads the titles evenly over the full width; false lets each take its own width.
     */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onAttachToMagicIndicator() {
        removeAllViews();
        mTitleViews.clear();
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(context, i);
            mTitleViews.add(titleView);
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        // Without adjust mode the titles sit in a plain row that does not scroll; MagicIndicator's
        // CommonNavigator puts them in a horizontal scroll view and scrolls the current title into
        // view.
        addView(mTitleContainer, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        if (mCurrentIndex >= count) {
            mCurrentIndex = 0;
        }
        select(mCurrentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator == null || mTitleContainer == null) {
            return;
        }
        List<PositionData> positions = new ArrayList<>();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View child = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = mTitleContainer.getLeft() + child.getLeft();
            data.mTop = mTitleContainer.getTop() + child.getTop();
            data.mRight = mTitleContainer.getLeft() + child.getRight();
            data.mBottom = mTitleContainer.getTop() + child.getBottom();
            positions.add(data);
        }
        mIndicator.onPositionDataProvide(positions);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitleViews.size();
        if (count > 0) {
            if (positionOffset == 0) {
                settle(position);
            } else if (position >= 0 && position + 1 < count) {
                // The direction is always passed as true in this stub; MagicIndicator's
                // CommonNavigator works out from the scroll whether it runs left to right.
                mTitleViews.get(position).onLeave(position, count, positionOffset, true);
                mTitleViews.get(position + 1).onEnter(position + 1, count, positionOffset, true);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    private void select(int position) {
        mCurrentIndex = position;
        int count = mTitleViews.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                mTitleViews.get(i).onSelected(i, count);
            } else {
                mTitleViews.get(i).onDeselected(i, count);
            }
        }
        settle(position);
    }

    /**
     * Puts the title at position fully entered and every other one fully left.
     */
    private void settle(int position) {
        int count = mTitleViews.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                mTitleViews.get(i).onEnter(i, count, 1f, true);
            } else {
                mTitleViews.get(i).onLeave(i, count, 1f, true);
            }
        }
    }
}
