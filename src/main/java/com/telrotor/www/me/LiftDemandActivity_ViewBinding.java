/*
 * Binds LiftDemandActivity's TextTitle, EdtName, EdtAuthor, EdtTonality and Txtinstrument from the
 * given root. Clicks on Txtinstrument, RlFish and BtnPut all go to its single onViewClicked, which
 * tells them apart by view id. The view fields are valid from construction until unbind, which
 * nulls them, detaches all three listeners and throws if called twice.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

/**
 * Binds LiftDemandActivity's title and fields, and its back, instrument and submit click targets.
 */
public class LiftDemandActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target means the bindings are already released.
   */
  private LiftDemandActivity target;

  /**
   * Click targets are kept so unbind can remove their listeners; only Txtinstrument also has a
   * field in the activity.
   */
  private View rlFishView;

  private View txtinstrumentView;

  private View btnPutView;

  @UiThread
  public LiftDemandActivity_ViewBinding(LiftDemandActivity target) {
    // Uses the window's decor view as the root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiftDemandActivity_ViewBinding(final LiftDemandActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.EdtName = Utils.findRequiredViewAsType(source, R.id.EdtName, "field 'EdtName'", EditText.class);
    target.EdtAuthor = Utils.findRequiredViewAsType(source, R.id.EdtAuthor, "field 'EdtAuthor'", EditText.class);
    target.EdtTonality = Utils.findRequiredViewAsType(source, R.id.EdtTonality, "field 'EdtTonality'", EditText.class);
    // A missing view makes findRequiredView throw, naming the field and method given in this
    // description.
    view = Utils.findRequiredView(source, R.id.Txtinstrument, "field 'Txtinstrument' and method 'onViewClicked'");
    // castView throws if the view is not a TextView.
    target.Txtinstrument = Utils.castView(view, R.id.Txtinstrument, "field 'Txtinstrument'", TextView.class);
    txtinstrumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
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
    LiftDemandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.EdtName = null;
    target.EdtAuthor = null;
    target.EdtTonality = null;
    target.Txtinstrument = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity.
    txtinstrumentView.setOnClickListener(null);
    txtinstrumentView = null;
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    btnPutView.setOnClickListener(null);
    btnPutView = null;
  }
}
