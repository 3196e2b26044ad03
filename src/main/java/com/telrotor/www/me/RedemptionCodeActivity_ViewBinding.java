/*
 * Binds RedemptionCodeActivity's TextTitle and EdtCode from the given root and sends RlFish and
 * BtnPut clicks to its onViewClicked, where BtnPut reads EdtCode. The fields hold views from
 * construction until unbind, which nulls them, detaches both listeners and throws if run a second
 * time.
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
 * Binds RedemptionCodeActivity's title and code field, and its back and submit click targets.
 */
public class RedemptionCodeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target means release has already happened.
   */
  private RedemptionCodeActivity target;

  private View rlFishView;

  /**
   * Kept only so unbind can remove the listener; the button has no field in the activity.
   */
  private View btnPutView;

  @UiThread
  public RedemptionCodeActivity_ViewBinding(RedemptionCodeActivity target) {
    // Roots the lookups at the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedemptionCodeActivity_ViewBinding(final RedemptionCodeActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    // findRequiredViewAsType throws if EdtCode is missing or is not an EditText.
    target.EdtCode = Utils.findRequiredViewAsType(source, R.id.EdtCode, "field 'EdtCode'", EditText.class);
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
    RedemptionCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.EdtCode = null;

    rlFishView.setOnClickListener(null);
    rlFishView = null;
    btnPutView.setOnClickListener(null);
    btnPutView = null;
  }
}
