/*
 * Connects the course-detail activity's layout to its fields and sends clicks on four views to its
 * one onViewClicked handler. The constructor looks up each view by id, casts it into the
 * activity's field, and for clickable views attaches a DebouncingOnClickListener that ignores
 * rapid repeat taps. It also keeps each clickable view here so unbind can detach its listener
 * later. unbind then nulls the activity fields and listeners, and may run only once per binding.
 */
package com.telrotor.www.concerthall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.telrotor.www.R;

public class CourseDetileActivity_ViewBinding implements Unbinder {
  private CourseDetileActivity target;

  /**
   * Held only so unbind can remove the listener; LLsc and ImgFish have no activity field, so these
   * holders are their only references.
   */
  private View ImgHeadeView;

  private View BtngoView;

  private View LLscView;

  private View ImgFishView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run;
   * otherwise findRequiredView throws for the first missing id.
   */
  public CourseDetileActivity_ViewBinding(CourseDetileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetileActivity_ViewBinding(final CourseDetileActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'mVideoView'", VideoView.class);
    // The description names both the field and the handler, so a missing ImgHeade id reports both
    // uses in the exception message.
    view = Utils.findRequiredView(source, R.id.ImgHeade, "field 'ImgHeade' and method 'onViewClicked'");
    target.ImgHeade = Utils.castView(view, R.id.ImgHeade, "field 'ImgHeade'", ImageView.class);
    ImgHeadeView = view;
    // Every clickable view shares one handler, which tells the views apart by the View passed in
    // as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TxtName = Utils.findRequiredViewAsType(source, R.id.TxtName, "field 'TxtName'", TextView.class);
    target.TxtSchool = Utils.findRequiredViewAsType(source, R.id.TxtSchool, "field 'TxtSchool'", TextView.class);
    target.TxtNumber = Utils.findRequiredViewAsType(source, R.id.TxtNumber, "field 'TxtNumber'", TextView.class);
    target.Txtprice = Utils.findRequiredViewAsType(source, R.id.Txtprice, "field 'Txtprice'", TextView.class);
    target.MconNumber = Utils.findRequiredViewAsType(source, R.id.MconNumber, "field 'MconNumber'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.ImgCollected = Utils.findRequiredViewAsType(source, R.id.ImgCollected, "field 'ImgCollected'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Btngo, "field 'Btngo' and method 'onViewClicked'");
    target.Btngo = Utils.castView(view, R.id.Btngo, "field 'Btngo'", Button.class);
    BtngoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TxtSouc = Utils.findRequiredViewAsType(source, R.id.TxtSouc, "field 'TxtSouc'", TextView.class);
    target.MusicNamedat = Utils.findRequiredViewAsType(source, R.id.MusicNamedat, "field 'MusicNamedat'", TextView.class);
    target.LLNumber = Utils.findRequiredViewAsType(source, R.id.LLNumber, "field 'LLNumber'", LinearLayout.class);
    // Bound for the click only: the view is not stored on the activity, just in LLscView.
    view = Utils.findRequiredView(source, R.id.LLsc, "method 'onViewClicked'");
    LLscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImgFish, "method 'onViewClicked'");
    ImgFishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetileActivity target = this.target;
    // Clearing target before the fields means a second call finds null and throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.mVideoView = null;
    target.ImgHeade = null;
    target.TxtName = null;
    target.TxtSchool = null;
    target.TxtNumber = null;
    target.Txtprice = null;
    target.MconNumber = null;
    target.tabs = null;
    target.ImgCollected = null;
    target.Btngo = null;
    target.TxtSouc = null;
    target.MusicNamedat = null;
    target.LLNumber = null;

    // Listeners are removed because each anonymous listener captures the activity, and a view
    // outliving the activity would otherwise keep it reachable.
    ImgHeadeView.setOnClickListener(null);
    ImgHeadeView = null;
    BtngoView.setOnClickListener(null);
    BtngoView = null;
    LLscView.setOnClickListener(null);
    LLscView = null;
    ImgFishView.setOnClickListener(null);
    ImgFishView = null;
  }
}
