/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by a registry): the item holder, with
 * only the members the app calls.
 */
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final BaseQuickAdapter mAdapter;

    public BaseViewHolder(View view, BaseQuickAdapter adapter) {
        super(view);
        mAdapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    /**
     * Clicks on this child view reach the adapter's OnItemChildClickListener.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(view -> mAdapter.onChildClick(view, getLayoutPosition()));
        return this;
    }
}
