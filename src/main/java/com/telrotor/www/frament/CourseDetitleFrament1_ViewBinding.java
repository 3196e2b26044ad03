/*
 * Binds the one image view of CourseDetitleFrament1 from the given root, throwing if the id is
 * absent, and clears it on unbind.
 */
package com.telrotor.www.frament;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class CourseDetitleFrament1_ViewBinding implements Unbinder {
  private CourseDetitleFrament1 target;

  public CourseDetitleFrament1_ViewBinding(CourseDetitleFrament1 target, View source) {
    this.target = target;

    target.goodsDetitleImg = Utils.findRequiredViewAsType(source, R.id.goodsDetitleImg, "field 'goodsDetitleImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CourseDetitleFrament1 target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsDetitleImg = null;
  }
}
