/*
 * Wires a DemandDeviceActivity to its layout. It stores the title TextView and the RecyclerView in
 * the activity and attaches one debounced listener on RlFish that forwards to onViewClicked.
 * unbind nulls both fields, removes the listener, and throws IllegalStateException on a second
 * call.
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

public class DemandDeviceActivity_ViewBinding implements Unbinder {
  private DemandDeviceActivity target;

  private View rlFishView;

  @UiThread
  public DemandDeviceActivity_ViewBinding(DemandDeviceActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandDeviceActivity_ViewBinding(final DemandDeviceActivity target, View source) {
    this.target = target;

    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    // This lookup throws unless the view with this id is a RecyclerView.
    target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
    View view;
    // RlFish is kept only in this binding so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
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
    DemandDeviceActivity target = this.target;
    // target is nulled just below, so this guard rejects a repeat unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.mian_Recyclerview = null;

    // Removing the listener stops taps from reaching the released activity.
    rlFishView.setOnClickListener(null);
    rlFishView = null;
  }
}
