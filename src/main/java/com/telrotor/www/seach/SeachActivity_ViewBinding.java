/*
 * Connects SeachActivity to its layout: looks up the five views it uses by id and gives the back
 * and search views listeners that call onViewClicked. unbind clears those fields and listeners,
 * and calling it twice throws an IllegalStateException.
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

public class SeachActivity_ViewBinding implements Unbinder {
  private SeachActivity target;

  private View rlFishView;

  private View txtRightView;

  public SeachActivity_ViewBinding(SeachActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SeachActivity_ViewBinding(final SeachActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or has a different view type,
    // naming the field in the message.
    target.FlexView = Utils.findRequiredViewAsType(source, R.id.FlexView, "field 'FlexView'", FlexboxLayout.class);
    target.EdtData = Utils.findRequiredViewAsType(source, R.id.Edt, "field 'EdtData'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
    target.LLLS = Utils.findRequiredViewAsType(source, R.id.LLLS, "field 'LLLS'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    // The debouncing listener drops clicks that come too quickly after an accepted one, so a
    // double tap cannot finish or search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtRight, "method 'onViewClicked'");
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeachActivity target = this.target;
    // target doubles as the bound state; it is cleared first so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.FlexView = null;
    target.EdtData = null;
    target.refreshLayout = null;
    target.mian_Recyclerview = null;
    target.LLLS = null;

    // Listeners are removed so the views no longer reference the destroyed activity.
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    txtRightView.setOnClickListener(null);
    txtRightView = null;
  }
}
