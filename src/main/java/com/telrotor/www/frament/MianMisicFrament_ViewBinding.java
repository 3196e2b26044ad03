/*
 * Must be built after the fragment's layout exists, since every lookup reads the given source
 * view. unbind undoes the wiring: it clears the fragment's three view fields and removes the
 * search listener, after which the fragment must not touch those views.
 */
package com.telrotor.www.frament;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects MianMisicFrament's category row, refresh layout, list and search click to views in
 * source. Each lookup throws if its id is missing or the view has another type.
 */
public class MianMisicFrament_ViewBinding implements Unbinder {
    private MianMisicFrament target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View viewLLseach;

    public MianMisicFrament_ViewBinding(final MianMisicFrament target, View source) {
        this.target = target;

        target.scoreRg = Utils.findRequiredViewAsType(source, R.id.scoreRg, "field 'scoreRg'", RadioGroup.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.LLseach, "method 'onViewClicked'");
        viewLLseach = view;
        // The debouncing listener drops repeated clicks that arrive before it re-enables, so a
        // quick double tap opens search once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MianMisicFrament target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a second unbind call throws instead of
        // running twice.
        this.target = null;

        // After this the fragment's view fields are null, so a use of them after unbind fails.
        target.scoreRg = null;
        target.refreshLayout = null;
        target.mian_Recyclerview = null;

        // Removing the listener drops its reference to the fragment, so the search view no longer
        // keeps the fragment alive.
        viewLLseach.setOnClickListener(null);
        viewLLseach = null;
    }
}
