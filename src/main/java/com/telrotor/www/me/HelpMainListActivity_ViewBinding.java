/*
 * Looks up HelpMainListActivity's title, right-hand text, tab strip and pager in the given root
 * and stores them in the activity's fields. It then sends clicks on txtRight and RlFish to the
 * activity's onViewClicked. The fields hold views from construction until unbind, which clears
 * them, detaches both listeners and may run only once.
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

/**
 * Binds HelpMainListActivity's title, tabs and pager, and its back and "去反馈" click targets.
 */
public class HelpMainListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings were already released.
   */
  private HelpMainListActivity target;

  private View rlFishView;

  private View txtRightView;

  @UiThread
  public HelpMainListActivity_ViewBinding(HelpMainListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpMainListActivity_ViewBinding(final HelpMainListActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    // txtRight is both a field and a click target, so the view is looked up once and reused for
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.txtRight, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txtRight, "field 'txtRight'", TextView.class);
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager.class);
    // RlFish has no field in the activity; rlFishView keeps it only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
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
    HelpMainListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.txtRight = null;
    target.tabs = null;
    target.viewpager2 = null;

    // Detaching the listeners drops the anonymous classes, each of which holds the activity.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    rlFishView.setOnClickListener(null);
    rlFishView = null;
  }
}
