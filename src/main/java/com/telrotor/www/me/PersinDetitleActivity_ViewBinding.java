/*
 * Connects PersinDetitleActivity to its layout through ButterKnife. The constructor finds the
 * title, avatar image, six profile rows and five value texts in the source view and writes them
 * into the activity's fields. Clicks on the six rows and on RlFish all go to the activity's
 * onViewClicked, which tells them apart by view id. Each clickable view is kept here so that
 * unbind can clear the activity's fields and then detach every listener, and unbind may run only
 * once.
 */
package com.telrotor.www.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

public class PersinDetitleActivity_ViewBinding implements Unbinder {
  private PersinDetitleActivity target;

  private View avatarView;
  private View nameView;
  private View genderView;
  private View birthdayView;
  private View addressView;
  private View instrumentView;
  private View rlFishView;

  public PersinDetitleActivity_ViewBinding(PersinDetitleActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersinDetitleActivity_ViewBinding(final PersinDetitleActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an IllegalStateException naming the field when the id is
    // missing from the layout or has the wrong type, so a mismatch fails here instead of at first
    // use.
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.ImgHead = Utils.findRequiredViewAsType(source, R.id.ImgHead, "field 'ImgHead'", ImageView.class);
    // Each clickable row is stored in its own field only so unbind can reach it later; the
    // debouncing listener ignores a click that follows another in quick succession.
    view = Utils.findRequiredView(source, R.id.LLavatar, "field 'LLavatar' and method 'onViewClicked'");
    target.LLavatar = Utils.castView(view, R.id.LLavatar, "field 'LLavatar'", LinearLayout.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLName, "field 'LLName' and method 'onViewClicked'");
    target.LLName = Utils.castView(view, R.id.LLName, "field 'LLName'", LinearLayout.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLgender, "field 'LLgender' and method 'onViewClicked'");
    target.LLgender = Utils.castView(view, R.id.LLgender, "field 'LLgender'", LinearLayout.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLbirthday, "field 'LLbirthday' and method 'onViewClicked'");
    target.LLbirthday = Utils.castView(view, R.id.LLbirthday, "field 'LLbirthday'", LinearLayout.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLaddress, "field 'LLaddress' and method 'onViewClicked'");
    target.LLaddress = Utils.castView(view, R.id.LLaddress, "field 'LLaddress'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLinstrument, "field 'LLinstrument' and method 'onViewClicked'");
    target.LLinstrument = Utils.castView(view, R.id.LLinstrument, "field 'LLinstrument'", LinearLayout.class);
    instrumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TxtAddress = Utils.findRequiredViewAsType(source, R.id.TxtAddress, "field 'TxtAddress'", TextView.class);
    target.TxtUserName = Utils.findRequiredViewAsType(source, R.id.TxtUserName, "field 'TxtUserName'", TextView.class);
    target.TxtSex = Utils.findRequiredViewAsType(source, R.id.TxtSex, "field 'TxtSex'", TextView.class);
    target.TxtBirthday = Utils.findRequiredViewAsType(source, R.id.TxtBirthday, "field 'TxtBirthday'", TextView.class);
    target.Txtinstrument = Utils.findRequiredViewAsType(source, R.id.Txtinstrument, "field 'Txtinstrument'", TextView.class);
    // RlFish is bound only for its click and has no field in the activity; onViewClicked finishes
    // the activity for it.
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersinDetitleActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of acting on views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old layout's views.
    target.TextTitle = null;
    target.ImgHead = null;
    target.LLavatar = null;
    target.LLName = null;
    target.LLgender = null;
    target.LLbirthday = null;
    target.LLaddress = null;
    target.LLinstrument = null;
    target.TxtAddress = null;
    target.TxtUserName = null;
    target.TxtSex = null;
    target.TxtBirthday = null;
    target.Txtinstrument = null;

    // Each listener holds the activity as target, so removing it from the view stops a later click
    // from reaching an unbound activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    instrumentView.setOnClickListener(null);
    instrumentView = null;
    rlFishView.setOnClickListener(null);
    rlFishView = null;
  }
}
