/*
 * Looks up the phone-setting screen's views in a root view, stores them in SetPhoneActivity's
 * fields, and sends clicks on the send-code button, the back area and the submit button to its one
 * onViewClicked. The constructor must run after the activity's layout is set, and unbind undoes
 * every assignment, once.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

/**
 * Binds SetPhoneActivity's title, phone and code fields, and its back, send-code and submit
 * click targets.
 */
public class SetPhoneActivity_ViewBinding implements Unbinder {
  private SetPhoneActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own btnCode field is cleared on
   * its own.
   */
  private View btnCodeView;

  private View rlFishView;

  private View phoneButtonView;

  @UiThread
  public SetPhoneActivity_ViewBinding(SetPhoneActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPhoneActivity_ViewBinding(final SetPhoneActivity target, View source) {
    this.target = target;

    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler; if the id is missing it throws
    // IllegalStateException naming both uses.
    view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", Button.class);
    btnCodeView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneButton, "method 'onViewClicked'");
    phoneButtonView = view;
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
    SetPhoneActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.btnCode = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    phoneButtonView.setOnClickListener(null);
    phoneButtonView = null;
  }
}
