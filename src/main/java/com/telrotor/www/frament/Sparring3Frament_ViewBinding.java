/*
 * Binds Sparring3Frament's views in the ButterKnife manner. The constructor finds the refresh
 * layout and the RecyclerView inside the given root view and writes them into the fragment's
 * fields. unbind clears those fields so the fragment stops holding the views.
 */
package com.telrotor.www.frament;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Sparring3Frament_ViewBinding implements Unbinder {
  private Sparring3Frament target;

  public Sparring3Frament_ViewBinding(Sparring3Frament target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Sparring3Frament target = this.target;
    // A second unbind finds target already null and throws, instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mian_Recyclerview = null;
  }
}
