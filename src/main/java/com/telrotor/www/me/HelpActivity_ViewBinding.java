/*
 * Wires HelpActivity's fields to the views in its layout and routes clicks on RlFish and BtnPut to
 * onViewClicked. The constructor fills in the fields and listeners; unbind clears them.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Holds the view bound to RlFish, kept so unbind can remove its listener.
   */
  private View view7f090196;

  private View view7f0900ee;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // With no source given, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.ImgRckv = Utils.findRequiredViewAsType(source, R.id.ImgRckv, "field 'ImgRckv'", RecyclerView.class);
    target.EdtData = Utils.findRequiredViewAsType(source, R.id.EdtData, "field 'EdtData'", EditText.class);
    target.ImgNuber = Utils.findRequiredViewAsType(source, R.id.ImgNuber, "field 'ImgNuber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    view7f090196 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnPut, "method 'onViewClicked'");
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fields and listeners. A second call finds target null and throws, so unbinding
   * happens once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.ImgRckv = null;
    target.EdtData = null;
    target.ImgNuber = null;

    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
  }
}
