/*
 * Makes a pager tab title grow and shrink with paging progress, on top of the colour fade from its
 * parent view. The entering title scales linearly from mMinScale up to full size, and the leaving
 * title scales from full size down to mMinScale.
 */
package com.telrotor.www.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.75f;  //scaleX和scaleY的最小值

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // enterPercent范围从0到1
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // With the default 0.75, an enterPercent of 0.5 gives 0.75 + 0.25 * 0.5 = 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);   //enterPercent从0到1，所以setScaleX表达式的3个数字相减后参数 一定要是正数，不要写反
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {   // leavePercent范围从0到1
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // This mirrors onEnter: a leavePercent of 0 gives 1.0, 1 gives mMinScale, and 0.5 gives
        // 0.875 with the default.
        setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);   //leavePercent从0到1，所以setScaleX表达式的3个数字相减后参数 一定要是负数，不要写反
        setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * A new value takes effect at the next onEnter or onLeave call; it does not rescale the view
     * at once.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
