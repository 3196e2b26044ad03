/*
 * Butter Knife binder for BigMemberPayActivity. It finds five required views in the source, stores
 * them in the activity's fields, and sends debounced clicks on TxtPay, RlList and RlFish to the
 * same onViewClicked. A view that is both a field and a click target is found once and then cast,
 * so one lookup serves both. unbind() may run only once: it nulls the fields, detaches the three
 * listeners and drops the stored views, and a second call throws IllegalStateException.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class BigMemberPayActivity_ViewBinding implements Unbinder {
  private BigMemberPayActivity target;

  private View view7f080109;

  private View view7f0800b9;

  private View view7f0800b6;

  public BigMemberPayActivity_ViewBinding(BigMemberPayActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BigMemberPayActivity_ViewBinding(final BigMemberPayActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    // The description string is the text reported if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.TxtPay, "field 'TxtPay' and method 'onViewClicked'");
    target.TxtPay = Utils.castView(view, R.id.TxtPay, "field 'TxtPay'", TextView.class);
    view7f080109 = view;
    // Ignores a click that comes before the main thread has caught up after the last one, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.RlList, "field 'RlList' and method 'onViewClicked'");
    target.RlList = Utils.castView(view, R.id.RlList, "field 'RlList'", RelativeLayout.class);
    view7f0800b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TXTName = Utils.findRequiredViewAsType(source, R.id.TXTName, "field 'TXTName'", TextView.class);
    target.TxtNs = Utils.findRequiredViewAsType(source, R.id.TxtNs, "field 'TxtNs'", TextView.class);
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
    BigMemberPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.TxtPay = null;
    target.RlList = null;
    target.TXTName = null;
    target.TxtNs = null;

    // Each view is stored only so its listener can be detached here.
    view7f080109.setOnClickListener(null);
    view7f080109 = null;
    view7f0800b9.setOnClickListener(null);
    view7f0800b9 = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
  }
}
