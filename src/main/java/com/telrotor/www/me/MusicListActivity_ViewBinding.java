/*
 * Connects MusicListActivity to its layout through ButterKnife. The constructor finds the title,
 * the right-hand text and the RecyclerView in the source view and stores them in the activity's
 * fields. It routes clicks on txtRight and RlFish to the same onViewClicked and keeps those two
 * views so that unbind can detach their listeners after clearing the fields.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class MusicListActivity_ViewBinding implements Unbinder {
  private MusicListActivity target;

  private View txtRightView;
  private View rlFishView;

  public MusicListActivity_ViewBinding(MusicListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MusicListActivity_ViewBinding(final MusicListActivity target, View source) {
    this.target = target;

    View view;
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtRight, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txtRight, "field 'txtRight'", TextView.class);
    txtRightView = view;
      // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
      // fast double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
    target.music_reckview = Utils.findRequiredViewAsType(source, R.id.music_reckview, "field 'music_reckview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
  }

  @Override
  public void unbind() {
    MusicListActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.txtRight = null;
    target.music_reckview = null;

    txtRightView.setOnClickListener(null);
    txtRightView = null;
    rlFishView.setOnClickListener(null);
    rlFishView = null;
  }
}
