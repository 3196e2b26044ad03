/*
 * Binds the TxtName text view of CourseDetitleFrament2 from the root view, failing fast if the id
 * is missing, and nulls it again in a single allowed unbind call.
 */
package com.telrotor.www.frament;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class CourseDetitleFrament2_ViewBinding implements Unbinder {
  private CourseDetitleFrament2 target;

  public CourseDetitleFrament2_ViewBinding(CourseDetitleFrament2 target, View source) {
    this.target = target;

    target.TxtName = Utils.findRequiredViewAsType(source, R.id.TxtName, "field 'TxtName'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseDetitleFrament2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TxtName = null;
  }
}
