/*
 * Wires SheetDetitleActivity's views from a root view. Ten plain fields are looked up by id and
 * cast, and TxtLove is both a field and a click target. Eight views, RlFish through BtnPut, each
 * send taps through a debouncing listener to the activity's single onViewClicked(View), which must
 * tell them apart by id. The clickable views are kept in private fields only so that unbind can
 * take their listeners off again. The constructor must run after the layout is set, and unbind may
 * run only once after that.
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

/**
 * Binds SheetDetitleActivity's views and its click handler; unbind() undoes this exactly once.
 */
public class SheetDetitleActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second call is detected.
   */
  private SheetDetitleActivity target;

  /**
   * These views are held so that unbind can remove each listener. Without them the views would
   * keep the anonymous listeners, and through those the activity.
   */
  private View rlFishView;
  private View txtLoveView;
  private View txtPdfView;
  private View txtEvaView;
  private View txtErrView;
  private View txtMoreMusicView;
  private View txtMoreCourseView;
  private View btnPutView;

  public SheetDetitleActivity_ViewBinding(SheetDetitleActivity target) {
    // Uses the window's decor view as the root, so every id below must already be in the
    // activity's content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SheetDetitleActivity_ViewBinding(final SheetDetitleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    // The message names the field from the quoted text, so a layout change fails at bind time
    // rather than later as a null.
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.TextTitle, "field 'TextTitle'", TextView.class);
    target.ImgHead = Utils.findRequiredViewAsType(source, R.id.ImgHead, "field 'ImgHead'", ImageView.class);
    target.TxtMusicName = Utils.findRequiredViewAsType(source, R.id.TxtMusicName, "field 'TxtMusicName'", TextView.class);
    target.TxtMusicUserName = Utils.findRequiredViewAsType(source, R.id.TxtMusicUserName, "field 'TxtMusicUserName'", TextView.class);
    target.Txtinstrument = Utils.findRequiredViewAsType(source, R.id.Txtinstrument, "field 'Txtinstrument'", TextView.class);
    target.TxtNumber = Utils.findRequiredViewAsType(source, R.id.TxtNumber, "field 'TxtNumber'", TextView.class);
    target.TxtPdfNumber = Utils.findRequiredViewAsType(source, R.id.TxtPdfNumber, "field 'TxtPdfNumber'", TextView.class);
    target.EdtContent = Utils.findRequiredViewAsType(source, R.id.EdtContent, "field 'EdtContent'", EditText.class);
    target.music_reckview = Utils.findRequiredViewAsType(source, R.id.music_reckview, "field 'music_reckview'", RecyclerView.class);
    target.SheeRckview = Utils.findRequiredViewAsType(source, R.id.SheeRckview, "field 'SheeRckview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.RlFish, "method 'onViewClicked'");
    rlFishView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // TxtLove is found once, then cast into the field and also given the listener, so the field
    // and the clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.TxtLove, "field 'TxtLove' and method 'onViewClicked'");
    target.TxtLove = Utils.castView(view, R.id.TxtLove, "field 'TxtLove'", TextView.class);
    txtLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TxtPdf, "method 'onViewClicked'");
    txtPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TxtEva, "method 'onViewClicked'");
    txtEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TxtErr, "method 'onViewClicked'");
    txtErrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TxtMoreMusic, "method 'onViewClicked'");
    txtMoreMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TxtMoreCourse, "method 'onViewClicked'");
    txtMoreCourseView = view;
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
    SheetDetitleActivity target = this.target;
    // Reading target and then nulling it first makes a repeated unbind fail fast instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextTitle = null;
    target.ImgHead = null;
    target.TxtMusicName = null;
    target.TxtMusicUserName = null;
    target.Txtinstrument = null;
    target.TxtNumber = null;
    target.TxtPdfNumber = null;
    target.EdtContent = null;
    target.music_reckview = null;
    target.SheeRckview = null;
    target.TxtLove = null;

    // The view fields are non-null here, because the constructor either set all of them or threw.
    // Each listener is cleared before its reference is dropped.
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    txtLoveView.setOnClickListener(null);
    txtLoveView = null;
    txtPdfView.setOnClickListener(null);
    txtPdfView = null;
    txtEvaView.setOnClickListener(null);
    txtEvaView = null;
    txtErrView.setOnClickListener(null);
    txtErrView = null;
    txtMoreMusicView.setOnClickListener(null);
    txtMoreMusicView = null;
    txtMoreCourseView.setOnClickListener(null);
    txtMoreCourseView = null;
    btnPutView.setOnClickListener(null);
    btnPutView = null;
  }
}
