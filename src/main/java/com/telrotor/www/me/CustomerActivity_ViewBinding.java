/*
 * Wires a CustomerActivity to its layout. It stores the TextTitle view in the activity and
 * attaches debounced click listeners on RlFish and TxtCode, both forwarding to onViewClicked.
 * unbind clears the field and both listeners and can run only once; a repeat call throws
 * IllegalStateException.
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

public class CustomerActivity_ViewBinding implements Unbinder {
  private CustomerActivity target;

  private View rlFishView;

  private View txtCodeView;

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target) {
    // Searches from the window's decor view, so setContentView must have run first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
    this.target = target;

    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    View view;
    // RlFish and TxtCode have no activity field, so their views are kept here only to remove the
    // listeners in unbind.
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TxtCode, "method 'onViewClicked'");
    txtCodeView = view;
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
    CustomerActivity target = this.target;
    // target is nulled right after this check, so this guard rejects any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    txtCodeView.setOnClickListener(null);
    txtCodeView = null;
  }
}
