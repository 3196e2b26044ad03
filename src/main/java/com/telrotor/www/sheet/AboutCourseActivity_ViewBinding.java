/*
 * Connects AboutCourseActivity's annotated fields to views found under a root view, and routes
 * RlFish taps to onViewClicked. The one-argument constructor uses the window's decor view as that
 * root, so the activity's layout must already be set. unbind may run only once: it nulls the
 * fields and removes the click listener, and a second call throws IllegalStateException.
 */
package com.telrotor.www.sheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AboutCourseActivity_ViewBinding implements Unbinder {
  private AboutCourseActivity target;

  private View rlFishView;

  public AboutCourseActivity_ViewBinding(AboutCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutCourseActivity_ViewBinding(final AboutCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing under source or the view has
    // another type.
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
    // handled, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AboutCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.refreshLayout = null;
    target.mian_Recyclerview = null;

    rlFishView.setOnClickListener(null);
    rlFishView = null;
  }
}
