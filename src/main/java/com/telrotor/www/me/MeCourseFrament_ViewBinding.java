/*
 * Looks up MeCourseFrament's refreshLayout and mian_Recyclerview in the source view and stores
 * them in the fragment, throwing if either id is missing or has another type. unbind clears both
 * fields and forgets the fragment; there are no listeners to detach.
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

public class MeCourseFrament_ViewBinding implements Unbinder {
  private MeCourseFrament target;

  @UiThread
  public MeCourseFrament_ViewBinding(MeCourseFrament target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCourseFrament target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mian_Recyclerview = null;
  }
}
