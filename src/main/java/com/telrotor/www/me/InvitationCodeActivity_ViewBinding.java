/*
 * Binds InvitationCodeActivity's TextTitle, ImgCode and TxtCode from the given root and sends
 * RlFish clicks to its onViewClicked. initView writes to these fields, so they must be bound
 * before it runs. unbind nulls them, detaches the listener and throws if called a second time.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

/**
 * Binds InvitationCodeActivity's title, QR image and code text, and its back click target.
 */
public class InvitationCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private InvitationCodeActivity target;

  private View rlFishView;

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    // Roots the lookups at the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.ImgCode = Utils.findRequiredViewAsType(source, R.id.ImgCode, "field 'ImgCode'", ImageView.class);
    target.TxtCode = Utils.findRequiredViewAsType(source, R.id.TxtCode, "field 'TxtCode'", TextView.class);
    // RlFish has no field in the activity; rlFishView keeps it only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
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
    InvitationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.ImgCode = null;
    target.TxtCode = null;

    rlFishView.setOnClickListener(null);
    rlFishView = null;
  }
}
