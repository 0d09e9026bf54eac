/*
 * Butter Knife binding for LotteryActivity that looks up the container and title views by id when
 * constructed and clears them on the first unbind.
 */
package com.elderix.tutuyue.mvpactivity.web;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;
import com.elderix.tutuyue.widget.ActivityTitle;

public class LotteryActivity_ViewBinding implements Unbinder {
  private LotteryActivity target;

  public LotteryActivity_ViewBinding(LotteryActivity target, View source) {
    this.target = target;

    // This id is bound as a FrameLayout container, not as a WebView.
    target.mParent = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mParent'", FrameLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'mTitle'", ActivityTitle.class);
  }

  @Override
  public void unbind() {
    LotteryActivity target = this.target;
    // A second unbind throws because the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParent = null;
    target.mTitle = null;
  }
}
