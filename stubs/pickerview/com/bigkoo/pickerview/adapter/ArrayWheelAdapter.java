/*
 * Stand-in for Android-PickerView's ArrayWheelAdapter (not served by a registry): a WheelView
 * adapter over a list.
 */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int index) {
        // An index outside the list gives null here, while the library's adapter gives an empty
        // string.
        return index >= 0 && index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    public int indexOf(T item) {
        return mItems.indexOf(item);
    }
}
