/*
 * Butter Knife binder for AboutActivity. The constructor finds the two required TextViews in the
 * source view, stores them in the activity, and sends debounced clicks on RlFish to onViewClicked.
 * unbind() reverses this only once: it clears the fields and the listener, and a second call
 * throws IllegalStateException.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f0800b6;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.TextCode = Utils.findRequiredViewAsType(source, R.id.TextCode, "field 'TextCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.TextCode = null;

    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
  }
}
