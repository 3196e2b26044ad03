/*
 * Binds SoloMenberActivity's title, offer name and price views into its fields, and sends back and
 * buy clicks to its onViewClicked. Name and price are written later by setSvipData. Unbind clears
 * the fields and listeners, and throws if it is called twice.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

/**
 * Binds SoloMenberActivity's title, offer name and price, and its back and buy click targets.
 */
public class SoloMenberActivity_ViewBinding implements Unbinder {
  private SoloMenberActivity target;

  private View rlFishView;

  private View btnPayView;

  @UiThread
  public SoloMenberActivity_ViewBinding(SoloMenberActivity target) {
    // Uses the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoloMenberActivity_ViewBinding(final SoloMenberActivity target, View source) {
    this.target = target;

    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.TxtName = Utils.findRequiredViewAsType(source, R.id.TxtName, "field 'TxtName'", TextView.class);
    // A missing view, or one that is not a TextView, throws IllegalStateException naming the
    // field.
    target.TxtPrice = Utils.findRequiredViewAsType(source, R.id.TxtPrice, "field 'TxtPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnPay, "method 'onViewClicked'");
    btnPayView = view;
    // Debouncing drops repeat taps until the main thread re-enables clicks, so a double tap starts
    // the pay screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoloMenberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail fast.
    this.target = null;

    target.TextTitle = null;
    target.TxtName = null;
    target.TxtPrice = null;

    // Removing the listeners lets the activity be released.
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
