/*
 * ButterKnife binding that fills the fragment's refreshLayout and mian_Recyclerview fields from
 * the inflated view, and sets them back to null on unbind.
 */
package com.telrotor.www.frament;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseDetitleFrament3_ViewBinding implements Unbinder {
  private CourseDetitleFrament3 target;

  public CourseDetitleFrament3_ViewBinding(CourseDetitleFrament3 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the view is missing or has a
    // different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseDetitleFrament3 target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mian_Recyclerview = null;
  }
}
