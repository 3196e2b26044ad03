/*
 * Does the same for SheetMusicFrament: it looks up the indicator, pager and name views by id under
 * the given root and sends clicks on RlLift to onViewClicked through a debouncing listener. unbind
 * clears them, and calling it again throws IllegalStateException.
 */
package com.telrotor.www.sheetmusic;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SheetMusicFrament_ViewBinding implements Unbinder {
  private SheetMusicFrament target;

  private View rlLiftView;

  /**
   * The root is always given explicitly, and lookups search only inside source, so views outside
   * the fragment's layout are not found.
   */
  public SheetMusicFrament_ViewBinding(final SheetMusicFrament target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has the wrong type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator6, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.TxtName = Utils.findRequiredViewAsType(source, R.id.TxtName, "field 'TxtName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.RlLift, "method 'onViewClicked'");
    rlLiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SheetMusicFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewpager = null;
    target.TxtName = null;

    // Clearing the listener removes the fragment reference that the anonymous listener holds
    // through target.
    rlLiftView.setOnClickListener(null);
    rlLiftView = null;
  }
}
