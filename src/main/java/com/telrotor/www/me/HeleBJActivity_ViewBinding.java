/*
 * Binds HeleBJActivity's four view fields and the click handling of its back and submit controls
 * by resource id, and releases them in unbind. Both clicks go to onViewClicked, which tells them
 * apart by view id; unbind may run only once, as a second call throws IllegalStateException.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class HeleBJActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private HeleBJActivity target;

  private View rlFishView;

  private View btnPutView;

  @UiThread
  public HeleBJActivity_ViewBinding(HeleBJActivity target) {
    // Uses the window's decor view as root, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeleBJActivity_ViewBinding(final HeleBJActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has the wrong type, with the quoted field
    // name in the message.
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.ImgRckv = Utils.findRequiredViewAsType(source, R.id.ImgRckv, "field 'ImgRckv'", RecyclerView.class);
    target.EdtData = Utils.findRequiredViewAsType(source, R.id.EdtData, "field 'EdtData'", EditText.class);
    target.ImgNuber = Utils.findRequiredViewAsType(source, R.id.ImgNuber, "field 'ImgNuber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too close together, so a double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnPut, "method 'onViewClicked'");
    btnPutView = view;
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
    HeleBJActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.ImgRckv = null;
    target.EdtData = null;
    target.ImgNuber = null;

    // Listeners are removed so the views no longer call into the activity.
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    btnPutView.setOnClickListener(null);
    btnPutView = null;
  }
}
