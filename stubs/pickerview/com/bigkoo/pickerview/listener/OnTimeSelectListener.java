/*
 * Stand-in for Android-PickerView's time listener (not served by a registry): told the date picked
 * in a TimePickerView and the view that confirmed it.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
