/*
 * Binds ShareActivity's title and link views into its fields and forwards back and share clicks to
 * its onViewClicked. The two click views are kept here only so that unbind, called once, can
 * detach their listeners and release the activity.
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
 * Binds ShareActivity's title and link text, and its back and share click targets.
 */
public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View rlFishView;

  private View btnShareView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // The decor view as root lets the lookup reach any view in the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    // TxtUrl is the view setVersion writes the download link into.
    target.TxtUrl = Utils.findRequiredViewAsType(source, R.id.TxtUrl, "field 'TxtUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnShare, "method 'onViewClicked'");
    btnShareView = view;
    // The debouncing listener drops repeat taps until the main thread re-enables clicks, so one
    // tap opens one popup.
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
    ShareActivity target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.TxtUrl = null;

    // Detaching the listeners ends their hold on the activity.
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
