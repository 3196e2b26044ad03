/*
 * Wires HomeFrament's bound fields to the views with matching ids, and routes clicks on the search
 * bar and the featured course card to its onViewClicked. Each required view must exist with the
 * expected type, or the lookup throws. unbind may run once: it clears the target's fields and
 * detaches both click listeners.
 */
package com.telrotor.www.frament;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFrament_ViewBinding implements Unbinder {
  private HomeFrament target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View seachView;

  private View newConView;

  @UiThread
  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ImgBanner = Utils.findRequiredViewAsType(source, R.id.ImgBanner, "field 'ImgBanner'", ImageView.class);
    target.TxtBannerTitle = Utils.findRequiredViewAsType(source, R.id.TxtBannerTitle, "field 'TxtBannerTitle'", TextView.class);
    target.TxtTach = Utils.findRequiredViewAsType(source, R.id.TxtTach, "field 'TxtTach'", TextView.class);
    target.TxtQpName = Utils.findRequiredViewAsType(source, R.id.TxtQpName, "field 'TxtQpName'", TextView.class);
    target.MconNumber = Utils.findRequiredViewAsType(source, R.id.MconNumber, "field 'MconNumber'", TextView.class);
    target.NewRckView = Utils.findRequiredViewAsType(source, R.id.NewRckView, "field 'NewRckView'", RecyclerView.class);
    target.SheeRckview = Utils.findRequiredViewAsType(source, R.id.SheeRckview, "field 'SheeRckview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.LLseach, "method 'onViewClicked'");
    seachView = view;
    // DebouncingOnClickListener drops repeat clicks fired in quick succession, so a fast double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.RlNewCon, "method 'onViewClicked'");
    newConView = view;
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
    HomeFrament target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ImgBanner = null;
    target.TxtBannerTitle = null;
    target.TxtTach = null;
    target.TxtQpName = null;
    target.MconNumber = null;
    target.NewRckView = null;
    target.SheeRckview = null;
    target.refreshLayout = null;

    // Detaching the listeners stops the views from keeping the fragment reachable after unbinding.
    seachView.setOnClickListener(null);
    seachView = null;
    newConView.setOnClickListener(null);
    newConView = null;
  }
}
