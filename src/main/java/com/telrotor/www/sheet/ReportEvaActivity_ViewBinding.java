/*
 * Connects ReportEvaActivity to its layout by finding seven required views by id and storing them
 * in the activity's fields. It also sends clicks on RlFish and BtnGo to the activity's
 * onViewClicked, which tells the two apart by id. A layout without any of these ids makes
 * construction throw. unbind sets the fields to null, removes both listeners and may be called
 * only once.
 */
package com.telrotor.www.sheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class ReportEvaActivity_ViewBinding implements Unbinder {
  private ReportEvaActivity target;

  /**
   * RlFish and BtnGo have no fields in the activity, so only these references let unbind detach
   * their listeners.
   */
  private View viewRlFish;

  private View viewBtnGo;

  public ReportEvaActivity_ViewBinding(ReportEvaActivity target) {
    // Without an explicit root, the views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReportEvaActivity_ViewBinding(final ReportEvaActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.RckRep = Utils.findRequiredViewAsType(source, R.id.RckRep, "field 'RckRep'", RecyclerView.class);
    target.ImgRevHeade = Utils.findRequiredViewAsType(source, R.id.ImgRevHeade, "field 'ImgRevHeade'", ImageView.class);
    target.RevName = Utils.findRequiredViewAsType(source, R.id.RevName, "field 'RevName'", TextView.class);
    target.RevTime = Utils.findRequiredViewAsType(source, R.id.RevTime, "field 'RevTime'", TextView.class);
    target.ReaContent = Utils.findRequiredViewAsType(source, R.id.ReaContent, "field 'ReaContent'", TextView.class);
    target.EdtContent = Utils.findRequiredViewAsType(source, R.id.EdtContent, "field 'EdtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    viewRlFish = view;
    // The debouncing listener lets a quick double tap on BtnGo reach the handler only once, so one
    // tap sends one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnGo, "method 'onViewClicked'");
    viewBtnGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportEvaActivity target = this.target;
    // A second unbind throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.RckRep = null;
    target.ImgRevHeade = null;
    target.RevName = null;
    target.RevTime = null;
    target.ReaContent = null;
    target.EdtContent = null;

    viewRlFish.setOnClickListener(null);
    viewRlFish = null;
    viewBtnGo.setOnClickListener(null);
    viewBtnGo = null;
  }
}
