/*
 * Links MeCourseListActivity to its layout: the constructor finds the title text, tab strip and
 * pager by id and stores them in the activity, then sends RlFish clicks to onViewClicked through a
 * debouncing listener. unbind clears those fields and the listener, and throws if called a second
 * time.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrotor.www.R;

public class MeCourseListActivity_ViewBinding implements Unbinder {
  private MeCourseListActivity target;

  private View viewRlFish;

  @UiThread
  public MeCourseListActivity_ViewBinding(MeCourseListActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCourseListActivity_ViewBinding(final MeCourseListActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    // The id viewpager is stored in the field named viewpager2; the id and the field name need not
    // match.
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager2'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    viewRlFish = view;
    // Rapid repeat clicks are dropped, so a double tap finishes the activity once.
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
    MeCourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.tabs = null;
    target.viewpager2 = null;

    // Detaching the listener stops later clicks from reaching an activity whose fields are
    // cleared.
    viewRlFish.setOnClickListener(null);
    viewRlFish = null;
  }
}
