/*
 * Connects InfoActivity's views. The constructor finds each view by id, assigns it to the
 * activity's field, and routes clicks on txtRight, RlFish and BtnGo to onViewClicked through
 * debouncing listeners. The one-argument form searches the window's decor view, so the layout must
 * already be set. unbind clears all of this.
 */
package com.telrotor.www.login;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  /**
   * These view references are kept so that unbind can remove their listeners.
   */
  private View txtRightView;

  private View rlFishView;

  private View btnGoView;

  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    // txtRight is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.txtRight, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txtRight, "field 'txtRight'", TextView.class);
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.RckSex = Utils.findRequiredViewAsType(source, R.id.RckSex, "field 'RckSex'", RecyclerView.class);
    target.Rckage = Utils.findRequiredViewAsType(source, R.id.Rckage, "field 'Rckage'", RecyclerView.class);
    target.RckGra = Utils.findRequiredViewAsType(source, R.id.RckGra, "field 'RckGra'", RecyclerView.class);
    target.Rckins = Utils.findRequiredViewAsType(source, R.id.Rckins, "field 'Rckins'", RecyclerView.class);
    // RlFish and BtnGo are only click targets and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnGo, "method 'onViewClicked'");
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // target is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.txtRight = null;
    target.RckSex = null;
    target.Rckage = null;
    target.RckGra = null;
    target.Rckins = null;

    // Removing the listeners drops their references to the activity.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}
