/*
 * Wires SheetRecordingActivity's three view fields and the RlFish click from a root view, and
 * keeps the clicked view so that unbind can detach its listener.
 */
package com.telrotor.www.sheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SheetRecordingActivity's views and its back-button click. The constructor sets the fields
 * and unbind clears them.
 */
public class SheetRecordingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, the only place it is cleared.
   */
  private SheetRecordingActivity target;

  private View rlFishView;

  public SheetRecordingActivity_ViewBinding(SheetRecordingActivity target) {
    // Looks views up in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SheetRecordingActivity_ViewBinding(final SheetRecordingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or has another type, so a
    // layout change fails at binding with the field named in the message.
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    // A debouncing listener ignores rapid repeat taps on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every tap goes to onViewClicked, which acts by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SheetRecordingActivity target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives them.
    target.TextTitle = null;
    target.refreshLayout = null;
    target.mian_Recyclerview = null;

    // The listener is removed so that the view no longer holds the activity.
    rlFishView.setOnClickListener(null);
    rlFishView = null;
  }
}
