/*
 * Stand-in for Android-PickerView's WheelView listener (not served by a registry): told the index
 * of the item the wheel now shows.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
