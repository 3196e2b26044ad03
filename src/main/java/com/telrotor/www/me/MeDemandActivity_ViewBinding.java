/*
 * Connects MeDemandActivity's annotated view fields and its click method to views found under a
 * root view, and undoes that link in unbind. The one-argument constructor uses the window's decor
 * view as the root. Each lookup throws if the id is missing or has the wrong type, naming the
 * field or method in the message. Clicks on txtRight and RlFish both reach onViewClicked through
 * debouncing listeners. unbind works once: it nulls the fields, removes the listeners, and throws
 * on a second call.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrotor.www.R;

public class MeDemandActivity_ViewBinding implements Unbinder {
  private MeDemandActivity target;

  /**
   * Keeps the clickable views so unbind can still detach their listeners after the target's fields
   * are cleared.
   */
  private View txtRightView;

  private View rlFishView;

  public MeDemandActivity_ViewBinding(MeDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeDemandActivity_ViewBinding(final MeDemandActivity target, View source) {
    this.target = target;

    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    View view;
    // txtRight is both a field and a click source, so it is looked up once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.txtRight, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txtRight, "field 'txtRight'", TextView.class);
    txtRightView = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap opens
    // LiftDemandActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    // RlFish has no field in the activity, only the click handler.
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
  public void unbind() {
    MeDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.txtRight = null;
    target.viewpager2 = null;
    target.tabs = null;

    // Listeners are removed so the views no longer hold a reference to the activity through the
    // anonymous listeners.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    rlFishView.setOnClickListener(null);
    rlFishView = null;
  }
}
