/*
 * Connects MeCouponActivity to its layout: the constructor looks up three required views by id and
 * writes them into the activity's fields, then wires RlFish clicks to onViewClicked through a
 * debouncing listener. unbind reverses this, clearing the fields and the click listener, and a
 * second call throws.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MeCouponActivity_ViewBinding implements Unbinder {
  private MeCouponActivity target;

  private View viewRlFish;

  @UiThread
  public MeCouponActivity_ViewBinding(MeCouponActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCouponActivity_ViewBinding(final MeCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator6, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener later.
    viewRlFish = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked once.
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
    MeCouponActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.viewpager = null;
    target.magicIndicator = null;

    viewRlFish.setOnClickListener(null);
    viewRlFish = null;
  }
}
