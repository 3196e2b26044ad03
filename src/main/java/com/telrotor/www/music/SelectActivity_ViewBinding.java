/*
 * Binds SelectActivity's views. The constructor finds the title, the four grids and the RlFish
 * view under the given root, stores them in the activity's fields, and sends RlFish clicks to
 * onViewClicked through a debouncing listener. unbind undoes this once, clearing the fields and
 * the listener; a second call throws IllegalStateException.
 */
package com.telrotor.www.music;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class SelectActivity_ViewBinding implements Unbinder {
  private SelectActivity target;

  private View rlFishView;

  public SelectActivity_ViewBinding(SelectActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set, or
    // findRequiredViewAsType throws for the missing id.
    this(target, target.getWindow().getDecorView());
  }

  public SelectActivity_ViewBinding(final SelectActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.ReckView1 = Utils.findRequiredViewAsType(source, R.id.ReckView1, "field 'ReckView1'", RecyclerView.class);
    target.ReckView2 = Utils.findRequiredViewAsType(source, R.id.ReckView2, "field 'ReckView2'", RecyclerView.class);
    target.ReckView3 = Utils.findRequiredViewAsType(source, R.id.ReckView3, "field 'ReckView3'", RecyclerView.class);
    target.ReckView4 = Utils.findRequiredViewAsType(source, R.id.ReckView4, "field 'ReckView4'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener.
    rlFishView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one tap cannot
    // finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails the null check above.
    this.target = null;

    target.TextTitle = null;
    target.ReckView1 = null;
    target.ReckView2 = null;
    target.ReckView3 = null;
    target.ReckView4 = null;

    rlFishView.setOnClickListener(null);
    rlFishView = null;
  }
}
