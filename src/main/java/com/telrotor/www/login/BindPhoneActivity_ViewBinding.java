/*
 * Binds BindPhoneActivity's views and clicks. The constructor finds the title, the two inputs and
 * the code button in the source view. It routes clicks on the code button, the close area and the
 * bind button to onViewClicked through debouncing listeners. The clicked views are kept so unbind
 * can remove their listeners after clearing the activity's fields.
 */
package com.telrotor.www.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View btnCodeView;

  private View rlFishView;

  private View phoneButtonView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The one-argument form uses the window's decor view as root, so lookups cover the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    View view;
    // btnCode is both a field and a click target, so it is found once and then cast to Button. The
    // description names both uses for the error raised when it is missing.
    view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", Button.class);
    btnCodeView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can switch on its id.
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
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws instead of clearing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.btnCode = null;

    // Removing the listeners means the views no longer reference the activity through the
    // anonymous click handlers.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    phoneButtonView.setOnClickListener(null);
    phoneButtonView = null;
  }
}
