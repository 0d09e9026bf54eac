/*
 * Binds YoungModeFragment's tvAction and tvPwdTip by id and type, and gives each a debounced
 * listener that forwards to target.click, which tells them apart by view id. unbind clears the
 * fields and detaches the listeners through the kept view references.
 */
package com.elderix.project.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elderix.tutuyue.R;

public class YoungModeFragment_ViewBinding implements Unbinder {
  private YoungModeFragment target;

  private View viewTvAction;

  private View viewTvPwdTip;

  public YoungModeFragment_ViewBinding(final YoungModeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'click'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    viewTvAction = view;
    // Because the listener is debounced, a second tap that arrives before the reset posted after
    // the first tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_tip, "field 'tvPwdTip' and method 'click'");
    target.tvPwdTip = Utils.castView(view, R.id.tv_pwd_tip, "field 'tvPwdTip'", TextView.class);
    viewTvPwdTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YoungModeFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction = null;
    target.tvPwdTip = null;

    // Detaching here drops the listeners, each of which holds the fragment.
    viewTvAction.setOnClickListener(null);
    viewTvAction = null;
    viewTvPwdTip.setOnClickListener(null);
    viewTvPwdTip = null;
  }
}
