/*
 * Stand-in for Android-PickerView's WheelView (not served by a registry), with only the members the
 * app calls. It holds its adapter and current item and draws that item's text; setCurrentItem, or a
 * vertical drag of one or more item heights, moves the current item (wrapping round when cyclic)
 * and tells the listener.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    private int mCurrentItem;
    private float mDownY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (mCyclic) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        mCurrentItem = index;
        invalidate();
        // The listener fires here even when the item is set from code, so setting the year or
        // month also rebuilds the day wheel. The library's WheelView reports a selection only when
        // a scroll settles.
        if (mListener != null) {
            mListener.onItemSelected(index);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Dragging up brings the following items into view.
                int steps = (int) ((mDownY - event.getY()) / (mPaint.getTextSize() * 2));
                if (steps != 0) {
                    setCurrentItem(mCurrentItem + steps);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return;
        }
        Object item = mAdapter.getItem(mCurrentItem);
        float y = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(item), getWidth() / 2f, y, mPaint);
    }
}
