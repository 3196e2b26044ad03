/*
 * Helpers for RecyclerView lists: one sets up a vertical layout, and handleNormalAdapter applies
 * one loaded page to a BaseQuickAdapter and decides from the page's size whether more pages may
 * follow.
 */
package com.telrotor.www.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecyclerViewUtils {

    /**
     * A vertical list.
     */
    public static void initLinerLayoutRecyclerViewPadding(RecyclerView recyclerView, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Rows of a full page; the lists ask for this many.
     */
    static final int PAGE_SIZE = 10;

    /**
     * Shows a loaded page: a refresh replaces the rows, a next page is appended. An empty or short
     * page ends load-more.
     */
    public static <T> void handleNormalAdapter(BaseQuickAdapter<T, ? extends BaseViewHolder> adapter, List<T> data, boolean isRefresh) {
        if (isRefresh) {
            adapter.setNewData(data);
        } else if (data != null) {
            adapter.addData(data);
        }
        // A page shorter than PAGE_SIZE is taken as the last one. With 10 rows loadMoreComplete is
        // called, so the next scroll asks again; with 3 rows or null, loadMoreEnd is called. A
        // null next page leaves the rows as they were.
        if (data == null || data.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
