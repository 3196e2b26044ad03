/*
 * Connects MeNewsActivity's TextTitle field and its RlFish click handler to the layout's views,
 * and undoes that on unbind. The constructor finds the title view and the RlFish view by id and
 * sends RlFish clicks to onViewClicked. unbind clears the field and removes the listener.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class MeNewsActivity_ViewBinding implements Unbinder {
  private MeNewsActivity target;

  private View rlFishView;

  public MeNewsActivity_ViewBinding(MeNewsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MeNewsActivity_ViewBinding(final MeNewsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the TextTitle view is missing or is not a TextView.
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    // Debounced, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MeNewsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;

    rlFishView.setOnClickListener(null);
    rlFishView = null;
  }
}
