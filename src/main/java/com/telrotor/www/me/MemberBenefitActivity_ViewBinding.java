/*
 * Binds MemberBenefitActivity's annotated fields to views in its layout and routes clicks on
 * RlFish, BtnPay and Txemenber to onViewClicked through debouncing listeners. The constructor does
 * all the lookups, and unbind reverses them by nulling the fields and detaching the listeners.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class MemberBenefitActivity_ViewBinding implements Unbinder {
  private MemberBenefitActivity target;

  private View rlFishView;

  private View btnPayView;

  private View txemenberView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be set before
   * binding or the required lookups fail.
   */
  @UiThread
  public MemberBenefitActivity_ViewBinding(MemberBenefitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberBenefitActivity_ViewBinding(final MemberBenefitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.payListRecyclerView = Utils.findRequiredViewAsType(source, R.id.payListRecyclerView, "field 'payListRecyclerView'", RecyclerView.class);
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    // The three clickable views are also kept in fields of this class so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.RlFish, "field 'RlFish' and method 'onViewClicked'");
    target.RlFish = Utils.castView(view, R.id.RlFish, "field 'RlFish'", RelativeLayout.class);
    rlFishView = view;
    // The debouncing listener suppresses repeat clicks in quick succession, so a rapid double tap
    // produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnPay, "field 'BtnPay' and method 'onViewClicked'");
    target.BtnPay = Utils.castView(view, R.id.BtnPay, "field 'BtnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txemenber, "field 'Txemenber' and method 'onViewClicked'");
    target.Txemenber = Utils.castView(view, R.id.Txemenber, "field 'Txemenber'", TextView.class);
    txemenberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TxtNumber = Utils.findRequiredViewAsType(source, R.id.TxtNumber, "field 'TxtNumber'", TextView.class);
    target.LLvip = Utils.findRequiredViewAsType(source, R.id.LLvip, "field 'LLvip'", LinearLayout.class);
    target.ImgVip = Utils.findRequiredViewAsType(source, R.id.ImgVip, "field 'ImgVip'", ImageView.class);
    target.MemberName = Utils.findRequiredViewAsType(source, R.id.MemberName, "field 'MemberName'", TextView.class);
    target.TxtTime = Utils.findRequiredViewAsType(source, R.id.TxtTime, "field 'TxtTime'", TextView.class);
  }

  /**
   * Works only once: target is nulled first, so a second call throws. Clearing the activity's
   * fields and the listeners drops the references between the activity and its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberBenefitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payListRecyclerView = null;
    target.TextTitle = null;
    target.RlFish = null;
    target.BtnPay = null;
    target.Txemenber = null;
    target.TxtNumber = null;
    target.LLvip = null;
    target.ImgVip = null;
    target.MemberName = null;
    target.TxtTime = null;

    rlFishView.setOnClickListener(null);
    rlFishView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    txemenberView.setOnClickListener(null);
    txemenberView = null;
  }
}
