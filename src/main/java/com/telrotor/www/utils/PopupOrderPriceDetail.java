/*
 * A full-width popup inflated from pop_view that shows just above an anchor view, centred
 * horizontally on it. The constructor measures the content once and stores its size, which showUp
 * then uses to offset the position.
 */
package com.telrotor.www.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.telrotor.www.R;

public class PopupOrderPriceDetail extends PopupWindow {
    private int popupWidth;
    private int popupHeight;

    public PopupOrderPriceDetail(final Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_view, null);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.durban_PopupOverlay);
        this.setContentView(view);
        //获取pop窗口的宽高
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        this.popupHeight = view.getMeasuredHeight();
        this.popupWidth = view.getMeasuredWidth();

    }

    /**
     * 根据参照物来显示popupWindow的位置
     *
     * @param parent
     */
    public void showUp(View parent) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // x centres the content width on the anchor's midpoint and y puts the popup's bottom edge
        // on the anchor's top. Example: an anchor at x 100 that is 200 wide with 120 wide content
        // gives x = 100 + 100 − 60 = 140.
        this.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + parent.getWidth() / 2 - this.popupWidth / 2, location[1] - this.popupHeight);
    }
}
