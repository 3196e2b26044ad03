/*
 * Wires a DemandDetitleActivity to its layout. The constructor stores seven TextViews in the
 * activity's fields and attaches one debounced listener on RlFish that forwards to onViewClicked.
 * unbind nulls all seven fields, removes that listener, and throws IllegalStateException if called
 * a second time.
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

public class DemandDetitleActivity_ViewBinding implements Unbinder {
  private DemandDetitleActivity target;

  private View rlFishView;

  @UiThread
  public DemandDetitleActivity_ViewBinding(DemandDetitleActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandDetitleActivity_ViewBinding(final DemandDetitleActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not a TextView, so
    // the layout must contain all seven.
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.TxtMusicName = Utils.findRequiredViewAsType(source, R.id.TxtMusicName, "field 'TxtMusicName'", TextView.class);
    target.TxtMusicUserName = Utils.findRequiredViewAsType(source, R.id.TxtMusicUserName, "field 'TxtMusicUserName'", TextView.class);
    // txtdata and TxtData are separate ids and separate fields that differ only in case; they must
    // not be swapped.
    target.txtdata = Utils.findRequiredViewAsType(source, R.id.txtdata, "field 'txtdata'", TextView.class);
    target.txtG = Utils.findRequiredViewAsType(source, R.id.txtG, "field 'txtG'", TextView.class);
    target.TxtData = Utils.findRequiredViewAsType(source, R.id.TxtData, "field 'TxtData'", TextView.class);
    target.TxtTime = Utils.findRequiredViewAsType(source, R.id.TxtTime, "field 'TxtTime'", TextView.class);
    View view;
    // RlFish has no activity field; this binding keeps the view only so unbind can detach the
    // listener.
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
    DemandDetitleActivity target = this.target;
    // target is cleared right after this check, so a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.TxtMusicName = null;
    target.TxtMusicUserName = null;
    target.txtdata = null;
    target.txtG = null;
    target.TxtData = null;
    target.TxtTime = null;

    // Removing the listener stops the view from calling into the released activity.
    rlFishView.setOnClickListener(null);
    rlFishView = null;
  }
}
