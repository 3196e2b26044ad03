/*
 * Links MeFavoritesActivity's three view fields and its back-button click to views under a root
 * view, and clears them again in unbind. Any missing id or wrong view type throws at construction.
 * The one-argument constructor takes the window's decor view as the root.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeFavoritesActivity_ViewBinding implements Unbinder {
  private MeFavoritesActivity target;

  /**
   * RlFish has no field in the activity; the view is kept only so unbind can remove its listener.
   */
  private View rlFishView;

  public MeFavoritesActivity_ViewBinding(MeFavoritesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeFavoritesActivity_ViewBinding(final MeFavoritesActivity target, View source) {
    this.target = target;

    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'recyclerProduct'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    // Debounced, so a quick double tap calls finish through onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFavoritesActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.refreshLayout = null;
    target.recyclerProduct = null;

    rlFishView.setOnClickListener(null);
    rlFishView = null;
  }
}
