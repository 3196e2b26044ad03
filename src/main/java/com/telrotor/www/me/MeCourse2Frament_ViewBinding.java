/*
 * Fills MeCourse2Frament's refreshLayout and mian_Recyclerview from the given source view, failing
 * if either id is absent or of another type; unbind nulls both fields so the fragment drops its
 * view references. No click handlers are wired here, so unbind has only fields to clear.
 */
package com.telrotor.www.me;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeCourse2Frament_ViewBinding implements Unbinder {
  private MeCourse2Frament target;

  @UiThread
  public MeCourse2Frament_ViewBinding(MeCourse2Frament target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCourse2Frament target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mian_Recyclerview = null;
  }
}
