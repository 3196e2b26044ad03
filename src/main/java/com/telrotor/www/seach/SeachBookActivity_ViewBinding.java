/*
 * Binds SeachBookActivity's views and clicks. The constructor looks up each required view by id
 * under the source view, casts it and stores it in the activity's fields. It then routes clicks on
 * RlFish and txtRight to onViewClicked through debouncing listeners. unbind undoes this once,
 * clearing the fields and removing both listeners.
 */
package com.telrotor.www.seach;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.telrotor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeachBookActivity_ViewBinding implements Unbinder {
    private SeachBookActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view7f0800b6;
    private View view7f0803d8;

    public SeachBookActivity_ViewBinding(SeachBookActivity target) {
        // Given only the activity, the window's decor view is the root that is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SeachBookActivity_ViewBinding(final SeachBookActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails, naming the quoted field, if the id is absent or the view has another
        // type.
        target.FlexView = Utils.findRequiredViewAsType(source, R.id.FlexView, "field 'FlexView'", FlexboxLayout.class);
        target.EdtData = Utils.findRequiredViewAsType(source, R.id.Edt, "field 'EdtData'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
        target.LLLS = Utils.findRequiredViewAsType(source, R.id.LLLS, "field 'LLLS'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
        view7f0800b6 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtRight, "method 'onViewClicked'");
        view7f0803d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SeachBookActivity target = this.target;
        // A second call throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.FlexView = null;
        target.EdtData = null;
        target.refreshLayout = null;
        target.mian_Recyclerview = null;
        target.LLLS = null;

        view7f0800b6.setOnClickListener(null);
        view7f0800b6 = null;
        view7f0803d8.setOnClickListener(null);
        view7f0803d8 = null;
    }
}
