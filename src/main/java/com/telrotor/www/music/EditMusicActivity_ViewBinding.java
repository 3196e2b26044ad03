/*
 * Wires EditMusicActivity to its layout. The two-argument constructor looks up three required
 * views under source, fills the ImgView and TextTitle fields, and sends clicks on ImgView, RlFish
 * and BtnPut to onViewClicked. The one-argument form uses the window's decor view as the root.
 * unbind reverses all of this, and calling it a second time throws.
 */
package com.telrotor.www.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class EditMusicActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; the null value marks bindings that were already cleared.
   */
  private EditMusicActivity target;

  private View imgViewView;

  private View rlFishView;

  private View btnPutView;

  public EditMusicActivity_ViewBinding(EditMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMusicActivity_ViewBinding(final EditMusicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description text is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.ImgView, "field 'ImgView' and method 'onViewClicked'");
    target.ImgView = Utils.castView(view, R.id.ImgView, "field 'ImgView'", ImageView.class);
    imgViewView = view;
    // The debouncing listener filters out rapid repeated taps, so one tap starts at most one
    // permission request or submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // TextTitle is only looked up and cast; it gets no click handler.
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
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
  public void unbind() {
    EditMusicActivity target = this.target;
    // The target is read and nulled first, so a repeated unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ImgView = null;
    target.TextTitle = null;

    // Removing the listeners drops the views' references back to the activity.
    imgViewView.setOnClickListener(null);
    imgViewView = null;
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    btnPutView.setOnClickListener(null);
    btnPutView = null;
  }
}
