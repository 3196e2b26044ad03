/*
 * Connects MeFrament to its inflated layout: the constructor looks up each required view, stores
 * six of them in the fragment's fields and gives sixteen views a debouncing click listener that
 * forwards to onViewClicked. unbind reverses this once, nulling the fragment's view fields and
 * detaching and releasing every stored click view, so it must follow the constructor and may run
 * only one time.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

/**
 * Keeps the fragment and each clicked view so unbind can remove exactly the listeners the
 * constructor set.
 */
public class MeFrament_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MeFrament target;

  private View imgHeadeClickView;
  private View imgQckdClickView;
  private View couponTxtClickView;
  private View llCodeActivityClickView;
  private View llcousClickView;
  private View llRecordClickView;
  private View llLoveClickView;
  private View llActivityClickView;
  private View llShareClickView;
  private View llKcClickView;
  private View llMenberClickView;
  private View llNewsClickView;
  private View llDemandClickView;
  private View llFvoritesClickView;
  private View llHelpClickView;
  private View llSettingClickView;

  /**
   * findRequiredView throws IllegalStateException naming the field or method from the description
   * string when an id is absent from source, so a layout missing any of these ids fails here
   * instead of later with a null view.
   */
  public MeFrament_ViewBinding(final MeFrament target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ImgHeade1, "field 'ImgHeade' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView; that same view object is kept as the
    // click view and gets the listener.
    target.ImgHeade = Utils.castView(view, R.id.ImgHeade1, "field 'ImgHeade'", ImageView.class);
    imgHeadeClickView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners,
    // so a second tap on any bound view before the main thread re-enables it is ignored and a
    // quick double tap does not open two screens; the tapped view's id selects the case in
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Username and ImgVip are bound as fields only and get no click listener.
    target.Username = Utils.findRequiredViewAsType(source, R.id.Username, "field 'Username'", TextView.class);
    target.ImgVip = Utils.findRequiredViewAsType(source, R.id.ImgVip, "field 'ImgVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ImgQckd, "field 'ImgQckd' and method 'onViewClicked'");
    target.ImgQckd = Utils.castView(view, R.id.ImgQckd, "field 'ImgQckd'", ImageView.class);
    imgQckdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CouponTxt, "field 'CouponTxt' and method 'onViewClicked'");
    target.CouponTxt = Utils.castView(view, R.id.CouponTxt, "field 'CouponTxt'", ImageView.class);
    couponTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLCodeActivity, "field 'LLCodeActivity' and method 'onViewClicked'");
    target.LLCodeActivity = Utils.castView(view, R.id.LLCodeActivity, "field 'LLCodeActivity'", LinearLayout.class);
    llCodeActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only; MeFrament has no field for them, so the
    // reference lives only in this binding.
    view = Utils.findRequiredView(source, R.id.LLcous, "method 'onViewClicked'");
    llcousClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLRecord, "method 'onViewClicked'");
    llRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLLove, "method 'onViewClicked'");
    llLoveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLActivity, "method 'onViewClicked'");
    llActivityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLshare, "method 'onViewClicked'");
    llShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLkc, "method 'onViewClicked'");
    llKcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLMenber, "method 'onViewClicked'");
    llMenberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLNews, "method 'onViewClicked'");
    llNewsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLDemand, "method 'onViewClicked'");
    llDemandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLFvorites, "method 'onViewClicked'");
    llFvoritesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLHelp, "method 'onViewClicked'");
    llHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLSetting, "method 'onViewClicked'");
    llSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if already unbound. Clears the target first, then the fragment's view fields, then each
   * listener, so no view keeps a reference to the fragment afterwards.
   */
  @Override
  public void unbind() {
    MeFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ImgHeade = null;
    target.Username = null;
    target.ImgVip = null;
    target.ImgQckd = null;
    target.CouponTxt = null;
    target.LLCodeActivity = null;

    // Listeners are removed before the stored views are dropped; this needs all sixteen click
    // views to have been set, which the constructor does unless it threw.
    imgHeadeClickView.setOnClickListener(null);
    imgHeadeClickView = null;
    imgQckdClickView.setOnClickListener(null);
    imgQckdClickView = null;
    couponTxtClickView.setOnClickListener(null);
    couponTxtClickView = null;
    llCodeActivityClickView.setOnClickListener(null);
    llCodeActivityClickView = null;
    llcousClickView.setOnClickListener(null);
    llcousClickView = null;
    llRecordClickView.setOnClickListener(null);
    llRecordClickView = null;
    llLoveClickView.setOnClickListener(null);
    llLoveClickView = null;
    llActivityClickView.setOnClickListener(null);
    llActivityClickView = null;
    llShareClickView.setOnClickListener(null);
    llShareClickView = null;
    llKcClickView.setOnClickListener(null);
    llKcClickView = null;
    llMenberClickView.setOnClickListener(null);
    llMenberClickView = null;
    llNewsClickView.setOnClickListener(null);
    llNewsClickView = null;
    llDemandClickView.setOnClickListener(null);
    llDemandClickView = null;
    llFvoritesClickView.setOnClickListener(null);
    llFvoritesClickView = null;
    llHelpClickView.setOnClickListener(null);
    llHelpClickView = null;
    llSettingClickView.setOnClickListener(null);
    llSettingClickView = null;
  }
}
