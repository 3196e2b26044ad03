/*
 * Stand-in for Android-PickerView's TimePickerView (not served by a registry): a dialog with year
 * (1900-2100), month and day wheels, starting at today, and 取消 / 确定 buttons. 确定 (or
 * returnData()) hands the picked date to the OnTimeSelectListener and closes the dialog.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private final OnTimeSelectListener mListener;
    private final Dialog mDialog;
    private final WheelView mYear;
    private final WheelView mMonth;
    private final WheelView mDay;
    private final Button mSubmit;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        mListener = listener;
        mYear = wheel(context, START_YEAR, END_YEAR);
        mMonth = wheel(context, 1, 12);
        mDay = wheel(context, 1, 31);
        OnItemSelectedListener fitDays = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fitDays(mDay.getCurrentItem());
            }
        };
        mYear.setOnItemSelectedListener(fitDays);
        mMonth.setOnItemSelectedListener(fitDays);

        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mSubmit = new Button(context);
        mSubmit.setText("确定");
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel);
        buttons.addView(mSubmit);
        LinearLayout wheels = new LinearLayout(context);
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, 300, 1);
        wheels.addView(mYear, weight);
        wheels.addView(mMonth, weight);
        wheels.addView(mDay, weight);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(buttons);
        root.addView(wheels);
        // This stub shows a plain Dialog, whereas the library by default lays the picker over the
        // activity's content and only uses a dialog when built for one.
        mDialog = new Dialog(context);
        mDialog.setContentView(root);
        setDate(Calendar.getInstance());
    }

    private static WheelView wheel(Context context, int from, int to) {
        List<Integer> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i);
        }
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        return wheel;
    }

    /** Gives the day wheel the days of the picked month, keeping the day where it still exists. */
    private void fitDays(int dayIndex) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + mYear.getCurrentItem(), mMonth.getCurrentItem(), 1);
        mDay.setAdapter(new ArrayWheelAdapter<>(days(month.getActualMaximum(Calendar.DAY_OF_MONTH))));
        mDay.setCurrentItem(dayIndex);
    }

    private static List<Integer> days(int count) {
        List<Integer> items = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            items.add(i);
        }
        return items;
    }

    public void setDate(Calendar date) {
        mYear.setCurrentItem(date.get(Calendar.YEAR) - START_YEAR);
        mMonth.setCurrentItem(date.get(Calendar.MONTH));
        fitDays(date.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /** Hands the picked date (at midnight) to the listener, as 确定 does. */
    public void returnData() {
        if (mListener != null) {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(START_YEAR + mYear.getCurrentItem(), mMonth.getCurrentItem(), mDay.getCurrentItem() + 1);
            mListener.onTimeSelect(picked.getTime(), mSubmit);
        }
    }
}
