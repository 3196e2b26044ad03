/*
 * Wires WebViewActivity's views and releases them in unbind. The constructor looks up the WebView
 * and the R.id.RlFish view in the given root and stores the WebView into the activity. Debounced
 * clicks on RlFish go to onViewClicked. unbind may run once; it clears both references and the
 * listener.
 */
package com.telrotor.www.webview;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrotor.www.R;

/**
 * Binds WebViewActivity's page view and its back click target.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View rlFishView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The one-argument form searches the whole window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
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
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    rlFishView.setOnClickListener(null);
    rlFishView = null;
  }
}
