package com.telrotor.www.frament;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects MainListFrament's refresh layout and list to views in source. Each lookup throws if its
 * id is missing or the view has another type.
 */
public class MainListFrament_ViewBinding implements Unbinder {
    private MainListFrament target;

    public MainListFrament_ViewBinding(MainListFrament target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'recyclerProduct'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainListFrament target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a second unbind call throws instead of
        // running twice.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerProduct = null;
    }
}
