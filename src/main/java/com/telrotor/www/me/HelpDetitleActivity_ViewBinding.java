/*
 * Wires HelpDetitleActivity's five view fields to its layout and routes clicks on RlFish to
 * onViewClicked. The constructor sets the fields and the listener; unbind clears them.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class HelpDetitleActivity_ViewBinding implements Unbinder {
  private HelpDetitleActivity target;

  /**
   * Holds the view bound to RlFish, kept so unbind can remove its click listener.
   */
  private View view7f090196;

  @UiThread
  public HelpDetitleActivity_ViewBinding(HelpDetitleActivity target) {
    // With no source given, views are looked up in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDetitleActivity_ViewBinding(final HelpDetitleActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.txtContect = Utils.findRequiredViewAsType(source, R.id.txtContect, "field 'txtContect'", TextView.class);
    target.ReckImg = Utils.findRequiredViewAsType(source, R.id.ReckImg, "field 'ReckImg'", RecyclerView.class);
    target.TxtData = Utils.findRequiredViewAsType(source, R.id.TxtData, "field 'TxtData'", TextView.class);
    target.TxtTime = Utils.findRequiredViewAsType(source, R.id.TxtTime, "field 'TxtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    view7f090196 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fields and the listener. target is cleared first, so a second call throws instead of
   * running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HelpDetitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.txtContect = null;
    target.ReckImg = null;
    target.TxtData = null;
    target.TxtTime = null;

    view7f090196.setOnClickListener(null);
    view7f090196 = null;
  }
}
