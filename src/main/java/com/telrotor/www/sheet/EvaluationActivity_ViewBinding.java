/*
 * Connects EvaluationActivity to its layout: it looks up five views by id and stores them in the
 * activity's fields, then sends clicks on TxtHot, TxtNew and RlFish to the activity's one
 * onViewClicked handler. The constructor does all the binding, and unbind later clears it. Each
 * lookup is required, so a layout without one of these ids makes Butter Knife's Utils throw during
 * construction. unbind sets the activity's fields to null and detaches the three click listeners,
 * and it may run only once per binding.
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

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewTxtHot;

  private View viewTxtNew;

  private View viewRlFish;

  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // With no root view given, the search starts at the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.TxtHot, "field 'TxtHot' and method 'onViewClicked'");
    target.TxtHot = Utils.castView(view, R.id.TxtHot, "field 'TxtHot'", TextView.class);
    viewTxtHot = view;
    // Butter Knife's debouncing listener lets quick repeated taps reach onViewClicked only once,
    // and the handler tells the three views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TxtNew, "field 'TxtNew' and method 'onViewClicked'");
    target.TxtNew = Utils.castView(view, R.id.TxtNew, "field 'TxtNew'", TextView.class);
    viewTxtNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
    // RlFish has no field in the activity; it is bound only so its clicks reach the handler.
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    viewRlFish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // target is set to null below, so a second unbind fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TxtHot = null;
    target.TxtNew = null;
    target.TextTitle = null;
    target.refreshLayout = null;
    target.mian_Recyclerview = null;

    viewTxtHot.setOnClickListener(null);
    viewTxtHot = null;
    viewTxtNew.setOnClickListener(null);
    viewTxtNew = null;
    viewRlFish.setOnClickListener(null);
    viewRlFish = null;
  }
}
