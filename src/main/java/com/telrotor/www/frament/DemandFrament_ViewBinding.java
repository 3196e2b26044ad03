/*
 * Looks up the refresh layout and list view that DemandFrament declares, and stores them in its
 * fields when constructed. unbind clears those fields again.
 */
package com.telrotor.www.frament;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DemandFrament_ViewBinding implements Unbinder {
  private DemandFrament target;

  @UiThread
  public DemandFrament_ViewBinding(DemandFrament target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandFrament target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mian_Recyclerview = null;
  }
}
