/*
 * Looks up SettingActivity's title in the root view and wires four click targets to its single
 * onViewClicked, which branches on the view id. Only the title becomes a field; the other views
 * are held here only so that unbind, called once, can detach their listeners.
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
 * Binds SettingActivity's title and its back, account, about and logout click targets.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These four views are held only for unbind; the activity has no fields for them.
   */
  private View rlFishView;

  private View rlUserView;

  private View rlAboutView;

  private View btnLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so it works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    // A click-only lookup: the description names just the method, and a missing id throws
    // IllegalStateException with that text.
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    // Debouncing ignores taps until the main thread re-enables clicks, so logout cannot run twice
    // from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.RlUser, "method 'onViewClicked'");
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.RlAbout, "method 'onViewClicked'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnLogout, "method 'onViewClicked'");
    btnLogoutView = view;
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
    SettingActivity target = this.target;
    // Guards against a second unbind, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
