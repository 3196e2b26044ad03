/*
 * Connects BookDetileActivity's annotated fields to the views with matching ids under a root view,
 * and sends clicks on RlFish to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener. A second call to unbind throws IllegalStateException.
 */
package com.telrotor.www.sheetmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zly.widget.CollapsedTextView;

public class BookDetileActivity_ViewBinding implements Unbinder {
  private BookDetileActivity target;

  private View rlFishView;

  public BookDetileActivity_ViewBinding(BookDetileActivity target) {
    // This form searches from the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public BookDetileActivity_ViewBinding(final BookDetileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.etv = Utils.findRequiredViewAsType(source, R.id.etv, "field 'etv'", CollapsedTextView.class);
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.TextName = Utils.findRequiredViewAsType(source, R.id.TextName, "field 'TextName'", TextView.class);
    target.TxtNumber = Utils.findRequiredViewAsType(source, R.id.TxtNumber, "field 'TxtNumber'", TextView.class);
    target.ImgBook = Utils.findRequiredViewAsType(source, R.id.ImgBook, "field 'ImgBook'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mian_Recyclerview = Utils.findRequiredViewAsType(source, R.id.mian_Recyclerview, "field 'mian_Recyclerview'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a double tap finishes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookDetileActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etv = null;
    target.TextTitle = null;
    target.TextName = null;
    target.TxtNumber = null;
    target.ImgBook = null;
    target.refreshLayout = null;
    target.mian_Recyclerview = null;

    // Removing the listener drops the anonymous listener's hold on the activity through target.
    rlFishView.setOnClickListener(null);
    rlFishView = null;
  }
}
