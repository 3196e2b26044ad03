/*
 * Binds QCcodeActivity's TextTitle from the given root and sends clicks on RlFish and BtnPick to
 * its onViewClicked. initView sets the title text, so binding has to happen first. unbind nulls
 * the field, detaches both listeners and throws if called again.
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
 * Binds QCcodeActivity's title and its back and pick-a-picture click targets.
 */
public class QCcodeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null marks the bindings as released.
   */
  private QCcodeActivity target;

  private View rlFishView;

  /**
   * Neither click target has a field in the activity; these references exist only for unbind.
   */
  private View btnPickView;

  @UiThread
  public QCcodeActivity_ViewBinding(QCcodeActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QCcodeActivity_ViewBinding(final QCcodeActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnPick, "method 'onViewClicked'");
    btnPickView = view;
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
    QCcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;

    rlFishView.setOnClickListener(null);
    rlFishView = null;
    btnPickView.setOnClickListener(null);
    btnPickView = null;
  }
}
