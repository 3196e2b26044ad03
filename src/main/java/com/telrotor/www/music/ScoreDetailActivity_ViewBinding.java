/*
 * Connects ScoreDetailActivity's view fields and its click handler to the layout. The constructor
 * looks up each view by id under the source view, stores it in the matching field and routes taps
 * on both switches, RlFish and txtRight to onViewClicked. unbind clears those fields and detaches
 * the listeners so the binding stops referring to the views. unbind may be called only once.
 */
package com.telrotor.www.music;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.jaygoo.widget.RangeSeekBar;
import com.telrotor.www.R;

public class ScoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private ScoreDetailActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach them.
   */
  private View rlFishView;
  private View firstSwView;
  private View firstSw2View;
  private View txtRightView;

  public ScoreDetailActivity_ViewBinding(ScoreDetailActivity target) {
    // The window's decor view is used as the root, so lookups cover the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreDetailActivity_ViewBinding(final ScoreDetailActivity target, View source) {
    this.target = target;

    target.MusicName = Utils.findRequiredViewAsType(source, R.id.MusicName, "field 'MusicName'", TextView.class);
    target.MusicName2 = Utils.findRequiredViewAsType(source, R.id.MusicName2, "field 'MusicName2'", TextView.class);
    // The switch is both a field and a click source, so one lookup is cast for the field and also
    // kept for its listener.
    View view = Utils.findRequiredView(source, R.id.first_sw, "field 'first_sw' and method 'onViewClicked'");
    target.first_sw = Utils.castView(view, R.id.first_sw, "field 'first_sw'", Switch.class);
    firstSwView = view;
    // The debouncing listener ignores a tap that arrives before the previous tap's re-enable runs
    // on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
                target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_sw2, "field 'first_sw2' and method 'onViewClicked'");
    target.first_sw2 = Utils.castView(view, R.id.first_sw2, "field 'first_sw2'", Switch.class);
    firstSw2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
                target.onViewClicked(p0);
      }
    });
    target.firstSeek = Utils.findRequiredViewAsType(source, R.id.firstSeek, "field 'firstSeek'", RangeSeekBar.class);
    target.firstSeek2 = Utils.findRequiredViewAsType(source, R.id.firstSeek2, "field 'firstSeek2'", RangeSeekBar.class);
    target.wheelview1 = Utils.findRequiredViewAsType(source, R.id.wheelview1, "field 'wheelview1'", WheelView.class);
    target.wheelview2 = Utils.findRequiredViewAsType(source, R.id.wheelview2, "field 'wheelview2'", WheelView.class);
    target.LL1 = Utils.findRequiredViewAsType(source, R.id.LL1, "field 'LL1'", LinearLayout.class);
    target.LL2 = Utils.findRequiredViewAsType(source, R.id.LL2, "field 'LL2'", LinearLayout.class);
    // RlFish and txtRight get only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
                target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtRight, "method 'onViewClicked'");
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
                target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScoreDetailActivity target = this.target;
    // Because the required lookups in the constructor throw on a missing id, every view stored
    // above is non-null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MusicName = null;
    target.MusicName2 = null;
    target.first_sw = null;
    target.first_sw2 = null;
    target.firstSeek = null;
    target.firstSeek2 = null;
    target.wheelview1 = null;
    target.wheelview2 = null;
    target.LL1 = null;
    target.LL2 = null;

    // Removing the listeners drops their references to the activity.
    firstSwView.setOnClickListener(null);
    firstSwView = null;
    firstSw2View.setOnClickListener(null);
    firstSw2View = null;
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    txtRightView.setOnClickListener(null);
    txtRightView = null;
  }
}
