/*
 * Butter Knife binding: the constructor finds the title and list views, puts them into the
 * activity's fields and routes clicks on the back target to onViewClicked. unbind reverses both
 * and may run only once.
 */
package com.telrotor.www.address;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

/**
 * Binds AddressActivity's title and list, and its back click target.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View rlFishView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Without a source view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not go up two levels.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.mian_Recyclerview = null;

    rlFishView.setOnClickListener(null);
    rlFishView = null;
  }
}
