/*
 * Binds three views from the inflated layout into MianBookFrament's fields and routes debounced
 * clicks on the search area to onViewClicked. unbind reverses all of this and may be called only
 * once.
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

public class MianBookFrament_ViewBinding implements Unbinder {
    private MianBookFrament target;

    private View viewLLseach;

    public MianBookFrament_ViewBinding(final MianBookFrament target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the error
        // message names the field.
        target.scoreRg = Utils.findRequiredViewAsType(source, R.id.scoreRg, "field 'scoreRg'", RadioGroup.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.LLseach, "method 'onViewClicked'");
        viewLLseach = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MianBookFrament target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.scoreRg = null;
        target.refreshLayout = null;
        target.mian_Recyclerview = null;

        // Removing the listener stops the cleared fragment from receiving further clicks.
        viewLLseach.setOnClickListener(null);
        viewLLseach = null;
    }
}
