/*
 * Wires LoginActivity to its layout. The constructor looks up each annotated view by ID, casts it
 * into the activity's fields and attaches click listeners on five views, all calling
 * onViewClicked. The listeners are DebouncingOnClickListener instances, so a click arriving
 * straight after another one is dropped. unbind reverses this by nulling the activity's view
 * fields and detaching every listener.
 */
package com.telrotor.www.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners, including phoneButton and
   * Rlwx, which have no field in the activity.
   */
  private View btnCodeClick;
  private View tvYhysClick;
  private View tvYhxyClick;
  private View phoneButtonClick;
  private View rlwxClick;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root view given, lookups run against the window's decor view, so setContentView must
    // already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with IllegalStateException when the ID is absent, and the quoted
    // description names the field in the message.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", Button.class);
    btnCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCkYs = Utils.findRequiredViewAsType(source, R.id.ck_ys, "field 'mCkYs'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_yhys, "field 'mTvYhys' and method 'onViewClicked'");
    target.mTvYhys = Utils.castView(view, R.id.tv_yhys, "field 'mTvYhys'", TextView.class);
    tvYhysClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'mTvYhxy' and method 'onViewClicked'");
    target.mTvYhxy = Utils.castView(view, R.id.tv_yhxy, "field 'mTvYhxy'", TextView.class);
    tvYhxyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound for phoneButton, because LoginActivity declares no field for it.
    view = Utils.findRequiredView(source, R.id.phoneButton, "method 'onViewClicked'");
    phoneButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rlwx, "method 'onViewClicked'");
    rlwxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.btnCode = null;
    target.mCkYs = null;
    target.mTvYhys = null;
    target.mTvYhxy = null;

    btnCodeClick.setOnClickListener(null);
    btnCodeClick = null;
    tvYhysClick.setOnClickListener(null);
    tvYhysClick = null;
    tvYhxyClick.setOnClickListener(null);
    tvYhxyClick = null;
    phoneButtonClick.setOnClickListener(null);
    phoneButtonClick = null;
    rlwxClick.setOnClickListener(null);
    rlwxClick = null;
  }
}
