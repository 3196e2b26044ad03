/*
 * Stand-in for RangeSeekBar (not served by a registry), with only the members the app calls. The app
 * uses it as a single slider: the left thumb holds the value in 0..100, the right value stays at
 * 100. Setting the progress or dragging across the view moves the left thumb and tells the
 * listener.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The range is fixed at 0..100 here, whereas the library's bar takes its range from setRange
     * or its attributes.
     */
    private final float mMin = 0;
    private final float mMax = 100;
    private float mLeftValue = 0;
    private final float mRightValue = 100;
    private OnRangeChangedListener mListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(4);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    public void setProgress(float value) {
        setLeft(value, false);
    }

    private void setLeft(float value, boolean fromUser) {
        mLeftValue = Math.max(mMin, Math.min(mMax, value));
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeftValue, mRightValue, fromUser);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = width > 0 ? (event.getX() - getPaddingLeft()) / width : 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, true);
                }
                setLeft(mMin + fraction * (mMax - mMin), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setLeft(mMin + fraction * (mMax - mMin), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = left + (mMax > mMin ? (mLeftValue - mMin) / (mMax - mMin) : 0) * width;
        canvas.drawLine(left, y, left + width, y, mPaint);
        canvas.drawCircle(x, y, y / 2, mPaint);
    }
}
