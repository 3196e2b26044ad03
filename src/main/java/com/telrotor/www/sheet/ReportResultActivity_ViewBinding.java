/*
 * Connects ReportResultActivity to its layout: it finds the required title view and sends RlFish
 * clicks to onViewClicked through a debouncing listener. unbind clears the field and the listener
 * and may run only once.
 */
package com.telrotor.www.sheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class ReportResultActivity_ViewBinding implements Unbinder {
  private ReportResultActivity target;

  private View viewRlFish;

  public ReportResultActivity_ViewBinding(ReportResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportResultActivity_ViewBinding(final ReportResultActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    // RlFish has no field in the activity; the reference kept here lets unbind remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    viewRlFish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportResultActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;

    viewRlFish.setOnClickListener(null);
    viewRlFish = null;
  }
}
