/*
 * Butter Knife binding for WebActivity2 that looks up its WebView and progress bar by id when
 * constructed and clears both on the first unbind.
 */
package com.elderix.tutuyue.mvpactivity.web;

import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class WebActivity2_ViewBinding implements Unbinder {
  private WebActivity2 target;

  public WebActivity2_ViewBinding(WebActivity2 target, View source) {
    this.target = target;

    // Here the same webView id must resolve to a platform WebView, or the typed lookup throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.webPro = Utils.findRequiredViewAsType(source, R.id.web_pro, "field 'webPro'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    WebActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.webPro = null;
  }
}
