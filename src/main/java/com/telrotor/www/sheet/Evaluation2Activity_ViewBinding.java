/*
 * Finds Evaluation2Activity's views by id, fills its fields, and sends clicks on TxtHot, TxtNew
 * and RlFish to its onViewClicked. The constructor keeps each clickable view so that unbind can
 * detach its listener. unbind may run only once, and afterwards the activity's view fields are
 * null.
 */
package com.telrotor.www.sheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Evaluation2Activity_ViewBinding implements Unbinder {
  private Evaluation2Activity target;

  /**
   * These three fields hold the clickable views, so unbind can remove their listeners.
   */
  private View view7f0800f8;

  private View view7f080105;

  private View view7f0800b6;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  public Evaluation2Activity_ViewBinding(Evaluation2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Evaluation2Activity_ViewBinding(final Evaluation2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout without
    // TxtHot fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.TxtHot, "field 'TxtHot' and method 'onViewClicked'");
    target.TxtHot = Utils.castView(view, R.id.TxtHot, "field 'TxtHot'", TextView.class);
    view7f0800f8 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TxtNew, "field 'TxtNew' and method 'onViewClicked'");
    target.TxtNew = Utils.castView(view, R.id.TxtNew, "field 'TxtNew'", TextView.class);
    view7f080105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
    // RlFish is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Evaluation2Activity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TxtHot = null;
    target.TxtNew = null;
    target.TextTitle = null;
    target.refreshLayout = null;
    target.mian_Recyclerview = null;

    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
    view7f080105.setOnClickListener(null);
    view7f080105 = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
  }
}
