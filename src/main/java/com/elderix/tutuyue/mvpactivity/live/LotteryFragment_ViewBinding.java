/*
 * Binds LotteryFragment's mParent to the FrameLayout with id webView in the given root view and
 * throws if that view is missing. unbind clears the field and throws on a second call.
 */
package com.elderix.tutuyue.mvpactivity.live;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class LotteryFragment_ViewBinding implements Unbinder {
  private LotteryFragment target;

  public LotteryFragment_ViewBinding(LotteryFragment target, View source) {
    this.target = target;

    target.mParent = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mParent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LotteryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParent = null;
  }
}
