/*
 * Connects a BindUserActivity to its layout. The constructor looks up four TextViews by resource
 * id and stores them in the activity's fields. It also attaches debounced click listeners to
 * BindWx, RlFish and RlPhone, and all three forward to the activity's one onViewClicked handler.
 * Those three views are kept in fields so unbind can detach their listeners. After unbind the
 * activity's view fields are null, and a second unbind throws IllegalStateException.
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

public class BindUserActivity_ViewBinding implements Unbinder {
  private BindUserActivity target;

  private View bindWxView;

  private View rlFishView;

  private View rlPhoneView;

  @UiThread
  public BindUserActivity_ViewBinding(BindUserActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; otherwise the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUserActivity_ViewBinding(final BindUserActivity target, View source) {
    this.target = target;

    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.TxtPhone = Utils.findRequiredViewAsType(source, R.id.TxtPhone, "field 'TxtPhone'", TextView.class);
    target.TxtWXname = Utils.findRequiredViewAsType(source, R.id.TxtWXname, "field 'TxtWXname'", TextView.class);
    View view;
    // BindWx is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.BindWx, "field 'BindWx' and method 'onViewClicked'");
    target.BindWx = Utils.castView(view, R.id.BindWx, "field 'BindWx'", TextView.class);
    bindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RlFish and RlPhone have no activity field; only this binding keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.RlPhone, "method 'onViewClicked'");
    rlPhoneView = view;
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
    BindUserActivity target = this.target;
    // target is nulled right after this check, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.TxtPhone = null;
    target.TxtWXname = null;
    target.BindWx = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the released activity.
    bindWxView.setOnClickListener(null);
    bindWxView = null;
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
