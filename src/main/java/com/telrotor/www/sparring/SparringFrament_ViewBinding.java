/*
 * Connects SparringFrament to its inflated layout. The constructor looks up the three required
 * views, stores them into the fragment's fields, and attaches a debouncing click listener to the
 * search row that forwards to onViewClicked. unbind reverses all of this and may be called only
 * once.
 */
package com.telrotor.www.sparring;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrotor.www.R;
import com.youth.banner.Banner;

public class SparringFrament_ViewBinding implements Unbinder {
  private SparringFrament target;

  /**
   * Kept so that unbind can detach the search row's listener.
   */
  private View view2131230852;

  public SparringFrament_ViewBinding(final SparringFrament target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.baner = Utils.findRequiredViewAsType(source, R.id.baner, "field 'baner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.LLseach, "method 'onViewClicked'");
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SparringFrament target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
    target.baner = null;

    view2131230852.setOnClickListener(null);
    view2131230852 = null;
  }
}
