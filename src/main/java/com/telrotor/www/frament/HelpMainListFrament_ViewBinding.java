/*
 * Finds the refresh layout and list view by id and assigns them to HelpMainListFrament's bound
 * fields; findRequiredViewAsType fails if either view is missing or has the wrong type. unbind
 * drops the target and nulls both fields, and calling it twice throws.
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

public class HelpMainListFrament_ViewBinding implements Unbinder {
  private HelpMainListFrament target;

  @UiThread
  public HelpMainListFrament_ViewBinding(HelpMainListFrament target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpMainListFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mian_Recyclerview = null;
  }
}
